/*
 * Records alarm-related analytics events. Each static method builds an event name and optional
 * JSON parameters and passes them to UtilsLog.log under the shared "alarm" category. The four
 * reminder show events attach the current time, formatted by DateFormatter. Scheduling and
 * call-site events put their values into the event name itself and send no parameter object. No
 * method keeps state, so they can be called in any order.
 */
package app.analytics;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import org.json.JSONObject;

import app.water.reminder.utils.DateFormatter;

public class AlarmLog {
    public static final String CATEGORY = "alarm";

    public static void logAlertBreath() {
        JSONObject params = new JSONObject();
        // The time is read when this method runs, so it records when the event was logged, not
        // when the reminder was scheduled.
        UtilsJson.JsonSerialization(params, "time", DateFormatter.formatTime(System.currentTimeMillis()));
        UtilsLog.log(CATEGORY, "alert_breath", params);
    }

    public static void logAlertDrink() {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "time", DateFormatter.formatTime(System.currentTimeMillis()));
        UtilsLog.log(CATEGORY, "alert_drink", params);
    }

    public static void logNotificationDrink() {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "time", DateFormatter.formatTime(System.currentTimeMillis()));
        UtilsLog.log(CATEGORY, "notification_drink", params);
    }

    public static void logNotificationBreath() {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "time", DateFormatter.formatTime(System.currentTimeMillis()));
        UtilsLog.log(CATEGORY, "notification_breath", params);
    }

    public static void logFail(String reason) {
        JSONObject params = new JSONObject();
        // The reason string is stored as given under the key "reason".
        UtilsJson.JsonSerialization(params, "reason", reason);
        UtilsLog.log(CATEGORY, "fail", params);
    }

    public static void logNextTimeWrong(long nextTime) {
        // The formatted time is appended to the event name rather than sent as a parameter, so
        // each distinct time produces a distinct event name.
        UtilsLog.log(CATEGORY, "nextTimeWrong:" + DateFormatter.formatTime(nextTime), null);
    }

    public static void logSetNextTime(String prefix, long nextTime) {
        // The prefix is inserted unchanged, so a prefix of "drink" gives "set_next_drink_time:"
        // followed by the formatted time.
        UtilsLog.log(CATEGORY, "set_next_" + prefix + "_time:" + DateFormatter.formatTime(nextTime), null);
    }

    public static void logAdLoaded() {
        UtilsLog.log(CATEGORY, "ad_loaded", null);
    }

    public static void logBroadcast(String cur, String target, String who) {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "cur", cur);
        UtilsJson.JsonSerialization(params, "target", target);
        // The who argument is sent under the key "scene", not "who".
        UtilsJson.JsonSerialization(params, "scene", who);
        UtilsLog.log(CATEGORY, "broadcast", params);
    }

    public static void logRequestFailShow() {
        UtilsLog.log(CATEGORY, "request_fail_show", null);
    }

    public static void logOnlyShowNotification() {
        UtilsLog.log(CATEGORY, "only_show_notification", null);
    }

    public static void logCallShowNotification(String who, String when) {
        // The who and when values are joined with a comma into the event name, for example who "a"
        // and when "b" give "call_show_notification:a,b".
        UtilsLog.log(CATEGORY, "call_show_notification:" + who + "," + when, null);
    }


    public static void logCallShowAlert(String who, String when) {
        // Builds the same name shape as logCallShowNotification, but with the prefix
        // "call_show_alert:".
        UtilsLog.log(CATEGORY, "call_show_alert:" + who + "," + when, null);
    }

    public static void logRequestAd() {
        UtilsLog.log(CATEGORY, "request_ad", null);
    }
}
