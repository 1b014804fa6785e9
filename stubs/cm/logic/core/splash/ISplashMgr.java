// Stand-in for the maker's cm.logic SDK: the splash settings.
package cm.logic.core.splash;

import java.util.ArrayList;

import cm.lib.core.in.ICMMgr;

public interface ISplashMgr extends ICMMgr {
    void init(long timeoutMs);

    void setCustomActivityList(ArrayList<Class<?>> activities);
}
