/*
 * Runs as a standalone program. main starts the API server, runs the single screenshot test
 * through JUnit and exits with status 0 only when it passed. The test builds the main activity on
 * a 360x640 dp xhdpi screen with native graphics, lets queued work run for about two seconds, then
 * draws the window's decor view into a bitmap and writes it as a PNG.
 */
package cm.largeboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cm.largeboard.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app under Robolectric with the API server stand-in and writes a PNG of the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        ApiServerRule.start();
        // The test's failure count decides the process exit code.
        int failures = JUnitCore.runClasses(AppLauncher.class).getFailures().size();
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void screenshot() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "page" system property picks the pager item, defaulting to 0. Passing false switches
        // without the scroll animation.
        activity.getViewBinding().viewPager.setCurrentItem(Integer.getInteger("page", 0), false);
        // Twenty rounds of 100 ms sleep plus an idle give background loads about two seconds to
        // post their results to the main thread before drawing.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The output path comes from the "screenshot" property, with a default under target.
        String out = System.getProperty("screenshot", "target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out);
    }
}
