package cm.largeboard.core.app;

import android.app.Application;

import app.scene.SceneConfigManager;
import cm.largeboard.core.MyFactory;

/**
 * Gives the factory its context and sets up the scene config with its defaults, unless a cloud
 * config has already done so.
 */
public class AppMgr implements IAppMgr {

    @Override
    public void init(Application application) {
        MyFactory factory = MyFactory.getInstance();
        if (factory.getContext() == null) {
            factory.setContext(application);
        }
        SceneConfigManager sceneConfig = factory.createInstance(SceneConfigManager.class);
        if (sceneConfig.getDefaultScenes() == null) {
            sceneConfig.init();
        }
    }
}
