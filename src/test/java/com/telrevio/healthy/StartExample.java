/*
 * Takes one rendered snapshot of the launcher screen, using native graphics and a fixed 360 by 640
 * dp extra-high-density configuration. It finds and starts the launcher activity, flushes the main
 * looper, renders the decor view to a PNG, then walks the view tree printing the visible texts.
 */
package com.telrevio.healthy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example (README): starts the manifest's launcher activity through its launcher
 * intent, draws its window to target/screens/main.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the launcher intent's component, so the test follows
        // whatever the manifest marks as the launcher.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Runs anything still queued on the main looper after setup, so that it shows in the
        // picture.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/main.png");
        // mkdirs creates target/screens when it is missing. The quality of 100 is ignored for PNG,
        // which is lossless.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(main.getName() + " -> " + png);
        printTexts(root);
    }

    /**
     * Depth-first walk. isShown is false if the view or any ancestor is not visible, so hidden
     * text is skipped, while buttons are TextViews and print too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
