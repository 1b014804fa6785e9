/*
 * Manager contract for recommendations, where isRefresh defaults to false, with results going to
 * CookBookRecommendObserver listeners.
 */
package app.cookbook.mgr

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface CookBookRecommendMgr : ICMMgr, ICMObserver<CookBookRecommendObserver> {
    fun requestRecommend(isRefresh: Boolean = false)

    fun refresh()
}
