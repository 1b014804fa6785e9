/*
 * Contract for scheduling, showing and dismissing a reminder.
 */
package app.activity;

import cm.lib.core.in.ICMMgr;

public interface ReminderController extends ICMMgr {
    void scheduleReminder();

    void showReminder();


    void dismissReminder();
}
