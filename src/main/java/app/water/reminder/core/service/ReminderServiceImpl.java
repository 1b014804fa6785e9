/*
 * scheduleReminder works out the next slot from the settings, cancels whatever is pending and arms
 * one callback, the due runnable. That callback shows the notification and then schedules again,
 * so reminders chain one after another. start only triggers the first schedule. dismissReminder
 * stops the chain and clears the shown notification, and nothing resumes until scheduleReminder or
 * start runs again. nextTime holds the armed time for getNextReminderTime.
 */
package app.water.reminder.core.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import cm.largeboard.R;
import cm.lib.CMLibFactory;

import com.water.cmlib.main.alert.ReminderDrinkingAlert;

import app.analytics.AlarmLog;
import app.analytics.PopupLog;
import app.settings.WaterSettings;
import app.water.reminder.core.ComponentFactory;
import app.water.reminder.utils.DateFormatter;

/**
 * Keeps one pending reminder as an in-process alarm (a main-looper delay before API 24); the
 * process is kept alive by the app's foreground service.
 */
public class ReminderServiceImpl implements ReminderService {
    public static final String CHANNEL_ID = "drink_reminder";
    public static final int NOTIFICATION_ID = 2001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shows, then schedules from the new current time; the next slot is strictly after now, so the
     * chain moves forward each time.
     */
    private final Runnable due = () -> {
        showReminder();
        scheduleReminder();
    };
    /**
     * Created once and reused, so cancel removes the same listener object that set registered.
     */
    private AlarmManager.OnAlarmListener alarm;
    private long nextTime = -1;

    @Override
    public void start() {
        scheduleReminder();
    }

    @Override
    public long getNextReminderTime() {
        return nextTime;
    }

    @Override
    public void scheduleReminder() {
        // Clears both the handler post and the alarm first, so a reschedule replaces the pending
        // reminder rather than adding a second one.
        cancel();
        long now = System.currentTimeMillis();
        nextTime = nextReminderTime(ComponentFactory.getInstance().createInstance(WaterSettings.class), now);
        if (nextTime < 0) {
            AlarmLog.logFail("no_reminder_time");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (alarm == null) alarm = due::run;
            // From API 24 the listener runs on handler, on the main looper; CHANNEL_ID is passed
            // as the alarm's tag.
            alarmManager().set(AlarmManager.RTC_WAKEUP, nextTime, CHANNEL_ID, alarm, handler);
        } else {
            // The delay is positive because nextReminderTime returns a time after now.
            handler.postDelayed(due, nextTime - now);
        }
        AlarmLog.logSetNextTime("drink", nextTime);
    }

    /**
     * The first wake-up + k * interval (k >= 1) after now that is not past sleep, today or
     * tomorrow; -1 when the interval does not fit between wake-up and sleep.
     */
    static long nextReminderTime(WaterSettings settings, long now) {
        long wake = settings.getWakeupTime(), sleep = settings.getSleepTime();
        long step = settings.getReminderIntervalMillis();
        // Guards the division below against zero; a zero or negative interval means no reminders.
        if (step <= 0) return -1;
        for (int day = 0; day < 2; day++) {
            // Wake 08:00, sleep 22:00, step 2 h: at 09:30, 1.5 h / 2 h truncates to 0, plus 1
            // gives k=1 and 10:00. At exactly 10:00, k=2 gives 12:00. Before wake the quotient is
            // 0 or negative: at 03:00, -5 h / 2 h = -2, plus 1 is -1, and max lifts k to 1, giving
            // 10:00.
            long time = wake + step * Math.max(1, (now - wake) / step + 1);
            // At 22:30, k=8 gives 24:00, which is past sleep, so both bounds move one day on. The
            // second pass then yields the next day's 10:00.
            if (time <= sleep) return time;
            wake = DateFormatter.nextDay(wake);
            sleep = DateFormatter.nextDay(sleep);
        }
        return -1;
    }

    @Override
    public void showReminder() {
        Context context = CMLibFactory.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creating one again with the same id leaves the existing
        // channel as it is, so repeating this on each reminder changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.water_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, ReminderDrinkingAlert.class)
                .putExtra("scene", "drink")
                .putExtra("from", "notification")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras; FLAG_IMMUTABLE is required when targeting API 31 and above.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id replaces any earlier reminder notification instead of stacking a new one;
        // auto-cancel removes it when tapped.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.water_reminder_title))
                .setContentText(context.getString(R.string.water_reminder_text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
        AlarmLog.logNotificationDrink();
        PopupLog.logPullNotificationShow();
    }

    @Override
    public void dismissReminder() {
        // Unlike scheduleReminder, nothing is armed again here.
        cancel();
        nextTime = -1;
        NotificationManager manager = (NotificationManager) CMLibFactory.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    private void cancel() {
        handler.removeCallbacks(due);
        // alarm stays null until the first schedule on API 24+, and before that no alarm can
        // exist.
        if (alarm != null) alarmManager().cancel(alarm);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) CMLibFactory.getApplication().getSystemService(Context.ALARM_SERVICE);
    }
}
