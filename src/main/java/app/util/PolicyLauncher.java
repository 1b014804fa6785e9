/*
 * Each method opens WebViewActivity on a URL from a new AppInfoProvider, titled with the matching
 * string resource. The nested Launcher holds them as static methods, so callers need no instance.
 */
package app.util;

import android.content.Context;

import cm.largeboard.AppInfoProvider;
import cm.largeboard.R;
import cm.largeboard.utils.ResourceHelper;
import com.weather.app.main.WebViewActivity;

/**
 * Opens the user agreement and the privacy policy pages.
 */
public class PolicyLauncher {

    public static class Launcher {

        public static void openUserAgreement(Context context) {
            WebViewActivity.start(context, new AppInfoProvider().getUserAgreementUrl(), ResourceHelper.getString(R.string.user_agreement));
        }

        public static void openPrivacyPolicy(Context context) {
            WebViewActivity.start(context, new AppInfoProvider().getPrivacyUrl(), ResourceHelper.getString(R.string.privacy_policy));
        }
    }
}
