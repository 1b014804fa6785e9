/*
 * Checks how launch extras are read and passed on. LaunchInfo reparses from scratch on each
 * intent, and DrinkLauncher forwards only non-empty extras to the next activity. The
 * drink-complete event is logged only when the shared tracker reports the water-reminder channel.
 * Log output is read back from Robolectric's shadow log.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.water.reminder.core.ComponentFactory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchInfoTest {
    private final ComponentFactory factory = ComponentFactory.getInstance();

    /**
     * Returns, oldest first, the messages logged under the UtilsLog tag, which is where the
     * analytics code writes.
     */
    public static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UtilsLog")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void parsesExtrasAndResetsEachTime() {
        LaunchInfo info = factory.createInstance(LaunchInfo.class);
        info.parseIntent(new Intent().putExtra("from", "guide").putExtra("scene", "drink")
                .putExtra("auto_drink", true).putExtra("from_guide", true));
        assertEquals("guide", info.getFrom());
        assertEquals("drink", info.getScene());
        assertTrue(info.isAutoDrink() && info.isFromGuide());
        // A second parse clears whatever the new intent lacks: from becomes null and both flags
        // false.
        info.parseIntent(new Intent().putExtra("scene", "breath"));
        assertNull(info.getFrom());
        assertEquals("breath", info.getScene());
        assertFalse(info.isAutoDrink() || info.isFromGuide());
        info.setFromMain();
        assertEquals("main", info.getFrom());
        // A null intent clears every field, including the from set by setFromMain.
        info.parseIntent(null);
        assertNull(info.getFrom());
        assertNull(info.getScene());
    }

    @Test
    public void forwardsNonEmptyExtras() {
        DrinkLauncher launcher = factory.createInstance(DrinkLauncher.class);
        // The empty scene is dropped and, with no from extra, from defaults to icon.
        launcher.handleIntent(new Intent().putExtra("scene", "").putExtra("auto_drink", true));
        assertEquals("icon", launcher.getFrom());
        Activity source = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.launchActivity(source, ActivityTrackerTest.Screen.class, false);
        Intent next = shadowOf(source).getNextStartedActivity();
        assertEquals(ActivityTrackerTest.Screen.class.getName(), next.getComponent().getClassName());
        assertEquals("icon", next.getStringExtra("from"));
        assertFalse(next.hasExtra("scene"));
        assertTrue(next.getBooleanExtra("auto_drink", false));
        assertFalse(source.isFinishing());
        // Passing true as the last argument also finishes the source activity.
        launcher.launchActivity(source, ActivityTrackerTest.Screen.class, true);
        assertTrue(source.isFinishing());
    }

    @Test
    public void drinkCompleteLoggedOnlyOnWaterChannel() {
        // The tracker is shared, so its channel is saved here and restored in finally for later
        // tests.
        ActivityTracker tracker = (ActivityTracker) factory.createInstance(ProcessMgr.class);
        String channel = tracker.channel;
        LaunchInfo info = factory.createInstance(LaunchInfo.class);
        // Clears earlier logs so the first check sees nothing logged on the default channel.
        ShadowLog.clear();
        try {
            info.logDrinkAtLast();
            assertEquals(List.of(), logged());
            tracker.channel = ProcessMgr.PROCESS_WATER_REMINDER;
            info.logDrinkAtLast();
            assertEquals(List.of("interstitial_drink_complete "), logged());
        } finally {
            tracker.channel = channel;
        }
    }
}
