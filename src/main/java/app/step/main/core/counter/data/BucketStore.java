/*
 * Base for the step stores. Each value is kept in the step_record preferences file under the
 * prefix plus the hour-bucket start in milliseconds. current and setCurrent address the bucket
 * that holds the present time. Keys that are missing read as 0.
 */
package app.step.main.core.counter.data;

import android.content.Context;
import android.content.SharedPreferences;

import cm.lib.core.in.ICMObj;

import app.step.main.core.AppHolder;
import app.step.main.utils.TimeUtils;

/**
 * Keeps one value per hour bucket under prefix + bucket start.
 */
abstract class BucketStore implements ICMObj {
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Opened when the store is constructed, so the application from AppHolder must already be
     * available.
     */
    private final SharedPreferences prefs = AppHolder.getApplication()
            .getSharedPreferences("step_record", Context.MODE_PRIVATE);
    private final String prefix;

    BucketStore(String prefix) {
        this.prefix = prefix;
    }

    long current() {
        return prefs.getLong(prefix + TimeUtils.getBucket(System.currentTimeMillis()), 0);
    }

    void setCurrent(long value) {
        prefs.edit().putLong(prefix + TimeUtils.getBucket(System.currentTimeMillis()), value).apply();
    }

    /**
     * Sum of today's buckets up to and including the current one.
     */
    long today() {
        long sum = 0;
        long end = TimeUtils.getBucket(System.currentTimeMillis());
        // Each step is rounded back to an hour start with getBucket instead of just adding HOUR,
        // which keeps keys aligned. For example, at 10:30 the loop reads the eleven buckets from
        // 00:00 to 10:00.
        for (long b = TimeUtils.getCurrentPeriod(); b <= end; b = TimeUtils.getBucket(b + HOUR)) {
            sum += prefs.getLong(prefix + b, 0);
        }
        return sum;
    }
}
