/*
 * Launches the app once under Robolectric with native rendering on a 360x720 dp screen. It waits a
 * fixed time instead of polling a condition, then reports the title, the laid-out rows, the 3D
 * preview URL and the four panels. Finally it draws the decor view into a PNG.
 */
package com.vellalor.aliensimpleskin;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import skinsserver.SkinsServer;

// The start, not a test: does the phone's part (starts the skins server stand-in, gives the phone its shared
// storage, launches MainActivity), prints
// what the screen shows and saves it as target/screenshot.png. README's start command runs it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        SkinsServer.start();
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty idles with 50 ms sleeps, about one second, let results that reach the main looper
        // later, such as the list and the preview, land before the screen is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Title: " + MainActivity.txttitle.getText());
        RecyclerView list = activity.findViewById(R.id.recskin);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently laid out are children, and each row's root view is taken to be
            // the TextView itself.
            System.out.println("Row " + i + ": " + ((TextView) list.getChildAt(i)).getText());
        }
        System.out.println("3D preview: " + shadowOf(MainActivity.mWebView2).getLastLoadedUrl());
        System.out.println("Panels: lock " + shown(R.id.layLock, activity) + ", unlock video " + shown(R.id.layviewvideo, activity)
                + ", action " + shown(R.id.layAction, activity) + ", exit " + shown(R.id.layExit, activity));
        // The bitmap takes the decor view's measured size; native graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Returns words for the printout, unlike AppTest.shown, which returns a boolean.
     */
    private static String shown(int id, MainActivity activity) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
