/*
 * Checks the analytics lines written under the UtilsLog tag and the key built for an event. Also
 * checks the once-a-day red limit report, whose day is kept in MMKV.
 */
package app.analytics;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.EventTracker;
import app.stat.event.EventKeyBuilder;
import app.stat.event.PolicyDialogEvent;
import app.stat.event.RedEvent;
import cm.lib.utils.UtilsMMkv;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Drops logs written while the app started, so each test sees only its own calls.
     */
    @Before
    public void clearStartLogs() {
        ShadowLog.clear();
    }

    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UtilsLog")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void eachCallLogsCategoryEventAndParams() throws Exception {
        MainLog.logMainCreate();
        GuideLog.logPageTwo("500", "ml");
        PolicyDialogEvent.INSTANCE.reportAgree();
        EventTracker.logEvent("quiz", "open", Collections.singletonMap("level", "3"));
        EventTracker.logEvent("interstitial_drink_complete");
        // Each line reads category, event and a JSON object of parameters. Without parameters the
        // JSON is left out, and the one-argument form ends in a space.
        assertEquals(List.of("main create", "guide page2 {\"capacity\":\"500\",\"unit\":\"ml\"}",
                "policy_dialog click {\"result\":\"agree\"}", "quiz open {\"level\":\"3\"}",
                "interstitial_drink_complete "), logged());
        JSONObject extra = new JSONObject("{\"level\":\"3\",\"show_id\":\"9\"}");
        // Here the key is quiz_open_3: category, event and the level value joined by underscores,
        // with show_id not part of it.
        assertEquals("quiz_open_3", EventTracker.INSTANCE.buildEventKey("quiz", "open", extra));
        assertEquals("quiz_open_3", EventKeyBuilder.INSTANCE.buildKey("quiz", "open", extra));
    }

    @Test
    public void redLimitIsReportedOnceADay() {
        RedEvent.INSTANCE.reportLimitIfNewDay();
        RedEvent.INSTANCE.reportLimitIfNewDay();
        assertEquals(List.of("red limit"), logged());
        // Backdating the stored day makes the next call fall on a new day, so it logs a second
        // line.
        UtilsMMkv.putString(RedEvent.KEY_MMKV_DAY, "2000-01-01");
        RedEvent.INSTANCE.reportLimitIfNewDay();
        assertEquals(2, logged().size());
    }
}
