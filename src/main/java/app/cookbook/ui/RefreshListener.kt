package app.cookbook.ui

import app.cookbook.mgr.CookBookRecommendMgr
import app.news.AppFactory
import j.o.b.a.b.j_2
import j.o.b.a.f.b

class RefreshListener : b {
    /**
     * Every pull runs the manager's refresh; the event argument is unused.
     */
    override fun h(it: j_2) {
        AppFactory.getInstance().createInstance(CookBookRecommendMgr::class.java).refresh()
    }
}
