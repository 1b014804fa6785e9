// Stand-in for the maker's cm.lib SDK: event logging, written to android.util.Log.
package cm.lib.utils;

import android.util.Log;

import org.json.JSONObject;

public class UtilsLog {
    public static final String TAG = "UtilsLog";

    public static void log(String category, String event, JSONObject params) {
        Log.i(TAG, category + " " + event + (params == null ? "" : " " + params));
    }

    public static void alivePull(String from, String type) {
        Log.i(TAG, "alive_pull " + from + " " + type);
    }
}
