package app.analytics;

import cm.lib.utils.UtilsLog;

/**
 * Logs creation of the splash screen.
 */
public class SplashLog {
    public static void logSplashCreate() {
        UtilsLog.log("splash", "create", null);
    }
}
