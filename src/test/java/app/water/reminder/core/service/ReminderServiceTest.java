/*
 * Checks the drink reminder flow under Robolectric. Creating the service schedules an alarm at its
 * next reminder time. Firing that alarm logs a notification event and a popup event and schedules
 * the next alarm. The notification's intent opens the drinking alert screen, whose button adds a
 * fixed amount to today's intake. The second test drives the static nextReminderTime with a
 * 90-minute interval and several sleep times.
 */
package app.water.reminder.core.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.water.cmlib.main.alert.ReminderDrinkingAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import app.activity.LaunchInfoTest;
import app.settings.WaterSettings;
import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.drink.DrinkRecordManager;
import cm.largeboard.R;

import static app.water.reminder.core.record.RecordRepositoryTest.at;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderServiceTest {
    private final ComponentFactory factory = ComponentFactory.getInstance();

    @Test
    public void dueReminderNotifiesAndDrinkScreenRecords() {
        Application app = RuntimeEnvironment.getApplication();
        // Creating the service is what registers the alarm read on the next lines.
        ReminderService service = factory.createInstance(ReminderService.class);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(service.getNextReminderTime(), alarm.triggerAtTime);
        // Cleared so the joined log holds only what firing the alarm produced.
        ShadowLog.clear();
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        String log = String.join("|", LaunchInfoTest.logged());
        assertTrue(log, log.contains("alarm notification_drink") && log.contains("popup pull {\"from\":\"notification\",\"action\":\"show\""));
        // After firing, the pending alarm matches the newly computed reminder time, showing the
        // service reschedules itself.
        assertEquals(service.getNextReminderTime(), alarms.peekNextScheduledAlarm().triggerAtTime);

        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(ReminderServiceImpl.NOTIFICATION_ID);
        // The saved intent inside the notification's PendingIntent is reused to launch the alert
        // screen as a tap would.
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("drink", intent.getStringExtra("scene"));
        assertEquals("notification", intent.getStringExtra("from"));
        // Cleared so the first logged line is the click event raised when the screen opens.
        ShadowLog.clear();
        ReminderDrinkingAlert screen = Robolectric.buildActivity(ReminderDrinkingAlert.class, intent).setup().get();
        assertTrue(LaunchInfoTest.logged().get(0).startsWith("popup pull {\"from\":\"notification\",\"action\":\"click\""));
        DrinkRecordManager drinks = factory.createInstance(DrinkRecordManager.class);
        float before = drinks.getTodayIntake();
        screen.findViewById(R.id.water_drink_button).performClick();
        // Intake rises by exactly DRINK_AMOUNT_ML, and the screen finishes after the tap.
        assertEquals(before + WaterSettings.DRINK_AMOUNT_ML, drinks.getTodayIntake(), 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextTimeStepsFromWakeUpWithinSleep() {
        WaterSettings settings = factory.createInstance(WaterSettings.class);
        settings.setReminderInterval(90);
        // Slots fall on a 90-minute grid anchored at 9:30. From 6:00 the first slot is 9:30, and
        // from 9:30 the next is 11:00. After 21:40 the default sleep time leaves no slot, so the
        // result is 9:30 on the next day.
        assertEquals(at(0, 9, 30), ReminderServiceImpl.nextReminderTime(settings, at(0, 6, 0)));
        assertEquals(at(0, 11, 0), ReminderServiceImpl.nextReminderTime(settings, at(0, 9, 30)));
        assertEquals(at(1, 9, 30), ReminderServiceImpl.nextReminderTime(settings, at(0, 21, 40)));
        settings.setSleepTime(at(0, 2, 0));
        // With sleep at 2:00 the waking window runs past midnight. The grid continues 23:00, 0:30
        // (9:30 plus ten steps of 90 minutes), so from 23:10 the next slot is 0:30 the following
        // day.
        assertEquals(at(1, 0, 30), ReminderServiceImpl.nextReminderTime(settings, at(0, 23, 10)));
        settings.setSleepTime(at(0, 9, 0));
        // Sleep at 9:00 comes before the first 9:30 slot, so no time fits and -1 is returned.
        assertEquals(-1, ReminderServiceImpl.nextReminderTime(settings, at(0, 6, 0)));
    }
}
