/*
 * Answers SceneManager queries from the SceneConfigManager instance that MyFactory creates.
 * getSceneInterval returns 1800000L when the type has no config or its interval is null.
 * getSceneList returns the manager's default scenes.
 */
package cm.largeboard

import cm.largeboard.core.MyFactory
import app.scene.SceneConfigManager
import com.scene.core.SceneManager

class SceneConfigProvider : SceneManager.ConfigProvider {

    override fun getSceneInterval(type: String): Long? {
        val sceneConfig = MyFactory.getInstance().createInstance(SceneConfigManager::class.java)
        return sceneConfig.getSceneConfig(type)?.getIntervalTime() ?: 1800000L
    }

    override fun getSceneList(): List<String> {
        return MyFactory.getInstance().createInstance(SceneConfigManager::class.java).defaultScenes
    }

}
