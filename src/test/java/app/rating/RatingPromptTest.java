/*
 * Robolectric test of when the rating prompt is due. It clears the prompt's preferences and every
 * stored record, switches the process tracker to the water reminder channel, and checks for a
 * prompt as records are added. It then checks the next-prompt time written by scheduleNextPrompt
 * and that a past time makes the prompt due again. Another channel or markRated suppresses the
 * prompt, and the tracker's channel is restored at the end.
 */
package app.rating;

import com.water.cmlib.core.data.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.activity.ActivityTracker;
import app.activity.ProcessMgr;
import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.db.BoxStoreProvider;
import app.water.reminder.core.record.RecordRepository;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    @Test
    public void asksAtSecondRecordThenFromScheduledMidnight() {
        ComponentFactory factory = ComponentFactory.getInstance();
        RatingPromptImpl rating = (RatingPromptImpl) factory.createInstance(RatingPrompt.class);
        RecordRepository records = factory.createInstance(RecordRepository.class);
        ActivityTracker tracker = (ActivityTracker) factory.createInstance(ProcessMgr.class);
        String channel = tracker.channel;
        rating.prefs.edit().clear().commit();
        for (RecordBean r : BoxStoreProvider.getStore().boxFor(RecordBean.class).getAll()) records.removeRecord(r);
        try {
            tracker.channel = ProcessMgr.PROCESS_WATER_REMINDER;
            List<Boolean> asked = new ArrayList<>();
            // The prompt is checked before each added record and once after the third; only the
            // state with exactly two records prompts.
            for (int i = 0; i < 3; i++) {
                asked.add(rating.shouldPrompt());
                records.addRecord(new RecordBean(System.currentTimeMillis(), 100));
            }
            asked.add(rating.shouldPrompt());
            assertEquals(List.of(false, false, true, false), asked);

            rating.scheduleNextPrompt();
            Calendar c = Calendar.getInstance();
            // Local midnight three days ahead: whatever the time of day, the expected value is
            // 00:00:00.000 of the day three days later.
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) + 3, 0, 0, 0);
            c.set(Calendar.MILLISECOND, 0);
            assertEquals(c.getTimeInMillis(), rating.prefs.getLong(RatingPromptImpl.KEY_NEXT_RATING_TIME, 0));
            assertFalse(rating.shouldPrompt());
            // Moving the stored time one millisecond into the past makes the prompt due.
            rating.prefs.edit().putLong(RatingPromptImpl.KEY_NEXT_RATING_TIME, System.currentTimeMillis() - 1).commit();
            assertTrue(rating.shouldPrompt());
            tracker.channel = ProcessMgr.PROCESS_BODY_BUILDING;
            assertFalse(rating.shouldPrompt());
            tracker.channel = ProcessMgr.PROCESS_WATER_REMINDER;
            rating.markRated();
            assertFalse(rating.shouldPrompt());
        } finally {
            // Puts the tracker's channel back so later tests see its earlier value.
            tracker.channel = channel;
        }
    }
}
