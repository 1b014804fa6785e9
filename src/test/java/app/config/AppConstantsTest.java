/*
 * Checks the permission and policy texts. Each must have three bullets coloured with the main
 * colour. The policy text must open with a greeting built around the app title. Its two clickable
 * spans must open WebViewActivity with a url and a title extra.
 */
package app.config;

import android.app.Application;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.weather.app.main.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {

    /**
     * Expects exactly three colour spans, in the order of the bullets array, each covering one
     * whole bullet.
     */
    private static void assertBulletsInMainColour(SpannableString text) {
        int colour = ContextCompat.getColor(RuntimeEnvironment.getApplication(), cm.logic.R.color.colorMain);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(3, spans.length);
        String[] bullets = {"· 位置权限", "· 存储权限", "· 电话/设备权限"};
        for (int i = 0; i < 3; i++) {
            assertEquals(bullets[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            assertEquals(colour, spans[i].getForegroundColor());
        }
    }

    @Test
    public void permissionAndPolicyTextsColourBulletsNameTheAppAndLink() {
        assertBulletsInMainColour(AppConstants.buildPermissionText());
        SpannableString policy = AppConstants.buildPolicyText();
        assertBulletsInMainColour(policy);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(policy.toString().startsWith("欢迎使用" + app.getString(cm.largeboard.R.string.photo_title) + "！"));
        ClickableSpan[] links = policy.getSpans(0, policy.length(), ClickableSpan.class);
        String[] urls = {"http://h5.tools-host.example/h5/User/app/dazi_use_Y3.html",
                "http://h5.tools-host.example/h5/Privacy/app/dazi_privacy_Y3.html"};
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            // No view is passed and the started intent is read from the application's shadow, so
            // each span must start the activity through the application context.
            links[i].onClick(null);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
            // Each link's visible text is its title extra wrapped in 《 and 》.
            assertEquals("《" + intent.getStringExtra("title") + "》",
                    policy.subSequence(policy.getSpanStart(links[i]), policy.getSpanEnd(links[i])).toString());
        }
    }
}
