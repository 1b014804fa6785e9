// Stand-in for the maker's settings SDK: the settings pages' host, providers and config.
package com.setting.core;

import android.app.Activity;

import org.json.JSONObject;

public class SettingManager {
    /** Hides the money-related settings entries. */
    public static boolean hideMoney;
    private static String sHost;
    private static JSONObject sConfig;
    private static PermissionRequester sPermissionRequester;
    private static AppInfo sAppInfoProvider;

    public static void setHost(String host) {
        sHost = host;
    }

    public static String getHost() {
        return sHost;
    }

    public static void parseConfig(JSONObject config) {
        sConfig = config;
    }

    public static JSONObject getConfig() {
        return sConfig;
    }

    public static void setPermissionRequester(PermissionRequester requester) {
        sPermissionRequester = requester;
    }

    /** Asks the app's requester for the permissions; onGranted runs once they are granted. */
    public static void requestPermission(Activity activity, Runnable onGranted) {
        if (sPermissionRequester != null) {
            sPermissionRequester.request(activity, onGranted);
        } else if (onGranted != null) {
            onGranted.run();
        }
    }

    public static void setAppInfoProvider(AppInfo provider) {
        sAppInfoProvider = provider;
    }

    public static AppInfo getAppInfoProvider() {
        return sAppInfoProvider;
    }

    public interface PermissionRequester {
        void request(Activity activity, Runnable onGranted);
    }

    public interface AppInfo {
        String getAppTitle();

        void showDebugInfo();

        String getVersionName();

        String getProduct();

        String getPrivacyUrl();

        String getUiVersion();

        String getUserAgreementUrl();
    }
}
