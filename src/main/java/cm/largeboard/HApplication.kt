/*
 * Boots the app: it registers module factories and hosts, runs the base CMApplication startup, and
 * then, only in the main process, initializes storage, process management, splash, the app
 * manager, settings and scene providers, and a foreground keep-alive service. loadConfig feeds
 * each fetched config into SceneConfigManager and SettingManager. The companion object exposes the
 * running instance and sets the pull-to-refresh defaults once, when the class loads.
 */
package cm.largeboard

import android.content.BroadcastReceiver
import android.content.Context
import app.news.AppFactory
import cm.largeboard.core.MyFactory
import cm.largeboard.core.app.IAppMgr
import app.scene.SceneConfigManager
import cm.largeboard.core.id.UtilsIdGenerator
import app.observer.api.AppStateManager
import cm.largeboard.module.notification.NotificationHelper
import cm.largeboard.utils.PermissionHelper
import cm.lib.CMLibFactory
import cm.lib.utils.UtilsAlive
import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsSystem
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.core.splash.ISplashMgr
import cm.logic.tool.CMApplication
import cm.logic.utils.CMInitConfig
import cm.logic.utils.UtilsLogic
import app.water.reminder.core.ComponentFactory
import app.activity.ProcessMgr
import app.water.reminder.core.db.BoxStoreProvider
import common.router.ClickRouter
import com.scene.core.SceneManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.setting.core.SettingManager
import com.setting.core.factory.SettingFactory
import com.tool.core.ToolInitializer
import com.tool.core.factory.ToolFactory
import com.weather.lib.core.WeatherFactory
import com.weather.lib.core.net.WeatherApi

class HApplication : CMApplication() {

    companion object {
        @JvmStatic
        lateinit var instance: HApplication
            private set

        /**
         * Runs once when the companion is first initialized, before any refresh layout exists.
         * Every SmartRefreshLayout therefore gets a white classic header and a classic footer
         * unless it sets its own.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout?.setPrimaryColorsId(android.R.color.white)
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Local logging is switched off at the earliest application hook, before onCreate.
        UtilsLogic.setIsLocalLogOn(this, false)
    }

    override fun getInitConfig(): CMInitConfig {
        return CMInitConfig(
            true,
            "company-host.example",
            "YOUR_AES_KEY",
            "OPPO",
            "campaign_1",
            "word_y3", false
        )
    }

    /**
     * Does nothing when getConfig returns null. The scene config is parsed before hasMoney is
     * read, because hideMoney is derived from it. initBizModule runs on each loaded config, in
     * addition to its call from onCreate.
     */
    override fun loadConfig(isDisk: Boolean) {
        val config = CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java).getConfig()

        config?.let {

            val sceneConfig = MyFactory.getInstance().createInstance(SceneConfigManager::class.java).apply {
                init()
                parseConfig(it)
            }
            SettingManager.hideMoney = !sceneConfig.hasMoney()

            SettingManager.parseConfig(it)
            initBizModule()
        }
    }

    override fun onCreate() {
        // Assigned first, so code reached during the rest of startup can already use
        // HApplication.instance.
        instance = this
        WeatherFactory.setApplication(this)
        // Each module factory is registered with UtilsJson right after it receives the
        // application.
        UtilsJson.addFactory(WeatherFactory.getInstance())
        SettingFactory.setApplication(this)
        UtilsJson.addFactory(SettingFactory.getInstance())

        MyFactory.getInstance().setContext(this)
        UtilsJson.addFactory(MyFactory.getInstance())

        ToolFactory.setApplication(this)
        CMLibFactory.setApplication(this)
        ClickRouter.HostProvider.init("news.company-host.example", this)
        SceneManager.init(this)
        WeatherApi.hostWeatherCheck = "http://api1.tools-host.example/api/v7/weather/cy/com.example.weather"

        SettingManager.setHost("news.company-host.example")

        // The base startup runs only after all factories and hosts above are set up.
        super.onCreate()
        // Secondary processes stop after the base startup; everything in this block runs only in
        // the main process.
        if (UtilsSystem.isMainProcess(this)) {
            ToolInitializer.init()
            BoxStoreProvider.init(this)
            ComponentFactory.getInstance().createInstance(ProcessMgr::class.java)
                .init(this, "weather")

            AppFactory.init(this, "news.company-host.example")
            app.core.AppFactory.instance.application = this

            val splash = CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java)
            splash.init(5000L)
            splash.setCustomActivityList(ArrayList())

            MyFactory.sInstance.createInstance(IAppMgr::class.java).init(this)

            initEmpty()

            UtilsIdGenerator.init()
            initBizModule()

            // Forwards the activity and its callback to PermissionHelper together with the storage
            // permission set from Constants.
            SettingManager.setPermissionRequester { activity, block ->
                PermissionHelper.requestPermissions(activity, Constants.VALUE_STORAGE_PERMISSIONS, block)
            }

            // The providers are registered only after the modules they serve were initialized
            // above.
            SettingManager.setAppInfoProvider(AppInfoProvider())
            SceneManager.setConfigProvider(SceneConfigProvider())


            startKeepAliveService()
        }
    }

    fun startKeepAliveService() {
        UtilsAlive.startForegroundService(this, 2000L, NotificationHelper.createNotification(), true)
    }

    private fun initEmpty() {

    }

    fun initBizModule() {
        MyFactory.sInstance.createInstance(AppStateManager::class.java).init()
    }

    override fun requestAd() {

    }

    /**
     * Any exception from unregistering, such as a receiver that was never registered, is only
     * printed instead of reaching the caller.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        try {
            super.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
