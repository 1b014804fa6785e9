/*
 * Tests the settings screens with the local API server. Settings items open About and Suggest.
 * Logout fails and keeps the token while the proxy points at a closed port, then succeeds and
 * clears the token. Suggest rejects empty text and otherwise starts a mailto intent. About shows
 * the version, opens its two web pages and shows debug info after five logo taps. Binding WeChat
 * marks the account, notifies a listener and closes the screen.
 */
package cm.largeboard.main.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import app.config.AppConstants;
import app.config.core.wechat.WechatService;
import app.core.AppFactory;
import app.core.account.AccountManager;
import cm.largeboard.ApiServerRule;
import cm.largeboard.R;
import cm.largeboard.core.MyFactory;
import cm.lib.utils.UtilsMMkv;
import com.weather.app.main.WebViewActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServerRule.start();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Toasts are reset first so a stale toast can't end the wait. The logout reply arrives
     * asynchronously, so this polls up to 100 times at 50 ms with main-looper idles and returns
     * the toast text or null.
     */
    private static String logout(SettingActivity settings) throws InterruptedException {
        ShadowToast.reset();
        settings.getViewBinding().itemLogout.performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsOpenAboutSuggestAndLogOut() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.getViewBinding().itemAbout.performClick();
        assertEquals(AboutActivity.class.getName(), next(settings).getComponent().getClassName());
        settings.getViewBinding().itemSuggest.performClick();
        Intent suggestIntent = next(settings);
        assertEquals(SuggestActivity.class.getName(), suggestIntent.getComponent().getClassName());

        AccountManager account = AppFactory.getDefault().createInstance(AccountManager.class);
        account.setToken("token-1");
        // The current proxy port is saved so it can be restored after the failure case.
        String port = System.getProperty("http.proxyPort");
        // Binding to port 0 gets a free port. Closing the socket leaves a port with no listener,
        // so proxied requests are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // The refused request must produce the failure toast and leave the token untouched.
            assertEquals("网络错误", logout(settings));
            assertEquals("token-1", account.getToken());
        } finally {
            // Restored in finally so the next logout and later tests reach the server again.
            System.setProperty("http.proxyPort", port);
        }
        assertEquals("已退出登录", logout(settings));
        // A successful logout sets the token to an empty string rather than null.
        assertEquals("", account.getToken());

        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class, suggestIntent).setup().get();
        suggest.findViewById(R.id.btn_submit).performClick();
        // Empty text only shows a toast and starts nothing.
        assertEquals(suggest.getString(R.string.suggest_empty), ShadowToast.getTextOfLatestToast());
        assertNull(next(suggest));
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("字太小");
        suggest.findViewById(R.id.btn_submit).performClick();
        // The suggestion is sent as an ACTION_SENDTO mailto intent addressed to the feedback
        // email, with the typed text as its body.
        Intent mail = next(suggest);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConstants.feedbackEmail, mail.getDataString());
        assertEquals("字太小", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsVersionLinksAndDebugInfo() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.10", about.getViewBinding().tvVersion.getText().toString());
        about.getViewBinding().tvUserAgreement.performClick();
        Intent agreement = next(about);
        assertEquals(about.getString(R.string.user_agreement), agreement.getStringExtra("title"));
        about.getViewBinding().tvPrivacyPolicy.performClick();
        Intent privacy = next(about);
        assertEquals(about.getString(R.string.privacy_policy), privacy.getStringExtra("title"));
        // Each link intent opens WebViewActivity. The WebView is the second child of the content
        // root and loads exactly the intent's url extra, under the h5 path.
        for (Intent link : new Intent[]{agreement, privacy}) {
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
            ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            String url = shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://h5.app.example/h5/") && url.equals(link.getStringExtra("url")));
        }

        // Four logo taps show nothing. The fifth shows build details ending with the stored device
        // id.
        for (int i = 0; i < 4; i++) about.getViewBinding().ivLogo.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        about.getViewBinding().ivLogo.performClick();
        String info = ShadowToast.getTextOfLatestToast();
        assertTrue(info, info.contains("app:word_y3OPPOCampaign_1_release") && info.contains("versionName:1.0.10")
                && info.contains("applicationId:com.dance.star.elder") && info.endsWith("deviceId:" + UtilsMMkv.getString("device_id")));
    }

    @Test
    public void bindWechatMarksAccountNotifiesAndCloses() {
        AccountManager account = AppFactory.getDefault().createInstance(AccountManager.class);
        account.setBindWeChat(false);
        boolean[] heard = {false};
        BindWechatActivity bind = Robolectric.buildActivity(BindWechatActivity.class).setup().get();
        // The listener is registered with the bind screen as its owner. After the click and an
        // idle, the account is marked bound, the listener has fired and the screen is finishing.
        MyFactory.getInstance().createInstance(WechatService.class).addListener(bind, id -> heard[0] = true);
        bind.getViewBinding().btnBind.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(account.isBindWeChat() && heard[0] && bind.isFinishing());
    }
}
