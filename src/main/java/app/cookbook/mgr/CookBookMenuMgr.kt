/*
 * Manager contract for the cookbook menu and a channel's paged recipe details, with results
 * delivered to CookBookMenuObserver listeners.
 */
package app.cookbook.mgr

import cm.cookbook.bean.CookBookMenuBean
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface CookBookMenuMgr : ICMMgr, ICMObserver<CookBookMenuObserver> {
    fun loadDetail(menu_channel: String, page: Int)

    fun loadMenu()

    fun fetchMenu(showDetail: Boolean, startMenuDetail: (CookBookMenuBean) -> Unit)
}
