/*
 * Shared string keys, permission groups and builders for two styled dialog texts. The keys cover
 * first-run state, navigation sources, scene and notification names, and pull and page names for
 * each feature. Both builders load a string resource, color the permission bullet lines with
 * colorMain through SpannableHelper and return the span. The policy text also fills in the app
 * name and makes the two document titles clickable.
 */
package app.config;

import android.Manifest;
import android.text.SpannableString;

import cm.lib.utils.UtilsApp;

import cm.largeboard.core.MyFactory;
import app.util.PolicyLauncher;
import cm.largeboard.utils.ResourceHelper;
import app.util.SpannableHelper;

public class AppConstants {

    public static final String firstOpen = "first_open";
    public static final String firstTime = "first_time";
    public static final String firstClean = "first_clean";
    public static final String cleanCount = "clean_count";
    public static final String pullMobileBoost = "pull_mobile_boost";

    public static final String fromSource = "from";
    public static final String firstCleanSize = "first_clean_size";
    public static final String firstSecurity = "first_security";
    public static final String networkState = "network_state";
    public static final String mainTabIndex = "main_tab_index";

    public static final String pageWifi = "page_wifi";
    public static final String applicationKey = "application";
    public static final String mainCreate = "main_create";
    public static final String animationCreate = "animation_create";
    public static final String mainKey = "main";
    public static final String mainBack = "main_back";
    public static final String impressionKey = "impression";
    public static final String sceneKey = "scene";
    public static final String cancelKey = "cancel";
    public static final String completeKey = "complete";
    public static final String splashKey = "splash";
    public static final String notificationWifiStatus = "notification_wifi_status";
    public static final int maxCount = 100;
    public static final String feedbackEmail = "support@contact.example";

    /**
     * Pull names mostly pair with a page name below for the same feature, as pullClean does with
     * pageClean.
     */
    public static final String pullUninstall = "pull_uninstall";
    public static final String pullInstall = "pull_install";
    public static final String pullClean = "pull_clean";
    public static final String pullCool = "pull_cool";
    public static final String pullVideo = "pull_video";
    public static final String pullBaidu = "pull_baidu";
    public static final String pullFlashlight = "pull_flashlight";
    public static final String pullWifi = "pull_wifi";
    public static final String pullWifiBoost = "pull_wifi_boost";
    public static final String pullNetwork = "pull_network";
    public static final String pullBattery = "pull_battery";
    public static final String pullBoost = "pull_boost";

    public static final String pageUninstall = "page_uninstall";
    public static final String pageInstall = "page_install";
    public static final String pageClean = "page_clean";
    public static final String pageCool = "page_cool";
    public static final String pageVideo = "page_video";
    public static final String pageBaidu = "page_baidu";
    public static final String pageFlashlight = "page_flashlight";
    public static final String pageWifiBoost = "page_wifi_boost";
    public static final String pageNetwork = "page_network";
    public static final String pageBattery = "page_battery";
    public static final String pageBoost = "page_boost";
    public static final String pageCharge = "page_charge";
    public static final String pageChargeSecond = "page_charge";


    /**
     * Storage together with coarse location; finePermission below asks only for fine location.
     */
    public static final String[] storageAndLocationPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    public static final String[] storagePermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static final String[] finePermission = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * The three bullet literals are passed as the text to color, so they need to match the wording
     * in dialog_permission_content.
     */
    public static SpannableString buildPermissionText() {
        // The accent color is read from resources on every call.
        int accentColor = ResourceHelper.getColor(cm.logic.R.color.colorMain);
        SpannableString string = new SpannableString(ResourceHelper.getString(cm.logic.R.string.dialog_permission_content));
        SpannableHelper.setColor(string, "· 位置权限", accentColor);
        SpannableHelper.setColor(string, "· 存储权限", accentColor);
        SpannableHelper.setColor(string, "· 电话/设备权限", accentColor);
        return string;
    }

    public static SpannableString buildPolicyText() {
        int accentColor = ResourceHelper.getColor(cm.logic.R.color.colorMain);
        // The app name is the only format argument, so the template's specifiers can consume at
        // most one value without throwing.
        SpannableString spannableString = new SpannableString(
                String.format(
                        ResourceHelper.getString(cm.logic.R.string.dialog_policy_content), UtilsApp.getMyAppName(MyFactory.getInstance().getContext())
                )
        );
        // Each click handler reads the context from MyFactory when clicked, not when the text is
        // built.
        SpannableHelper.setClickable(spannableString, accentColor, "《用户协议》", () -> PolicyLauncher.Launcher.openUserAgreement(MyFactory.getInstance().getContext()));
        SpannableHelper.setClickable(spannableString, accentColor, "《隐私政策》", () -> PolicyLauncher.Launcher.openPrivacyPolicy(MyFactory.getInstance().getContext()));
        // Same three bullets as buildPermissionText, colored after the clickable titles are set.
        SpannableHelper.setColor(spannableString, "· 位置权限", accentColor);
        SpannableHelper.setColor(spannableString, "· 存储权限", accentColor);
        SpannableHelper.setColor(spannableString, "· 电话/设备权限", accentColor);
        return spannableString;
    }

}
