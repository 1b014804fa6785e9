package app.analytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.EventTracker;
import app.stat.event.PolicyDialogEvent;
import app.stat.event.RedEvent;
import cm.lib.utils.UtilsMMkv;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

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
    public void eachCallLogsCategoryEventAndParams() {
        MainLog.logMainCreate();
        GuideLog.logPageTwo("500", "ml");
        PolicyDialogEvent.INSTANCE.reportAgree();
        EventTracker.logEvent("quiz", "open", Collections.singletonMap("level", "3"));
        EventTracker.logEvent("interstitial_drink_complete");
        assertEquals(List.of("main create", "guide page2 {\"capacity\":\"500\",\"unit\":\"ml\"}",
                "policy_dialog click {\"result\":\"agree\"}", "quiz open {\"level\":\"3\"}",
                "interstitial_drink_complete "), logged());
    }

    @Test
    public void redLimitIsReportedOnceADay() {
        RedEvent.INSTANCE.reportLimitIfNewDay();
        RedEvent.INSTANCE.reportLimitIfNewDay();
        assertEquals(List.of("red limit"), logged());
        UtilsMMkv.putString(RedEvent.KEY_MMKV_DAY, "2000-01-01");
        RedEvent.INSTANCE.reportLimitIfNewDay();
        assertEquals(2, logged().size());
    }
}
