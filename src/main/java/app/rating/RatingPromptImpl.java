/*
 * Decides when to ask for a rating, using two default SharedPreferences keys and the stored drink
 * records. shouldPrompt is true only in the water reminder channel and never after markRated.
 * Before any schedule exists it fires when exactly two records are stored. After
 * scheduleNextPrompt it fires once the stored time has passed.
 */
package app.rating;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cm.lib.CMLibFactory;

import com.water.cmlib.core.data.RecordBean;

import app.activity.ProcessMgr;

import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.db.BoxStoreProvider;

import java.util.Calendar;
import java.util.List;

public class RatingPromptImpl implements RatingPrompt {
    public final SharedPreferences prefs;
    public static final String KEY_IS_RATED = "is_rated";
    public static final String KEY_NEXT_RATING_TIME = "next_rating_time";

    public RatingPromptImpl() {
        prefs = PreferenceManager.getDefaultSharedPreferences(CMLibFactory.getApplication());
    }

    @Override
    public void markRated() {
        prefs.edit().putBoolean(KEY_IS_RATED, true).apply();
    }

    @Override
    public boolean shouldPrompt() {
        boolean isWaterReminder = ProcessMgr.PROCESS_WATER_REMINDER.equals(ComponentFactory.getInstance().createInstance(ProcessMgr.class).getChannel());
        if (!isWaterReminder) return false;
        boolean isRated = prefs.getBoolean(KEY_IS_RATED, false);
        long nextRatingTime = prefs.getLong(KEY_NEXT_RATING_TIME, -1);
        if (isRated) return false;
        // -1 means nothing has been scheduled yet, so the prompt is tied to the record count: it
        // is true only when exactly 2 records exist, for example right after a second drink.
        if (nextRatingTime == -1) {
            List<RecordBean> records = BoxStoreProvider.getStore().boxFor(RecordBean.class).getAll();
            return records != null && records.size() == 2;
        }
        return System.currentTimeMillis() >= nextRatingTime;
    }

    @Override
    public void scheduleNextPrompt() {
        // Stores local midnight three days ahead; for example, a call at 15:00 on the 10th stores
        // 00:00 on the 13th.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        prefs.edit().putLong(KEY_NEXT_RATING_TIME, calendar.getTimeInMillis()).apply();
    }

}
