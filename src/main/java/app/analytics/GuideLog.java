/*
 * Logs progress through the guide pages under the "guide" category. Page zero is logged with no
 * data. Page one carries the profile values entered, page two the chosen capacity, and a skip
 * carries the page it came from. Every value arrives as a string and goes into a fresh JSONObject
 * for each call.
 */
package app.analytics;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import org.json.JSONObject;

public class GuideLog {
    public static final String CATEGORY = "guide";

    public static void logPageZero() {
        UtilsLog.log(CATEGORY, "page0", null);
    }

    /**
     * The JSON keys differ from the parameter names here: bedTime is sent under "sleep".
     */
    public static void logPageOne(String sex, String weight, String unit, String wakeup, String bedTime) {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "sex", sex);
        UtilsJson.JsonSerialization(params, "weight", weight);
        UtilsJson.JsonSerialization(params, "unit", unit);
        UtilsJson.JsonSerialization(params, "wakeup", wakeup);
        UtilsJson.JsonSerialization(params, "sleep", bedTime);
        UtilsLog.log(CATEGORY, "page1", params);
    }

    /**
     * The amount is sent under the key "capacity", alongside its unit string.
     */
    public static void logPageTwo(String amount, String unit) {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "capacity", amount);
        UtilsJson.JsonSerialization(params, "unit", unit);
        UtilsLog.log(CATEGORY, "page2", params);
    }

    /**
     * The page argument is sent under the key "from".
     */
    public static void logSkip(String page) {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "from", page);
        UtilsLog.log(CATEGORY, "skip", params);
    }
}
