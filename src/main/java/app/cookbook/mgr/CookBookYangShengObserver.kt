/*
 * Receives YangSheng manager results: the loaded menu, one channel's detail, or an error.
 */
package app.cookbook.mgr

import cm.cookbook.bean.CookBookYangSheng
import cm.cookbook.bean.CookBookYangShengDetail

interface CookBookYangShengObserver {
    fun onYangShengLoaded(mData: CookBookYangSheng)

    fun onDetailLoaded(mData: CookBookYangShengDetail)

    fun onError()
}
