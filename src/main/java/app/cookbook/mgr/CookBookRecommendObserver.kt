/*
 * Receives recommendation results from the manager: a first load, an update, or an error.
 */
package app.cookbook.mgr

import cm.cookbook.bean.CookBookRecommendBean

interface CookBookRecommendObserver {
    fun onRecommendLoaded(mData: CookBookRecommendBean)

    fun onRecommendUpdated(mData: CookBookRecommendBean)

    fun onError()
}
