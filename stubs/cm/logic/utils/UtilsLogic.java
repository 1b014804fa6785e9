// Stand-in for the maker's cm.logic SDK: its shared state (channel, local-log switch).
package cm.logic.utils;

import android.content.Context;

public class UtilsLogic {
    /** The install channel, set from CMInitConfig when CMApplication starts. */
    public static String sChannel;
    private static boolean sLocalLogOn = true;

    public static void setIsLocalLogOn(Context context, boolean on) {
        sLocalLogOn = on;
    }

    public static boolean isLocalLogOn() {
        return sLocalLogOn;
    }
}
