/*
 * Sends drink-screen analytics events under the "drink" category through UtilsLog.log, with no
 * shared state. Only the show event carries a parameter.
 */
package app.analytics;

import cm.lib.utils.UtilsLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DrinkLog {
    public static final String CATEGORY = "drink";

    public static void logDrink() {
        UtilsLog.log(CATEGORY, "drink", null);
    }

    public static void logGotIt() {
        UtilsLog.log(CATEGORY, "gotit", null);
    }

    public static void logGotItShow() {
        UtilsLog.log(CATEGORY, "gotitshow", null);
    }

    public static void logFinish() {
        UtilsLog.log(CATEGORY, "finish", null);
    }

    public static void logShow(String from) {
        // This builds its parameter with JSONObject.put directly instead of UtilsJson. If put
        // throws, the stack trace is printed and the event is still logged with whatever params
        // holds.
        JSONObject params = new JSONObject();
        try {
            params.put("from", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UtilsLog.log(CATEGORY, "show", params);
    }

    public static void logHistory() {
        UtilsLog.log(CATEGORY, "history", null);
    }

    public static void logSetting() {
        UtilsLog.log(CATEGORY, "setting", null);
    }
}
