/*
 * AppMgr implements it by setting up the scene config when none exists.
 */
package cm.largeboard.core.app;

import android.app.Application;

import cm.lib.core.in.ICMMgr;

public interface IAppMgr extends ICMMgr {
    void init(Application application);
}
