// Stand-in for the maker's cm.lib SDK: app information.
package cm.lib.utils;

import android.content.Context;

public class UtilsApp {
    public static String getMyAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
