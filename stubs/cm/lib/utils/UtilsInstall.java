// Stand-in for the maker's cm.lib SDK: install information.
package cm.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UtilsInstall {
    /** How long the app has been installed, in milliseconds (0 when unknown). */
    public static long getInstalledTime(Context context) {
        try {
            long first = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return first <= 0 ? 0 : Math.max(0, System.currentTimeMillis() - first);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
