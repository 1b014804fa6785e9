/*
 * Implements the change manager by passing notifyChanged on to registered listeners as onChanged.
 */
package app.cookbook.listener

import cm.lib.core.im.CMObserver

class CookBookMenuNotifier : CMObserver<CookBookChangeMgr.Listener>(), CookBookChangeMgr {
    override fun notifyChanged() {
        notifyListener { it.onChanged() }
    }
}
