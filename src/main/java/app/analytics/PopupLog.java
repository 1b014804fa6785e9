/*
 * Logs show and click events for drink reminders that arrive as an alert or as a notification. All
 * of them are sent as the "pull" event in the "popup" category. The params of each event hold the
 * source, the action, a fixed "drink" type and the phone's local time in hours and minutes. Show
 * events also call UtilsLog.alivePull with the same source and type; click events do not.
 */
package app.analytics;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class PopupLog {
    public static final String POPUP_CATEGORY = "popup";
    public static final String PULL_EVENT = "pull";
    /**
     * The pattern HH:mm gives a 24-hour clock, so 2:05 pm becomes "14:05". Locale.ENGLISH fixes
     * the digit style whatever the device locale is.
     */
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.ENGLISH);


    //SEND PULL EVENT
    public static void logPullAlertShow() {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "from", "alert");
        UtilsJson.JsonSerialization(params, "action", "show");
        UtilsJson.JsonSerialization(params, "type", "drink");
        UtilsJson.JsonSerialization(params, "phonetime", formatPhoneTime());
        UtilsLog.log(POPUP_CATEGORY, PULL_EVENT, params);
        // Show events also report through alivePull, using the same from and type values as the
        // params.
        UtilsLog.alivePull("alert", "drink");
    }

    public static void logPullAlertClick() {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "from", "alert");
        UtilsJson.JsonSerialization(params, "action", "click");
        UtilsJson.JsonSerialization(params, "type", "drink");
        UtilsJson.JsonSerialization(params, "phonetime", formatPhoneTime());
        UtilsLog.log(POPUP_CATEGORY, PULL_EVENT, params);
    }

    public static void logPullNotificationShow() {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "from", "notification");
        UtilsJson.JsonSerialization(params, "action", "show");
        UtilsJson.JsonSerialization(params, "type", "drink");
        UtilsJson.JsonSerialization(params, "phonetime", formatPhoneTime());
        UtilsLog.log(POPUP_CATEGORY, PULL_EVENT, params);
        UtilsLog.alivePull("notification", "drink");
    }

    public static void logPullNotificationClick() {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "from", "notification");
        UtilsJson.JsonSerialization(params, "action", "click");
        UtilsJson.JsonSerialization(params, "type", "drink");
        UtilsJson.JsonSerialization(params, "phonetime", formatPhoneTime());
        UtilsLog.log(POPUP_CATEGORY, PULL_EVENT, params);
    }

    /**
     * The time is read when the call is made and formatted in the format's time zone, which is the
     * default zone captured when TIME_FORMAT was created.
     */
    public static String formatPhoneTime() {
        return TIME_FORMAT.format(new Date(System.currentTimeMillis()));
    }
}
