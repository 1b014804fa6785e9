/*
 * Tests the water-intake record repository on a Robolectric-backed ObjectBox store. emptyStore
 * clears both boxes and the repository preferences before each test, so every test starts with no
 * records and no daily targets. Records go in through the repository, and the tests then check the
 * derived statistics, the daily targets and the listener callbacks. The static at helper builds
 * timestamps as day offsets from now, so expectations depend on the current date only through
 * those offsets and the weekday.
 */
package app.water.reminder.core.record;

import android.os.Looper;
import android.util.SparseArray;

import com.water.cmlib.core.data.DailyTargetValueBean;
import com.water.cmlib.core.data.RecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.db.BoxStoreProvider;
import app.water.reminder.utils.DateFormatter;
import io.objectbox.BoxStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordRepositoryTest {
    /**
     * emptyStore casts this to RecordRepositoryImpl to reach its preferences, so the factory must
     * hand out that implementation.
     */
    private final RecordRepository repo = ComponentFactory.getInstance().createInstance(RecordRepository.class);

    @Before
    public void emptyStore() {
        BoxStore store = BoxStoreProvider.getStore();
        // Records are removed one by one so counts and averages see only what the running test
        // adds.
        for (RecordBean r : store.boxFor(RecordBean.class).getAll()) store.boxFor(RecordBean.class).remove(r);
        // Targets are cleared too, because the listener test asserts exact target counts and
        // target creation.
        for (DailyTargetValueBean t : store.boxFor(DailyTargetValueBean.class).getAll()) store.boxFor(DailyTargetValueBean.class).remove(t);
        ((RecordRepositoryImpl) repo).prefs.edit().clear().commit();
    }

    /**
     * Day is an offset from today (negative means past), and the time is set to exactly
     * hour:minute with zero seconds. For example, at(-1, 0, 0) is yesterday's midnight, which
     * later serves as a day boundary. It is public so ReminderServiceTest can reuse it.
     */
    public static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Calendar.add on DAY_OF_YEAR carries into the year, so offsets near New Year still land
        // on the right date.
        c.add(Calendar.DAY_OF_YEAR, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The bean is returned so a test can later update or remove the same instance.
     */
    private RecordBean add(long time, float ml) {
        RecordBean record = new RecordBean(time, ml);
        repo.addRecord(record);
        return record;
    }

    @Test
    public void statisticsOverRecordsOnKnownDays() {
        // Today totals 1000 + 600 = 1600 ml, yesterday 2100, two days ago 1500, three days ago 500
        // and ten days ago 300.
        add(at(0, 10, 0), 1000);
        add(at(0, 11, 0), 600);
        add(at(-1, 0, 0), 2100);
        add(at(-2, 23, 0), 1500);
        add(at(-3, 12, 0), 500);
        add(at(-10, 12, 0), 300);
        // feb10 keeps today's 9:00 time of day but moves the date to 10 February 2023. The next
        // record lands 86,400,000 ms (one day) later, on the 11th.
        Calendar feb10 = Calendar.getInstance();
        feb10.setTimeInMillis(at(0, 9, 0));
        feb10.set(2023, Calendar.FEBRUARY, 10);
        add(feb10.getTimeInMillis(), 3000);
        add(feb10.getTimeInMillis() + 86_400_000L, 1050);

        assertEquals(2, repo.getTodayRecords().size());
        // 1600 / 2100 shows progress is today's amount over the 2100 ml daily target that the
        // other test asserts.
        assertEquals(1600f / 2100, repo.getTodayProgress(), 1e-6);
        // 2100 + 1500 + 500 = 4100 over 7 days: today's 1600 is left out and the record ten days
        // ago falls outside the window.
        assertEquals(4100f / 7, repo.getLastWeekAverage(), 1e-3);
        // 4100 + 300 = 4400 over 30 days, again without today's amount.
        assertEquals(4400f / 30, repo.getMonthlyAverage(), 1e-3);
        // Only yesterday's 2100 ml reaches the 2100 target, giving 1 of 7 days.
        assertEquals(1f / 7, repo.getWeekCompletionRate(), 1e-6);
        List<Boolean> week = repo.getWeekStatus();
        // Sunday maps to index 0. Days from today on are null, the day before today is true and
        // earlier days are false. On a Wednesday (index 3), for example, indices 0 and 1 are
        // false, 2 is true and 3 to 6 are null.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < 7; i++) assertEquals(i >= today ? null : i == today - 1, week.get(i));
        // February 2023 yields 28 entries, and a day without records reads null. 3000 ml on the
        // 10th reads 1.0 rather than 3000 / 2100, so daily progress is capped at 1. 1050 ml on the
        // 11th reads 0.5.
        SparseArray<Float> feb = repo.getMonthProgress(2023, Calendar.FEBRUARY);
        assertEquals(28, feb.size());
        assertNull(feb.get(9));
        assertEquals(1f, feb.get(10), 0);
        assertEquals(0.5f, feb.get(11), 0);
        // The month value is the summed daily progress over the days of the month: (1.0 + 0.5) /
        // 28.
        assertEquals(1.5f / 28, repo.getYearProgress(2023).get(Calendar.FEBRUARY), 1e-6);
        assertEquals(0f, repo.getYearProgress(2023).get(Calendar.MARCH), 0);
        assertEquals(feb10.getTimeInMillis(), repo.getFirstDrinkTime());
        assertEquals(at(0, 11, 0), repo.getLatestDrinkTime());
        // 1600 is below 2100. Adding 500 makes exactly 2100 and counts as met, so the comparison
        // includes equality.
        assertFalse(repo.isDailyGoalMet());
        add(at(0, 12, 0), 500);
        assertTrue(repo.isDailyGoalMet());
    }

    @Test
    public void changesKeepTargetsAndReachListenersOnMainThread() throws Exception {
        // Each entry is prefixed with the thread the callback ran on, which lets the final
        // assertion check delivery and order together.
        List<String> heard = new ArrayList<>();
        RecordListener listener = new RecordListener() {
            String thread() {
                // The worker thread has no looper, so a callback run there would be tagged
                // "other".
                return Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ";
            }
            public void onRecordAdded(RecordBean r) { heard.add(thread() + "added " + r.getAmount()); }
            public void onTargetCountChanged(int count) { heard.add(thread() + "targets " + count); }
            public void onRecordRemoved(RecordBean r) { heard.add(thread() + "removed " + r.getAmount()); }
            public void onRecordUpdated(float old, RecordBean r) { heard.add(thread() + "updated " + old + " " + r.getAmount()); }
        };
        repo.addListener(listener);
        try {
            List<RecordBean> yesterday = new ArrayList<>();
            // Both records for yesterday are added off the main thread. The expected list still
            // tags their callbacks "main".
            Thread worker = new Thread(() -> {
                yesterday.add(add(at(-1, 9, 0), 200));
                yesterday.add(add(at(-1, 10, 0), 300));
            });
            worker.start();
            // Joining first ensures both adds have finished before idle runs whatever they posted
            // to the main looper.
            worker.join();
            shadowOf(Looper.getMainLooper()).idle();
            RecordBean today = add(at(0, 9, 0), 400);
            shadowOf(Looper.getMainLooper()).idle();
            // The first record on a day creates that day's target at 2100 ml. That is why "targets
            // 1" follows the first record of yesterday and "targets 2" follows today's record.
            assertEquals(2100, repo.getTargetForDate(DateFormatter.format(at(0, 9, 0))).getTargetValue());
            // The callback receives the old amount 400 together with the bean now holding 450.
            repo.updateRecordAmount(today, 450);
            repo.removeRecord(yesterday.get(0));
            // Removing today's only record deletes today's target, so the count drops back to 1.
            // Yesterday keeps its target because its 300 ml record remains.
            repo.removeRecord(today);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(repo.getTargetForDate(DateFormatter.format(at(0, 9, 0))));
            // Between yesterday's midnight and today's midnight only the remaining 300 ml record
            // is left.
            assertEquals(300f, repo.getAmountBetween(at(-1, 0, 0), at(0, 0, 0)), 0);
            assertEquals(1, repo.getTargetCount());
            assertEquals(List.of("main added 200.0", "main targets 1", "main added 300.0", "main added 400.0",
                    "main targets 2", "main updated 400.0 450.0", "main removed 200.0", "main removed 450.0",
                    "main targets 1"), heard);
        } finally {
            // Removed in finally so a failed assertion does not leave the listener on the
            // repository.
            repo.removeListener(listener);
        }
    }
}
