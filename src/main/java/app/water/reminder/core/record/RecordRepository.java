/*
 * Contract for the drink-record store. It covers adding, updating and removing records, the
 * per-day target entries keyed by a date string, and statistics over time ranges. Observers
 * register RecordListener instances for change events.
 */
package app.water.reminder.core.record;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.water.cmlib.core.data.DailyTargetValueBean;
import com.water.cmlib.core.data.RecordBean;

import java.util.List;

public interface RecordRepository extends ICMObserver<RecordListener>, ICMMgr {
    boolean hasTargets();

    /**
     * Returns null when no target entry exists for that date string.
     */
    @Nullable DailyTargetValueBean getTargetForDate(String date);

    List<Boolean> getWeekStatus();

    boolean isDailyGoalMet();
    void removeRecord(RecordBean record);

    float getMonthlyAverage();

    long getFirstDrinkTime();

    long getLatestDrinkTime();

    SparseArray<Float> getYearProgress(int year);

    float getWeekCompletionRate();

    /**
     * month is zero-based as in Calendar, and keys are the days of the month starting at 1.
     */
    SparseArray<Float> getMonthProgress(int year, int month);
    void updateRecordAmount(RecordBean record, float newAmount);

    float getTodayProgress();

    float getLastWeekAverage();

    /**
     * The range is half-open: records at startTime are included and records at endTime are not.
     */
    float getAmountBetween(long startTime, long endTime);


    float getWeeklyAverage();

    List<RecordBean> getRecords(long start, long end);
    
    List<RecordBean> getTodayRecords();

    int getTargetCount();
    void addRecord(RecordBean record);

}
