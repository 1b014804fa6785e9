/*
 * Implements WaterSettings by keeping each setting in the private SharedPreferences file named by
 * PREFS_NAME, fetched through the application on every access. Getters fall back to built-in
 * defaults when a key is unset, and the wake-up and sleep getters pass stored times through
 * DateFormatter.toTodayMillis. Changes to wake-up time, sleep time and reminder interval also
 * stamp KEY_CHANGED_TIME_MILLIS with the current time. Unit, gender, weight, goal and
 * further-reminder changes notify registered Listeners through the inherited CMObserver. Writes
 * use apply.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;

import app.water.reminder.core.ComponentFactory;
import app.activity.ProcessMgr;
import app.water.reminder.utils.DateFormatter;

public class SharedPrefsWaterSettings extends CMObserver<WaterSettings.Listener> implements WaterSettings {
    @Override
    public long getWakeupTime() {
        // Defaults to 8:00 when unset; the stored value is passed through toTodayMillis before it
        // is returned.
        return DateFormatter.toTodayMillis(prefs().getLong(KEY_WAKEUP_TIME, DateFormatter.timeOfDayMillis(8, 0)));
    }

    @Override
    public boolean isFurtherReminderEnabled() {
        return prefs().getBoolean(KEY_FURTHER_REMINDER_FLAG, true);
    }


    /**
     * The goal is the stored weight times a per-kg amount: 35 for GENDER_MALE and 40 for any other
     * value. With the default 60, a male gets 2100 and a female 2400.
     */
    public float calcIntakeGoal(int gender) {
        // millilitres per kg of body weight
        float perKgAmountMl;
        if (GENDER_MALE == gender) {
            perKgAmountMl = 35f;
        } else {
            perKgAmountMl = 40f;
        }
        return getWeight() * perKgAmountMl;
    }


    @Override
    public void setWakeupTime(long millis) {
        // The change timestamp is written in the same edit, so it is stored together with the new
        // wake-up time.
        prefs().edit().putLong(KEY_WAKEUP_TIME, millis).putLong(KEY_CHANGED_TIME_MILLIS, DateFormatter.nowMillis()).apply();
    }

    @Override
    public int getReminderMode() {
        return prefs().getInt(KEY_REMINDER_MODE, MODE_SOUND_AND_VIBRATE);
    }

    @Override
    public boolean isBreathReminderOn(String key) {
        // The key is mapped through toPrefKey; a reminder that was never set reads as on.
        return prefs().getBoolean(toPrefKey(key), true);
    }

    /**
     * Maps the three BREATH_* ids to their preference names. It returns null for a null or empty
     * key and an empty string for any other value, and setBreathReminderOn skips both results.
     */
    private String toPrefKey(@SettingKey String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        switch (key) {
            case BREATH_MORNING:
                return KEY_MORNING_BREATHING;
            case BREATH_OFFICE:
                return KEY_OFFICE_BREATHING;
            case BREATH_BEDTIME:
                return KEY_BEDTIME_BREATHING;
        }
        return "";
    }

    @Override
    public long getChangedTimeMillis() {
        // Returns -1 when no schedule change has been stored.
        return prefs().getLong(KEY_CHANGED_TIME_MILLIS, -1);
    }

    @Override
    public int getGender() {
        return prefs().getInt(KEY_GENDER, DEFAULT_GENDER);
    }

    @Override
    public long getFurtherReminderDialogTime() {
        return prefs().getLong(KEY_FURTHER_REMINDER_DIALOG_TIME, -1);
    }

    @Override
    public void setSleepTime(long millis) {
        prefs().edit().putLong(KEY_SLEEP_TIME, millis).putLong(KEY_CHANGED_TIME_MILLIS, DateFormatter.nowMillis()).apply();
    }

    @Override
    public long getReminderIntervalMillis() {
        // The interval is stored in minutes and converted here; the default of 60 gives 60 × 1000
        // × 60 = 3,600,000 ms. The multiplication is done in int before the result widens to long.
        return prefs().getInt(KEY_REMINDER_INTERVAL, REMINDER_INTERVAL_LONG) * 1000 * 60;
    }

    @Override
    public void setUnitFlag(boolean isOn) {
        prefs().edit().putBoolean(KEY_FLAG_UNIT, isOn).apply();
        // Listeners are notified after the edit is applied, which is the reverse of the order in
        // setFurtherReminderEnabled.
        notifyListener(l -> l.onUnitChanged(isOn));
    }

    @Override
    public boolean isNotificationBarShown() {
        // Until set explicitly, the bar shows only when the ProcessMgr channel equals
        // PROCESS_WATER_REMINDER.
        return prefs().getBoolean(KEY_NOTIFICATION_BAR, ProcessMgr.PROCESS_WATER_REMINDER.equals(ComponentFactory.get().createInstance(ProcessMgr.class).getChannel()));
    }

    @Override
    public void setGender(int gender, boolean fromSetting) {
        // The old gender is read before the write, so listeners get the goals for both genders at
        // the current weight. They are notified even when the gender does not change.
        int oldGender = getGender();
        prefs().edit().putInt(KEY_GENDER, gender).apply();
        notifyListener(l -> l.onGoalChanged(calcIntakeGoal(oldGender), calcIntakeGoal(gender), fromSetting));
    }

    @Override
    public void setWeight(float weight, boolean fromSetting) {
        // The old goal is taken before the write, and the new goal is computed after it with the
        // new weight. For example, a male going from 60 to 70 reports 2100 then 2450.
        float oldGoal = getDefaultIntakeGoal();
        prefs().edit().putFloat(KEY_WEIGHT, weight).apply();
        notifyListener(l -> l.onGoalChanged(oldGoal, getDefaultIntakeGoal(), fromSetting));
    }

    @Override
    public void setNotificationBarShown(boolean isShow) {
        prefs().edit().putBoolean(KEY_NOTIFICATION_BAR, isShow).apply();
    }

    @Override
    public long getSleepTime() {
        // Defaults to 22:00. If the result is earlier than the wake-up time, it moves to the next
        // day: waking at 8:00 and sleeping at 1:00 gives 1:00 tomorrow. An equal time stays on the
        // same day.
        long millis = DateFormatter.toTodayMillis(prefs().getLong(KEY_SLEEP_TIME, DateFormatter.timeOfDayMillis(22, 0)));
        if (getWakeupTime() > millis) {
            millis = DateFormatter.nextDay(millis);
        }
        return millis;
    }

    @Override
    public void setReminderInterval(int minutes) {
        prefs().edit().putInt(KEY_REMINDER_INTERVAL, minutes).putLong(KEY_CHANGED_TIME_MILLIS, DateFormatter.nowMillis()).apply();
    }

    @Override
    public float getDefaultIntakeGoal() {
        return calcIntakeGoal(getGender());
    }

    @Override
    public void setFurtherReminderEnabled(boolean enable) {
        // The new value is compared with the stored one, so listeners fire only on a real change.
        // They are notified before the new value is written.
        if (enable != isFurtherReminderEnabled()) {
            notifyListener(l -> l.onFurtherReminderChanged(enable));
        }
        prefs().edit().putBoolean(KEY_FURTHER_REMINDER_FLAG, enable).apply();
    }

    @Override
    public float getIntakeGoal() {
        // Falls back to the weight-and-gender goal only while no goal is stored. Once
        // setIntakeGoal has run, later weight or gender changes leave this value as it is.
        return prefs().getFloat(KEY_INTAKE_GOAL, getDefaultIntakeGoal());
    }

    @Override
    public void setReminderMode(int mode) {
        prefs().edit().putInt(KEY_REMINDER_MODE, mode).apply();
    }

    @Override
    public float getWeight() {
        // Returns 60 when no weight is stored, and that value feeds calcIntakeGoal.
        return prefs().getFloat(KEY_WEIGHT, 60f);
    }

    @Override
    public boolean isUnitFlagOn() {
        return prefs().getBoolean(KEY_FLAG_UNIT, true);
    }

    @Override
    public void setFurtherReminderDialogTime(long millis) {
        prefs().edit().putLong(KEY_FURTHER_REMINDER_DIALOG_TIME, millis).apply();
    }

    @Override
    public void setIntakeGoal(float intakeGoal, boolean fromSetting) {
        prefs().edit().putFloat(KEY_INTAKE_GOAL, intakeGoal).apply();
        // Listeners get the value just stored, not the computed default goal.
        notifyListener(l -> l.onIntakeChanged(intakeGoal, fromSetting));
    }

    @Override
    public void setBreathReminderOn(String key, boolean isOn) {
        // Keys that toPrefKey cannot map are ignored, so no preference entry is written for them.
        if (TextUtils.isEmpty(toPrefKey(key))) {
            return;
        }
        prefs().edit().putBoolean(toPrefKey(key), isOn).apply();
    }

    private SharedPreferences prefs() {
        // The preferences are fetched on every call rather than cached, so all reads and writes go
        // through the same named file in private mode.
        return CMLibFactory.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
