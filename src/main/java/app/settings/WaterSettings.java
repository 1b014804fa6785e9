/*
 * Declares the contract for water-reminder settings. It defines the preference file name and keys,
 * unit labels, goal bounds, gender codes, reminder interval presets, reminder mode bit flags and
 * breathing-reminder ids, along with getters, setters and a Listener for changes. It extends
 * ICMObserver so that Listeners can be registered, and also ICMMgr. SharedPrefsWaterSettings
 * stores each value under the matching KEY_ constant.
 */
package app.settings;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface WaterSettings extends ICMObserver<WaterSettings.Listener>, ICMMgr{
    String PREFS_NAME = "drink_settings";

    String KEY_FLAG_UNIT = "flag_unit";
    String KEY_INTAKE_GOAL = "intake_goal";
    String KEY_GENDER = "gender";
    String KEY_WEIGHT = "weight";
    String KEY_WAKEUP_TIME = "wakeup_time";
    String KEY_SLEEP_TIME = "sleep_time";
    String KEY_REMINDER_INTERVAL = "reminder_interval";
    String KEY_REMINDER_MODE = "reminder_mode";
    String KEY_FURTHER_REMINDER_FLAG = "further_reminder_flag";
    /**
     * This key holds a single long: the time of the last change made by setWakeupTime,
     * setSleepTime or setReminderInterval.
     */
    String KEY_CHANGED_TIME_MILLIS = "sp_key_changed_time_array_millis";
    String KEY_FURTHER_REMINDER_DIALOG_TIME = "show_further_reminder_dialog_time";
    String KEY_NOTIFICATION_BAR = "show_notification_bar";
    String KEY_MORNING_BREATHING = "is_morning_breathing_on";
    String KEY_OFFICE_BREATHING = "is_office_breathing_on";
    String KEY_BEDTIME_BREATHING = "is_bedtime_breathing_on";

    String UNIT_KG = "kg";
    String UNIT_ML = "ml";
    String UNIT_LBS = "lbs";
    String UNIT_FL_OZ = "fl oz";

    int MIN_INTAKE_GOAL = 800;
    int MAX_INTAKE_GOAL = 4500;

    int GENDER_MALE = 1;
    int GENDER_FEMALE = 2;

    /**
     * An unset gender reads as male, which gives the 35-per-kg rate in calcIntakeGoal.
     */
    int DEFAULT_GENDER = GENDER_MALE;
    int DRINK_AMOUNT_ML = 500;

    /**
     * Interval values are in minutes; getReminderIntervalMillis multiplies them by 60,000.
     */
    int DEFAULT_REMINDER_INTERVAL = 60;
    int REMINDER_INTERVAL_SHORT = 30;
    int REMINDER_INTERVAL_MID = 45;
    int REMINDER_INTERVAL_LONG = DEFAULT_REMINDER_INTERVAL;
    int REMINDER_INTERVAL_MAX = 90;

    /**
     * Modes are bit flags: sound is 1, vibrate is 2 and both together are 3, so test for each with
     * a bitwise AND.
     */
    int MODE_SOUND = 1;
    int MODE_VIBRATE = 1 << 1;
    int MODE_SOUND_AND_VIBRATE = MODE_SOUND | MODE_VIBRATE;

    /**
     * These ids are accepted by isBreathReminderOn and setBreathReminderOn, and each maps to one
     * KEY_*_BREATHING preference.
     */
    String BREATH_MORNING = "breath_morning";
    String BREATH_OFFICE = "breath_office";
    String BREATH_BEDTIME = "breath_bed";

    long getChangedTimeMillis();
    int getGender();
    void setGender(int gender, boolean fromSetting);

    long getWakeupTime();
    void setWakeupTime(long time);
    long getSleepTime();
    void setSleepTime(long time);

    long getReminderIntervalMillis();
    void setReminderInterval(int minutes);
    int getReminderMode();
    void setReminderMode(int mode);

    boolean isFurtherReminderEnabled();
    void setFurtherReminderEnabled(boolean enable);

    float getDefaultIntakeGoal();
    float getIntakeGoal();
    void setIntakeGoal(float intakeGoal, boolean fromSetting);

    float getWeight();
    void setWeight(float weight, boolean fromSetting);

    boolean isUnitFlagOn();
    void setUnitFlag(boolean isOn);

    long getFurtherReminderDialogTime();
    void setFurtherReminderDialogTime(long millis);

    boolean isNotificationBarShown();

    void setNotificationBarShown(boolean isShow);

    boolean isBreathReminderOn(@SettingKey String key);

    void setBreathReminderOn(@SettingKey String key, boolean isOn);

    /**
     * Source retention means this annotation only marks which String parameters take BREATH_* ids;
     * nothing checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @interface SettingKey{}

    /**
     * SharedPrefsWaterSettings fires these callbacks. onGoalChanged reports the computed default
     * goals after a gender or weight change, and onIntakeChanged reports an explicitly set goal.
     */
    interface Listener{

        void onUnitChanged(boolean isOn);

        void onGoalChanged(float oldGoal, float newGoal, boolean fromSetting);

        void onFurtherReminderChanged(boolean isEnable);

        void onIntakeChanged(float intake, boolean fromSetting);
    }
}
