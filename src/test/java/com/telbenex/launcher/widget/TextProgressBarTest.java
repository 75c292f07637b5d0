/*
 * Checks the label TextProgressBar draws over its track by drawing the bar into a Canvas subclass
 * that records text calls instead of painting them. The default label comes from a string resource
 * and should be centred in white sans-serif at 17 sp. setText and setTextColor should invalidate
 * the view and change what the next draw shows.
 */
package com.telbenex.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.telbenex.launcher.theme.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextProgressBarTest {

    // Keeps the label that onDraw draws, where it draws it and with which paint.
    private static class LabelCanvas extends Canvas {
        String text;
        float x;
        float y;
        Paint paint;

        LabelCanvas() {
            super(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888));
        }

        /**
         * Only this drawText overload is overridden, so the fields keep just the last call of this
         * form, and text drawn through other overloads is not recorded.
         */
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.paint = paint;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private TextProgressBar bar() {
        return new TextProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Each call lays the bar out at 400 by 60, so the centre the assertions use is always (200,
     * 30).
     */
    private static LabelCanvas draw(TextProgressBar bar) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 60);
        LabelCanvas canvas = new LabelCanvas();
        bar.draw(canvas);
        return canvas;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void drawsTheDownloadingLabelCentredInWhiteSansSerifAt17sp() {
        LabelCanvas canvas = draw(bar());
        assertEquals(context.getString(R.string.launcher_guide_downloading), canvas.text);
        Rect bounds = new Rect();
        canvas.paint.getTextBounds(canvas.text, 0, canvas.text.length(), bounds);
        // Non-empty glyph bounds rising above the baseline keep the centring checks from passing
        // on empty text, where centerX 0 would make x equal 200 anyway.
        assertTrue(bounds.width() > 0 && bounds.top < 0);
        // Centring puts x plus the bounds' centre at 200; with bounds from -24 to 0, centerY is
        // -12, so the baseline y must be 42.
        assertEquals(200 - bounds.centerX(), canvas.x, 0f);
        assertEquals(30 - bounds.centerY(), canvas.y, 0f);
        assertEquals(Color.WHITE, canvas.paint.getColor());
        assertEquals(Typeface.SANS_SERIF, canvas.paint.getTypeface());
        // 17 sp at density 2.0
        assertEquals(34f, canvas.paint.getTextSize(), 0f);
    }

    @Test
    public void setTextReplacesTheDrawnLabelAndAsksForARedraw() {
        TextProgressBar bar = bar();
        draw(bar);
        bar.setText("Installing");
        // isDirty is true only between an invalidate and the next draw, so this shows setText
        // asked for a redraw.
        assertTrue(bar.isDirty());
        assertEquals("Installing", draw(bar).text);
    }

    @Test
    public void setTextColorChangesTheLabelColourAndAsksForARedraw() {
        TextProgressBar bar = bar();
        draw(bar);
        bar.setTextColor(Color.RED);
        assertTrue(bar.isDirty());
        assertEquals(Color.RED, draw(bar).paint.getColor());
    }
}
