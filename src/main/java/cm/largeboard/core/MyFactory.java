/*
 * Registers six type-to-class pairs in the constructor, so they exist as soon as the eager
 * sInstance is built when the class loads. Callers such as AppMgr then ask
 * getInstance().createInstance for a type. The context is separate state: it stays null until
 * setContext is called, and getContext returns whatever was stored last.
 */
package cm.largeboard.core;

import android.content.Context;

import app.config.core.module.MainModule;
import app.config.core.wechat.WechatService;
import app.config.core.wechat.WechatServiceImpl;
import app.observer.AppStateObserver;
import app.observer.api.AppStateManager;
import app.scene.AppSceneConfig;
import app.scene.SceneConfigManager;
import cm.largeboard.core.app.AppMgr;
import cm.largeboard.core.app.IAppMgr;
import cm.largeboard.core.config.ISceneConfig;
import cm.largeboard.core.config.SceneConfig;
import cm.largeboard.core.module.MainModuleImpl;
import cm.lib.core.im.CMFactory;

/**
 * The app's own factory: hands out the scene config, app state, app, main module and WeChat
 * managers, and holds the application context.
 */
public class MyFactory extends CMFactory {

    /**
     * Public, and also returned by getInstance; both give the same object.
     */
    public static final MyFactory sInstance = new MyFactory();

    private Context context;

    public static MyFactory getInstance() {
        return sInstance;
    }

    private MyFactory() {
        register(SceneConfigManager.class, AppSceneConfig.class);
        register(ISceneConfig.class, SceneConfig.class);
        register(AppStateManager.class, AppStateObserver.class);
        register(IAppMgr.class, AppMgr.class);
        register(MainModule.class, MainModuleImpl.class);
        register(WechatService.class, WechatServiceImpl.class);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
