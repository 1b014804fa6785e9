// Stand-in for the maker's cm.logic SDK: the ISplashMgr implementation.
package cm.logic.core.splash;

import java.util.ArrayList;
import java.util.List;

public class SplashMgr implements ISplashMgr {
    private long mTimeoutMs;
    private final List<Class<?>> mCustomActivities = new ArrayList<>();

    @Override
    public void init(long timeoutMs) {
        mTimeoutMs = timeoutMs;
    }

    @Override
    public void setCustomActivityList(ArrayList<Class<?>> activities) {
        mCustomActivities.clear();
        if (activities != null) mCustomActivities.addAll(activities);
    }

    public long getTimeoutMs() {
        return mTimeoutMs;
    }

    public List<Class<?>> getCustomActivityList() {
        return mCustomActivities;
    }
}
