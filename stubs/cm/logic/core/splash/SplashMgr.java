// Stand-in for the maker's cm.logic SDK: the ISplashMgr implementation.
package cm.logic.core.splash;

import java.util.ArrayList;

public class SplashMgr implements ISplashMgr {
    private long mTimeoutMs;

    @Override
    public void init(long timeoutMs) {
        mTimeoutMs = timeoutMs;
    }

    @Override
    public void setCustomActivityList(ArrayList<Class<?>> activities) {
    }

    public long getTimeoutMs() {
        return mTimeoutMs;
    }
}
