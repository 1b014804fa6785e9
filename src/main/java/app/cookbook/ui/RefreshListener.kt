/*
 * Forwards each pull-to-refresh to the recommend manager's refresh; the passed layout is ignored,
 * so something else must end the animation.
 */
package app.cookbook.ui

import app.cookbook.mgr.CookBookRecommendMgr
import app.news.AppFactory
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RefreshListener : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        AppFactory.getInstance().createInstance(CookBookRecommendMgr::class.java).refresh()
    }
}
