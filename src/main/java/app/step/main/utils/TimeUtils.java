package app.step.main.utils;

import java.util.Calendar;

/**
 * A period is one local day, a bucket one hour within it; both are given as their start time.
 */
public class TimeUtils {

    public static long getCurrentPeriod() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getBucket(System.currentTimeMillis()));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar.getTimeInMillis();
    }

    public static long getBucket(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
