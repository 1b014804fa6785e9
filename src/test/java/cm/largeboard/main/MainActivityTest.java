/*
 * Drives MainActivity's four tabs through tab clicks and event-bus posts. It checks which fragment
 * is resumed, that invalid tab values are ignored, that a pending log event fires once on a tab
 * switch, and that back must be pressed twice to exit. It also covers the weather shortcut extra
 * and the settings buttons on each page. Picking a font size saves it, notifies listeners and
 * recreates the activity with text scaled by 1.3.
 */
package cm.largeboard.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.config.utils.PendingLog;
import app.cookbook.listener.CookBookChangeMgr;
import app.cookbook.ui.CookBookContainerFragment;
import app.news.AppFactory;
import app.ui.brain.BrainPowerFragment;
import cm.largeboard.ApiServerRule;
import cm.largeboard.R;
import cm.largeboard.main.setting.SettingActivity;
import cm.largeboard.utils.Bus;
import cm.lib.utils.UtilsMMkv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServerRule.start();
    }

    /**
     * Returns the first resumed fragment, or null. The tests treat it as the current page's
     * fragment.
     */
    private static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) return f;
        }
        return null;
    }

    /**
     * Idling after the post runs the tab change before the caller checks the result.
     */
    private static void tab(Object page) {
        Bus.INSTANCE.post("event_change_tab", page);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started activity from the shadow queue, so each call sees a later start, or
     * null when none is left.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabsBusEventsPendingClickAndBack() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(a.getString(R.string.tab_steps), ((TextView) a.getViewBinding().tabLayout.getChildAt(1)).getText().toString());
        a.getViewBinding().tabLayout.getChildAt(2).performClick();
        idle();
        assertTrue(shown(a) instanceof CookBookContainerFragment);
        tab(3);
        assertTrue(shown(a) instanceof BrainPowerFragment);
        // -1 and 4 are out of range and "1" is a String rather than an integer. Each must leave
        // the pager on page 3.
        for (Object bad : new Object[]{-1, "1", 4}) {
            tab(bad);
            assertEquals(3, a.getViewBinding().viewPager.getCurrentItem());
        }

        // The pending event must be logged exactly once across two tab switches, so the first
        // switch consumes it.
        PendingLog.Companion.getInstance().post("pending_evt");
        ShadowLog.clear();
        tab(1);
        tab(0);
        assertEquals(1, ShadowLog.getLogsForTag("UtilsLog").stream().filter(l -> l.msg.equals("click pending_evt")).count());

        // The first back press only shows the exit tip. The second finishes the activity.
        a.onBackPressed();
        assertEquals(a.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void weatherShortcutOnColdStartAndNewIntent() {
        // A fresh copy of the intent is used for each start. The shortcut extra opens the weather
        // app's activity both on creation and on a new intent, while an intent without it starts
        // nothing.
        Intent shortcut = new Intent().putExtra("shortcut", "weather");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(shortcut)).setup();
        String weather = com.weather.app.MainActivity.class.getName();
        assertEquals(weather, started(c.get()));
        c.newIntent(new Intent(shortcut));
        assertEquals(weather, started(c.get()));
        c.newIntent(new Intent());
        assertNull(started(c.get()));
    }

    @Test
    public void settingsAndFontSizeFromEveryPage() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        tab(1);
        // The steps page view is kept for its font-size button, which is used after switching
        // tabs.
        View steps = shown(a).requireView();
        steps.findViewById(R.id.step_btn_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(a));
        tab(2);
        shown(a).requireView().findViewById(R.id.cook_book_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(a));
        shown(a).requireView().findViewById(R.id.cook_book_font_size).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so the next latest dialog is the font-size list.
        ShadowDialog.getLatestDialog().dismiss();

        boolean[] heard = {false};
        AppFactory.getInstance().createInstance(CookBookChangeMgr.class).addListener(() -> heard[0] = true);
        steps.findViewById(R.id.step_btn_font_size).performClick();
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing the third item stores 130, which matches the 1.3 text scale checked below.
        sizes.performItemClick(sizes.getAdapter().getView(2, null, sizes), 2, 2);
        idle();
        assertEquals(130, UtilsMMkv.getInt("font_size", 0));
        assertTrue(heard[0]);

        // A different instance from the controller shows the font change recreated the activity.
        MainActivity b = c.get();
        assertNotSame(a, b);
        // Each pair holds a text view on a page and its base dimension. The expected size is the
        // dimension times 1.3, within 0.5 px.
        int[][] texts = {{R.id.tv_weather_city, R.dimen.weather_text}, {R.id.step_title, R.dimen.step_title_text},
                {R.id.cook_book_title, R.dimen.common_18dp}, {R.id.current_physical_power, R.dimen.text_size_rank_power}};
        for (int page = 0; page < 4; page++) {
            tab(page);
            TextView text = shown(b).requireView().findViewById(texts[page][0]);
            assertEquals(b.getResources().getDimension(texts[page][1]) * 1.3f, text.getTextSize(), 0.5f);
        }
        BrainPowerFragment brain = (BrainPowerFragment) shown(b);
        brain.getBinding().btnBack.performClick();
        assertEquals(SettingActivity.class.getName(), started(b));
        // The forward button opens a dialog. Its context is unwrapped through ContextWrappers
        // until an Activity is reached, to check that the recreated activity owns it.
        brain.getBinding().btnForward.performClick();
        Context owner = ShadowDialog.getLatestDialog().getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(b, owner);
    }
}
