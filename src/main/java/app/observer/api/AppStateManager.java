/*
 * Combines the ICMMgr and ICMObserver contracts for AppStateListener and adds an init step.
 */
package app.observer.api;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface AppStateManager extends ICMMgr, ICMObserver<AppStateListener> {
    void init();
}
