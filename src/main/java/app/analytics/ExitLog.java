/*
 * Logs one parameterless "create" event under the "exit" category.
 */
package app.analytics;

import cm.lib.utils.UtilsLog;

public class ExitLog {

    public static void logExitCreate() {
        UtilsLog.log("exit", "create", null);
    }
}
