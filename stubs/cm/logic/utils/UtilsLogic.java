// Stand-in for the maker's cm.logic SDK: its shared state (the channel).
package cm.logic.utils;

import android.content.Context;

public class UtilsLogic {
    /** The install channel, set from CMInitConfig when CMApplication starts. */
    public static String sChannel;

    public static void setIsLocalLogOn(Context context, boolean on) {
    }
}
