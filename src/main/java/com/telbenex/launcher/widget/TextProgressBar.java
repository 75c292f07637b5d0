/*
 * Paints a single line of text centered over a ProgressBar, starting with a string loaded from
 * resources. Each constructor calls init, which builds the Paint that every later draw reuses:
 * white, anti-aliased, sans-serif, at 17sp converted to pixels. onDraw draws the bar and then the
 * text, and the two setters change the text or color and request a redraw.
 */
package com.telbenex.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.telbenex.launcher.theme.base.R;

public class TextProgressBar extends ProgressBar {
    private String text;
    private Paint paint;
    
    // Text size in sp
    private static int textSize = 17;

    public TextProgressBar(Context context) {
        super(context);
        this.init();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);        
        this.init();
    }
    
    private void init() {
        // Converts sp to pixels with the display metrics; for example, 17sp at a scaled density of
        // 2.0 gives 34px, and the cast drops any fraction.
        int textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 
                TextProgressBar.textSize, this.getResources().getDisplayMetrics());
        this.text = this.getResources().getString(R.string.launcher_guide_downloading);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(textSizePx);
        this.paint.setTypeface(Typeface.SANS_SERIF);
        this.paint.setARGB(255, 255, 255, 255);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Drawing the bar first keeps the text on top of it.
        super.onDraw(canvas);
        // Draw the text centered over the progress bar
        Rect rect = new Rect();
        this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Subtracting the bounds' center centers the text's visible box rather than its drawing
        // origin; rect.centerY() is negative because glyphs sit above the baseline, which pushes y
        // down.
        int x = (this.getWidth() / 2) - rect.centerX();
        int y = (this.getHeight() / 2) - rect.centerY();
        canvas.drawText(this.text, x, y, this.paint);
    }
    
    public synchronized void setText(String text) {
        this.text = text;
        // Schedules onDraw so the new string appears.
        this.invalidate();
    }
    
    public void setTextColor(int color) {
        this.paint.setColor(color);
        this.invalidate();
    }
}
