package app.cookbook.listener

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Tells the cookbook pages that a shared setting (the font size) changed.
 */
interface CookBookChangeMgr : ICMMgr, ICMObserver<CookBookChangeMgr.Listener> {
    fun notifyChanged()

    fun interface Listener {
        fun onChanged()
    }
}
