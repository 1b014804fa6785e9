/*
 * Checks, under Robolectric, the tracker behind ProcessMgr. It must record activities as they are
 * created and report the newest as top. Each finish call must finish one instance of a class. The
 * app counts as foreground only while an ordinary activity is started.
 */
package app.activity;

import android.app.Activity;

import com.water.cmlib.main.alert.ReminderBreathingAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.service.ReminderService;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    public static class Screen extends Activity {
    }

    @Test
    public void tracksActivitiesAndForeground() {
        ActivityTracker tracker = (ActivityTracker) ComponentFactory.getInstance().createInstance(ProcessMgr.class);
        // Clears the tracker's state first, so the top and foreground checks below see only the
        // activities this test creates.
        tracker.activities.clear();
        tracker.startedCount = 0;
        tracker.foreground = false;
        assertNotEquals(-1, ComponentFactory.getInstance().createInstance(ReminderService.class).getNextReminderTime());

        ActivityController<Screen> a = Robolectric.buildActivity(Screen.class).setup();
        ActivityController<Screen> b = Robolectric.buildActivity(Screen.class).setup();
        assertSame(b.get(), tracker.getTopActivity());
        assertTrue(tracker.isForeground());
        // Each call finishes only the newest Screen not yet finishing: b first, then a.
        tracker.finishActivity(Screen.class);
        assertTrue(b.get().isFinishing());
        assertFalse(a.get().isFinishing());
        assertTrue(tracker.containsActivity(Screen.class));
        assertFalse(tracker.containsActivity(Activity.class));
        // After this call no unfinished Screen is left, so containsActivity reports false although
        // a still exists.
        tracker.finishActivity(Screen.class);
        assertTrue(a.get().isFinishing());
        assertFalse(tracker.containsActivity(Screen.class));

        a.pause().stop();
        b.pause().stop().destroy();
        assertFalse(tracker.isForeground());
        // Destroying b leaves a, finishing but not destroyed, as the top activity.
        assertSame(a.get(), tracker.getTopActivity());
        ActivityController<ReminderBreathingAlert> alert = Robolectric.buildActivity(ReminderBreathingAlert.class).setup();
        assertSame(alert.get(), tracker.getTopActivity());
        // The alert activity becomes top without making the app foreground. Once a is started
        // again, stopping the alert leaves the app in foreground.
        assertFalse(tracker.isForeground());
        a.start();
        assertTrue(tracker.isForeground());
        alert.pause().stop();
        assertTrue(tracker.isForeground());
    }
}
