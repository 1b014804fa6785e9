/*
 * Robolectric tests of the water settings. The first attaches a listener that logs each callback
 * and walks the intake goal through weight, gender and an explicit goal. It then checks the unit
 * and further-reminder switches and removes the listener in a finally block. The second checks how
 * wake and sleep times are normalised, the reminder interval and mode, and the per-name breath
 * reminder flags.
 */
package app.settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.water.reminder.core.ComponentFactory;

import static app.water.reminder.core.record.RecordRepositoryTest.at;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WaterSettingsTest {
    private final WaterSettings settings = ComponentFactory.getInstance().createInstance(WaterSettings.class);

    @Test
    public void goalFollowsWeightAndGenderUntilSetAndListenersHear() {
        List<String> heard = new ArrayList<>();
        WaterSettings.Listener listener = new WaterSettings.Listener() {
            public void onUnitChanged(boolean isOn) { heard.add("unit " + isOn); }
            public void onGoalChanged(float o, float n, boolean s) { heard.add("goal " + o + " " + n + " " + s); }
            public void onFurtherReminderChanged(boolean on) { heard.add("further " + on); }
            public void onIntakeChanged(float intake, boolean s) { heard.add("intake " + intake + " " + s); }
        };
        settings.addListener(listener);
        try {
            assertEquals(2100f, settings.getIntakeGoal(), 0);
            settings.setWeight(50, true);
            settings.setGender(WaterSettings.GENDER_FEMALE, false);
            // Weight 50 moves the default goal from 2100 to 1750, and female then gives 2000; each
            // event's last value repeats the boolean passed to the setter.
            assertEquals(2000f, settings.getIntakeGoal(), 0);
            settings.setIntakeGoal(1500, true);
            settings.setWeight(70, false);
            assertEquals(1500f, settings.getIntakeGoal(), 0);
            // Once a goal is set, weight 70 leaves it at 1500 but still raises the default to 2800
            // and fires a goal event.
            assertEquals(2800f, settings.getDefaultIntakeGoal(), 0);
            settings.setUnitFlag(false);
            settings.setFurtherReminderEnabled(true);
            settings.setFurtherReminderEnabled(false);
            assertFalse(settings.isFurtherReminderEnabled() || settings.isUnitFlagOn());
            // Enabling the further reminder adds no entry, so only the switch to off is heard.
            assertEquals(List.of("goal 2100.0 1750.0 true", "goal 1750.0 2000.0 false", "intake 1500.0 true",
                    "goal 2000.0 2800.0 false", "unit false", "further false"), heard);
        } finally {
            settings.removeListener(listener);
        }
    }

    @Test
    public void timesIntervalModeAndBreathFlags() {
        assertEquals(at(0, 8, 0), settings.getWakeupTime());
        assertEquals(at(0, 22, 0), settings.getSleepTime());
        settings.setWakeupTime(at(-40, 7, 30));
        settings.setSleepTime(at(5, 1, 15));
        // at comes from the record repository test and takes a day offset first; the wakeup time
        // is moved to day 0 whatever day it is given.
        assertEquals(at(0, 7, 30), settings.getWakeupTime());
        assertEquals(at(1, 1, 15), settings.getSleepTime());
        settings.setSleepTime(at(-1, 7, 30));
        // Sleep goes on day 1 when earlier than the 07:30 wakeup, as 01:15 does, and on day 0 when
        // equal to it.
        assertEquals(at(0, 7, 30), settings.getSleepTime());
        assertTrue(settings.getChangedTimeMillis() > 0);

        assertEquals(3_600_000L, settings.getReminderIntervalMillis());
        settings.setReminderInterval(WaterSettings.REMINDER_INTERVAL_MAX);
        // The default interval is 60 minutes and the maximum 90, both returned in milliseconds.
        assertEquals(5_400_000L, settings.getReminderIntervalMillis());
        assertEquals(WaterSettings.MODE_SOUND_AND_VIBRATE, settings.getReminderMode());
        settings.setReminderMode(WaterSettings.MODE_VIBRATE);
        assertEquals(WaterSettings.MODE_VIBRATE, settings.getReminderMode());

        settings.setBreathReminderOn(WaterSettings.BREATH_OFFICE, false);
        settings.setBreathReminderOn("breath_noon", false);
        settings.setBreathReminderOn("", false);
        assertFalse(settings.isBreathReminderOn(WaterSettings.BREATH_OFFICE));
        assertTrue(settings.isBreathReminderOn(WaterSettings.BREATH_MORNING));
        // Names outside the known set are not stored and keep reading as on.
        assertTrue(settings.isBreathReminderOn("breath_noon"));
    }
}
