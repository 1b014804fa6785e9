/*
 * Logs one parameterless "create" event under the "main" category.
 */
package app.analytics;

import cm.lib.utils.UtilsLog;

public class MainLog {
    public static void logMainCreate() {
        UtilsLog.log("main", "create", null);
    }
}
