/*
 * Keeps the task setting in step with the scene configuration. init obtains a SceneConfigManager
 * from MyFactory and registers activity lifecycle callbacks on the application. Every activity
 * creation then reads isAppTaskEnabled and passes it to TaskSwitch.setEnabled, and the other
 * callbacks do nothing. init must run before activities are created for the setting to follow
 * them, and each further call registers another callback.
 */
package app.observer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cm.largeboard.HApplication;
import cm.lib.core.im.CMObserver;

import app.observer.api.AppStateListener;
import app.observer.api.AppStateManager;
import app.scene.SceneConfigManager;
import cm.largeboard.core.MyFactory;

import lib.task.TaskSwitch;

public class AppStateObserver extends CMObserver<AppStateListener> implements AppStateManager {

    /**
     * Stays null until init runs; while null, the task is treated as enabled.
     */
    public SceneConfigManager sceneConfig;

    @Override
    public void init() {
        this.sceneConfig = MyFactory.getInstance().createInstance(SceneConfigManager.class);

        // Re-apply the task setting whenever an activity is created
        HApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                refreshState();
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    private void refreshState() {
        boolean enabled = isTaskEnabled();
        applyLaunchSetting(enabled);
    }

    private boolean isTaskEnabled() {
        // A missing config enables the task, matching AppSceneConfig's own default of true.
        return sceneConfig != null ? sceneConfig.isAppTaskEnabled() : true;
    }

    private void applyLaunchSetting(boolean enabled) {
        TaskSwitch.setEnabled(HApplication.getInstance(), enabled);
    }
}
