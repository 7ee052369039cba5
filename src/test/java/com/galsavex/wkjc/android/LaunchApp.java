/*
 * Drives the app from its splash screen into the main screen under Robolectric, then prints the
 * main window's visible view hierarchy to standard output and renders it to a PNG. The launch test
 * builds the splash activity, idles the main looper two seconds so work the splash posts with a
 * delay runs, and obtains the main activity through the inherited next helper. It then hands the
 * decor view to the recursive print method. Native graphics mode lets the view draw real pixels
 * into the bitmap.
 */
package com.galsavex.wkjc.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsavex.wkjc.android.view.activity.MainActivity;
import com.galsavex.wkjc.android.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the shop server, launches the launcher activity, lets the
 * splash's delayed jump open MainActivity, prints its view tree and writes target/launch.png.
 * Left out of the plain test run; run with: mvn -q test -Dtest=LaunchApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends ShopTest {

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // Advancing the main looper by two seconds runs messages the splash posted with delays up
        // to that long; a longer splash delay would leave the main activity unstarted here.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity main = next(splash, MainActivity.class);
        settle();
        View root = main.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        print(root, "", tree);
        System.out.println(tree);
        // The bitmap takes the decor view's laid-out size, so layout must have given it a nonzero
        // width and height, which createBitmap requires.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project root
        // under Maven, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(MainActivity.class, main.getClass());
    }

    private static void print(View view, String indent, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree, because the recursion
        // below is never reached.
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id without a resource name
            }
        }
        // Empty text is left out, so only labelled views get quotes; for example, a TextView with
        // the id title and the text Hi prints as TextView #title "Hi".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so nesting depth shows as indentation.
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
