/*
 * Stores drink records and per-day target entries in ObjectBox boxes and derives progress
 * statistics from them. addRecord saves the record, tracks the first and latest drink timestamps
 * in preferences, and creates a target for the record's date from the current intake goal if that
 * date has none. removeRecord deletes a day's target once that day's total reaches zero. Most
 * statistics go through getAmountBetween, which sums intake over the half-open range from
 * getRecords. Listener notifications are posted to the main looper, so they run on the main thread
 * after the current task.
 */
package app.water.reminder.core.record;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;

import com.water.cmlib.core.data.DailyTargetValueBean;
import com.water.cmlib.core.data.RecordBean;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import app.settings.WaterSettings;

import app.water.reminder.core.ComponentFactory;
import app.water.reminder.core.db.BoxStoreProvider;
import app.water.reminder.core.db.RecordProperty;
import app.water.reminder.core.db.TargetProperty;
import app.water.reminder.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordRepositoryImpl extends CMObserver<RecordListener> implements RecordRepository {
    /**
     * Earliest timestamp ever passed to addRecord; removeRecord leaves it unchanged.
     */
    public static final String KEY_FIRST_DRINK_TIME = "key_first_drink_time";
    public static final String LATEST_DRINK_TIME = "latest_drink_time";
    public final Box<RecordBean> recordBox;
    public final Box<DailyTargetValueBean> targetBox;
    public final SharedPreferences prefs;
    public Handler handler;
    /**
     * Supplies the current intake goal, which is used when a day's target is first created and in
     * isDailyGoalMet.
     */
    public final WaterSettings targetProvider;


    public RecordRepositoryImpl() {
        BoxStore boxStore = BoxStoreProvider.getStore();
        this.recordBox = boxStore.boxFor(RecordBean.class);
        this.targetBox = boxStore.boxFor(DailyTargetValueBean.class);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(CMLibFactory.getApplication());
        this.targetProvider = ComponentFactory.getInstance().createInstance(WaterSettings.class);
        // Bound to the main looper, so listeners are called on the main thread whatever thread
        // changed the data.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Local midnight, in the default time zone, of the day containing timestamp.
     */
    private long startOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns local midnight of the given date and of the next day; Calendar.add handles rollover,
     * so (2024, 11, 31) spans December 31 to January 1. month is zero-based.
     */
    private long[] dayRange(int year, int month, int day) {
        long[] result = new long[2];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long day0 = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long day1 = calendar.getTimeInMillis();
        result[0] = day0;
        result[1] = day1;
        return result;
    }

    private int daysInMonth(int year, int month) {
        int[] dayOfMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Gregorian leap rule: 2024 and 2000 give February 29 days, 1900 gives 28.
        if (year % 100 != 0 && year % 4 == 0 || year % 400 == 0) {
            dayOfMonth[1] = 29;
        }
        return dayOfMonth[month];
    }

    /**
     * Whole days between the local midnights of the first drink and today, or 0 when no first
     * drink is stored.
     */
    private long daysSinceFirstDrink() {
        long time = prefs.getLong(KEY_FIRST_DRINK_TIME, -1);
        if (time == -1) {
            return 0;
        }
        time = startOfDay(time);
        long now = startOfDay(System.currentTimeMillis());
        long days = now - time;
        days = days / (24 * 60 * 60 * 1000);
        return days;
    }

    @Override
    public long getFirstDrinkTime() {
        return prefs.getLong(KEY_FIRST_DRINK_TIME, -1);
    }

    /**
     * Covers the 30 days before today's midnight, so today is excluded, and always divides by 30
     * however many days hold records.
     */
    @Override
    public float getMonthlyAverage() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(calendar.getTimeInMillis()));
        long nextStart = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        return getAmountBetween(calendar.getTimeInMillis(), nextStart) / 30f;
    }

    @Override
    public int getTargetCount() {
        // addRecord creates one entry per date that gets a record, and removeRecord deletes it
        // once the day is empty.
        List<DailyTargetValueBean> result = targetBox.getAll();
        return result == null ? 0 : result.size();
    }

    @Override
    public boolean hasTargets() {
        return getTargetCount() > 0;
    }

    @Override
    public List<Boolean> getWeekStatus() {
        List<Boolean> result = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the week always starts on
        // Sunday here.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Moves to the Saturday before this week, so the first add in the loop lands on Sunday.
        calendar.add(Calendar.DAY_OF_YEAR, -dayOfWeek);
        for (int i = 1; i < 8; i++) {
            // Only days before today get a value; on a Wednesday (4), Sunday to Tuesday get true
            // or false and the last four of the seven entries are null.
            if (i < dayOfWeek) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                DailyTargetValueBean target = getTargetForDate(DateFormatter.format(calendar.getTimeInMillis()));
                // A day without a target counts as not reached.
                if (target == null) {
                    result.add(false);
                } else {
                    long[] range = dayRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    float amount = getAmountBetween(range[0], range[1]);
                    result.add(amount >= target.getTargetValue());
                }
            } else {
                result.add(null);
            }
        }
        return result;
    }

    @Override
    public float getTodayProgress() {
        Calendar calendar = Calendar.getInstance();
        String date = DateFormatter.format(calendar.getTimeInMillis());
        DailyTargetValueBean target = null;
        try {
            target = targetBox.query().equal(TargetProperty.DATE, date).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 for no target or a failed query; otherwise the ratio is not capped, so 2500 of
        // a 2000 target gives 1.25.
        if (target == null) {
            return 0f;
        }
        long[] range = dayRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        float amount = getAmountBetween(range[0], range[1]);
        return amount / target.getTargetValue();
    }

    @Nullable
    @Override
    public DailyTargetValueBean getTargetForDate(String date) {
        // A null or empty date returns null without querying.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        DailyTargetValueBean target = null;
        try {
            target = targetBox.query().equal(TargetProperty.DATE, date).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    /**
     * Counts records rather than summing intake: 14 records in the window give 2.0. Returns 0
     * until a first drink time is stored.
     */
    @Override
    public float getWeeklyAverage() {
        long time = prefs.getLong(KEY_FIRST_DRINK_TIME, -1);
        if (time == -1) {
            return 0f;
        }


        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);// 当日算一周的最后一天
        calendar.setTimeInMillis(startOfDay(calendar.getTimeInMillis()));
        long end = calendar.getTimeInMillis();
        // Seven days back from tomorrow's midnight, so the window runs from six days ago through
        // the end of today.
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        long start = calendar.getTimeInMillis();
        List<RecordBean> beans = getRecords(start, end);
        int count = beans == null ? 0 : beans.size();
        return count / 7f;
    }

    @Override
    public List<RecordBean> getRecords(long start, long end) {
        // end - 1 turns the inclusive between query into a half-open range, so a record at exactly
        // midnight is counted in one day only.
        return recordBox.query().between(RecordProperty.TIMESTAMP, start, end - 1)
                .build().find();
    }

    @Override
    public void addRecord(RecordBean record) {
        if (record == null) {
            return;
        }
        // store record
        recordBox.put(record);
        // The record is already stored when listeners run, because the notification is posted
        // after put.
        handler.post(() -> notifyListener(v -> v.onRecordAdded(record)));

        // update stats
        long firstTime = getFirstDrinkTime();
        long recordTimestamp = record.getTime();
        // Keeps the minimum, so a back-dated record moves the first drink time earlier.
        if (firstTime == -1 || (recordTimestamp < firstTime)) {
            prefs.edit().putLong(KEY_FIRST_DRINK_TIME, recordTimestamp).apply();
        }
        long latestTime = getLatestDrinkTime();
        if (latestTime == -1 || (latestTime < recordTimestamp)) {
            prefs.edit().putLong(LATEST_DRINK_TIME, recordTimestamp).apply();
        }

        // create new target
        String date = DateFormatter.format(record.getTime());
        // The goal is captured when a date gets its first record, so changing the goal later does
        // not alter past days' targets.
        List<DailyTargetValueBean> targets = targetBox.query().equal(TargetProperty.DATE, date).build().find();
        if (targets == null || targets.size() == 0) {
            DailyTargetValueBean targetValue = new DailyTargetValueBean();
            targetValue.setDate(date);
            targetValue.setTargetValue(Math.round(targetProvider.getIntakeGoal()));
            targetBox.put(targetValue);
            handler.post(() -> notifyListener(v -> v.onTargetCountChanged(getTargetCount())));
        }
    }

    /**
     * Sums intake rather than counting records, over the seven days before today with today
     * excluded, and divides by 7.
     */
    @Override
    public float getLastWeekAverage() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(calendar.getTimeInMillis()));
        long nextStart = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        return getAmountBetween(calendar.getTimeInMillis(), nextStart) / 7f;
    }

    /**
     * Compares against the current goal rather than today's stored target, and rounds each intake
     * before summing: three records of 166.6 give 167 each, 501 in total, which meets a goal of
     * 500.
     */
    @Override
    public boolean isDailyGoalMet() {
        int target = Math.round(targetProvider.getIntakeGoal());
        int actual = 0;
        List<RecordBean> records = getTodayRecords();
        if (records != null) {
            for (RecordBean record : records) {
                int amount = Math.round(record.getIntake());
                actual += amount;
            }
        }
        return actual >= target;
    }

    @Override
    public float getWeekCompletionRate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -8);// 向前推8天,从8天前的第二天开始算
        int allReached = 0;
        // The seven days run from six days ago through today; days without a target count as not
        // reached, and the divisor stays 7.
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            String date = DateFormatter.format(calendar.getTimeInMillis());
            DailyTargetValueBean target = getTargetForDate(date);
            if (target != null) {
                long[] range = dayRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                float amount = getAmountBetween(range[0], range[1]);
                if (amount >= target.getTargetValue()) {
                    allReached++;
                }
            }
        }
        return allReached / 7f;
    }

    @Override
    public void removeRecord(RecordBean record) {
        if (record == null) {
            return;
        }
        recordBox.remove(record);
        handler.post(() -> notifyListener(v -> v.onRecordRemoved(record)));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(record.getTime());
        long[] range = dayRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Sums what is left on the removed record's day after the removal.
        float amount = getAmountBetween(range[0], range[1]);
        // The target goes only when the day's remaining intake is exactly zero, which also happens
        // if every remaining record has zero intake.
        if (amount == 0) {
            DailyTargetValueBean target = null;
            try {
                target = targetBox.query().equal(TargetProperty.DATE, DateFormatter.format(record.getTime())).build().findFirst();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (target != null) {
                targetBox.remove(target);
                handler.post(() -> notifyListener(v -> v.onTargetCountChanged(getTargetCount())));
            }
        }
    }

    @Override
    public SparseArray<Float> getMonthProgress(int year, int month) {
        SparseArray<Float> array = new SparseArray<>();
        int day = daysInMonth(year, month);
        // Every day of the month gets a key: null when the day has no target, otherwise progress
        // capped at 1, so 2500 of 2000 stores 1.
        for (int i = 1; i < day + 1; i++) {
            long[] range = dayRange(year, month, i);
            DailyTargetValueBean target = getTargetForDate(DateFormatter.formatDate(year, month, i));
            if (target == null) {
                array.put(i, null);
            } else {
                float targetAmount = target.getTargetValue();
                float amount = getAmountBetween(range[0], range[1]);
                float value = amount / targetAmount;
                if (value > 1f) {
                    value = 1f;
                }
                array.put(i, value);
            }
        }
        return array;
    }


    @Override
    public float getAmountBetween(long start, long end) {
        // Sums getIntake over the half-open range and returns 0 when there are no records.
        List<RecordBean> targetRecords = getRecords(start, end);
        float amount = 0;
        if (targetRecords != null) {
            for (RecordBean record : targetRecords) {
                amount += record.getIntake();
            }
        }
        return amount;
    }

    @Override
    public long getLatestDrinkTime() {
        return prefs.getLong(LATEST_DRINK_TIME, -1);
    }

    @Override
    public SparseArray<Float> getYearProgress(int year) {
        SparseArray<Float> monthProgressMap = new SparseArray<>();
        for (int month = 0; month < 12; month++) {
            SparseArray<Float> progress = getMonthProgress(year, month);
            // Divides by the number of entries with days without a target adding 0, so a 30-day
            // month with 15 days at 1.0 averages 0.5. Keys are zero-based months.
            float size = progress.size();
            if (size == 0) {
                monthProgressMap.put(month, 0f);
                continue;
            }
            float n = 0;
            for (int j = 0; j < progress.size(); j++) {
                int key = progress.keyAt(j);
                Float value = progress.get(key);
                n += value == null ? 0f : value;
            }
            n /= size;
            monthProgressMap.put(month, n);
        }
        return monthProgressMap;
    }

    @Override
    public List<RecordBean> getTodayRecords() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Local midnight today up to the next midnight, passed to getRecords as a half-open range.
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long end = calendar.getTimeInMillis();
        return getRecords(start, end);
    }

    @Override
    public void updateRecordAmount(RecordBean record, float newAmount) {
        if (record == null) return;
        // The old amount is read before setAmount so that listeners receive both values; targets
        // and the first and latest times are not touched.
        float oldAmount = record.getAmount();
        record.setAmount(newAmount);
        recordBox.put(record);
        handler.post(() -> notifyListener(v -> v.onRecordUpdated(oldAmount, record)));
    }
}
