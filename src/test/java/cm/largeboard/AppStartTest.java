/*
 * Checks that the application under test is HApplication and that the main activity opens on page
 * 0 of a four-page pager with a visible tab bar.
 */
package cm.largeboard;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cm.largeboard.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsAppAndShowsPagesWithTabBar() {
        // Robolectric creates the application class declared in the manifest, so this checks which
        // class is declared.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, activity.getViewBinding().viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.getViewBinding().tabLayout.getVisibility());
        assertEquals(0, activity.getViewBinding().viewPager.getCurrentItem());
    }
}
