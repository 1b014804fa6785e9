/*
 * Callbacks a menu manager uses to deliver the loaded menu, one page of channel details, or a
 * failure.
 */
package app.cookbook.mgr

import cm.cookbook.bean.CookBookMenu
import cm.cookbook.bean.CookBookMenuDetail

interface CookBookMenuObserver {
    fun onMenuLoaded(data: CookBookMenu)

    fun onDetailLoaded(data: CookBookMenuDetail)

    fun onError()
}
