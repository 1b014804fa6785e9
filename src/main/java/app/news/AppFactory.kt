/*
 * Records which implementation class backs each cookbook manager interface in the CMFactory map,
 * and holds the application and server URL that other code reads. One instance is built when the
 * companion loads, and its init block fills the map at that time. init must run before ApiConfig
 * is first used, since ApiConfig copies serverUrl once, and before application is read, since it
 * is lateinit.
 */
package app.news

import android.app.Application
import app.cookbook.listener.CookBookChangeMgr
import app.cookbook.listener.CookBookMenuNotifier
import app.cookbook.mgr.CookBookMenuMgr
import app.cookbook.mgr.CookBookRecommendMgr
import app.cookbook.mgr.CookBookYangShengMgr
import app.cookbook.mgr.MenuPresenter
import app.cookbook.mgr.RecommendPresenter
import app.cookbook.mgr.YangShengPresenter
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import java.util.HashMap

class AppFactory : CMFactory() {
    init {
        // A new map replaces any earlier one before the four registrations go in.
        mCMFactoryInterfaceMap = HashMap()
        registerImplementation(
            CookBookChangeMgr::class.java,
            CookBookMenuNotifier::class.java
        )

        registerImplementation(
            CookBookRecommendMgr::class.java,
            RecommendPresenter::class.java
        )

        registerImplementation(
            CookBookMenuMgr::class.java,
            MenuPresenter::class.java
        )
        registerImplementation(CookBookYangShengMgr::class.java, YangShengPresenter::class.java)
    }

    private fun <T : ICMObj> registerImplementation(
        interfaceClass: Class<T>,
        vararg implementations: Class<out T>,
    ) {
        // Each implementation class is paired with a null slot at the same index, e.g. one class
        // gives one null slot.
        val map = CMFactoryImplementMap(
            implementations.copyOf(),
            Array<ICMObj?>(implementations.size) { null },
        )
        mCMFactoryInterfaceMap[interfaceClass] = map
    }

    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    companion object {
        var serverUrl: String = ""

        private val INSTANCE = AppFactory()

        val sharedInstance get() = INSTANCE

        @JvmStatic
        fun getInstance() = sharedInstance
        val application
            get() = sharedInstance.application

        fun init(
            application: Application,
            url: String
        ) {
            sharedInstance.application = application
            // Set after application, but ApiConfig reads it only on first use, so it must be
            // called before any URL is built.
            serverUrl = url
        }
    }

    fun initHealthModule() {
        // CookBookChangeMgr was registered with CookBookMenuNotifier in the init block.
        val changeMgr = sharedInstance.createInstance(CookBookChangeMgr::class.java)
        changeMgr.notifyChanged()
    }
}
