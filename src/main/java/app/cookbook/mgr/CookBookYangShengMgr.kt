/*
 * Manager contract for the YangSheng menu, one health_channel's detail, and refresh, with results
 * going to CookBookYangShengObserver listeners.
 */
package app.cookbook.mgr

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface CookBookYangShengMgr : ICMMgr, ICMObserver<CookBookYangShengObserver> {
    fun requestYangShengMenu(autoSelect: Boolean, block: (String) -> Unit)

    fun requestDetail(health_channel: String)

    fun refresh()
}
