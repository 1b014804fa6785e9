package cm.largeboard.core.app;

import android.app.Application;

import app.scene.SceneConfigManager;
import cm.largeboard.core.MyFactory;

/**
 * Sets up the scene config with its defaults, unless a cloud config has already done so.
 */
public class AppMgr implements IAppMgr {

    @Override
    public void init(Application application) {
        SceneConfigManager sceneConfig = MyFactory.getInstance().createInstance(SceneConfigManager.class);
        if (sceneConfig.getDefaultScenes() == null) {
            sceneConfig.init();
        }
    }
}
