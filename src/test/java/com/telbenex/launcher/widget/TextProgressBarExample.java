/*
 * Puts a horizontal TextProgressBar at 60% with a yellow label into a Robolectric activity, draws
 * it into a 400 by 60 bitmap and saves the result as a PNG to look at. Native graphics mode makes
 * Robolectric rasterise real pixels, so the image shows the actual track and text.
 */
package com.telbenex.launcher.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Example: an Activity shows a horizontal TextProgressBar, drawn into target/text-progress-bar.png.
// Run it with: mvn test -Dtest=TextProgressBarExample
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextProgressBarExample {

    @Test
    public void showTheBar() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The platform's horizontal progress bar style attribute, passed as the default style,
        // gives a flat track that fills with progress instead of a spinner.
        TextProgressBar bar = new TextProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        activity.setContentView(bar);
        bar.setProgress(60);
        bar.setText("Downloading 60%");
        bar.setTextColor(Color.YELLOW);

        // Measuring and laying out by hand sets the bar to exactly the bitmap's 400 by 60 px,
        // whether or not a window layout pass has run.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 60);
        Bitmap bitmap = Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A dark grey background lets the yellow label and the track stand out in the saved image.
        canvas.drawColor(Color.DKGRAY);
        bar.draw(canvas);

        // The relative path resolves against the working directory, normally the project root
        // under Maven, and the target directory must already exist or the stream throws.
        File png = new File("target/text-progress-bar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }
}
