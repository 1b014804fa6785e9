package app.water.reminder.core.service;

import app.activity.ReminderController;

/**
 * Drink reminders between wake-up and sleep at the settings' interval.
 */
public interface ReminderService extends ReminderController {
    /**
     * Schedules the first reminder; each reminder then schedules the next.
     */
    void start();

    /**
     * The scheduled reminder time, or -1 when none is scheduled.
     */
    long getNextReminderTime();
}
