/*
 * Robolectric tests of the scene configuration. The first waits for the config manager to load the
 * config served by the local API server. It then checks the scene list, ad flags, per-scene
 * intervals and the scene list that reach the scene manager, and that opening an activity turns
 * the task switch back on. The second parses hand-written JSON directly and checks which fields
 * are taken and which keep their defaults or earlier values. It also checks how the tab list
 * drives the module config.
 */
package app.scene;

import android.app.Activity;
import android.os.Looper;

import com.scene.core.SceneManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cm.largeboard.ApiServerRule;
import cm.largeboard.core.MyFactory;
import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import lib.module.ModuleFactory;
import lib.module.config.IModuleConfig;
import lib.task.TaskSwitch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SceneConfigTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServerRule.start();
    }

    @Test
    public void cloudConfigReachesScenesProviderAndTaskSwitch() throws Exception {
        IConfigMgr store = CMLogicFactory.getInstance().createInstance(IConfigMgr.class);
        // Polls for up to about five seconds (100 × 50 ms) until a config exists; the extra sleep
        // and idle let work posted to the main thread after loading run.
        for (int i = 0; i < 100 && store.getConfig() == null; i++) Thread.sleep(50);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        SceneConfigManager config = MyFactory.getInstance().createInstance(SceneConfigManager.class);
        assertEquals(Arrays.asList("weather", "pedometer", "cook", "brain"), config.getScenes());
        assertFalse(config.isAdAllowedInChannel());
        assertTrue(config.isRewardVideoHidden());
        // Intervals are in milliseconds: one hour for battery, half an hour for news.
        assertEquals(3600000L, SceneManager.getSceneInterval("battery"));
        assertEquals(1800000L, SceneManager.getSceneInterval("news"));
        assertEquals(Arrays.asList("cool", "battery"), SceneManager.getSceneList());

        TaskSwitch.setEnabled(RuntimeEnvironment.getApplication(), false);
        Robolectric.buildActivity(Activity.class).setup();
        // Launching an activity re-enables the switch that was just turned off.
        assertTrue(TaskSwitch.isEnabled(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void parseKeepsUnnamedFieldsSkipsNonObjectScenesAndFillsTabs() throws Exception {
        AppSceneConfig config = new AppSceneConfig();
        config.init();
        config.parseConfig(new JSONObject("{\"config\":{\"cool\":{\"interval_time\":5},\"show_game\":true,"
                + "\"battery\":{\"interval_time\":7},\"app_task_enable\":false,\"tab_list\":[\"money\",\"novel\"]}}"));
        assertEquals(5L, (long) config.getSceneConfig("cool").getIntervalTime());
        assertEquals(7L, (long) config.getSceneConfig("battery").getIntervalTime());
        assertTrue(config.isShowGame());
        assertFalse(config.isAppTaskEnabled());
        // Keys absent from the JSON keep their defaults.
        assertTrue(config.isAlertCloseEnabled());
        assertEquals("baidu", config.getBaiduNewsType());
        assertEquals(Arrays.asList("money", "novel"), config.getScenes());
        IModuleConfig modules = ModuleFactory.getInstance().createInstance(IModuleConfig.class);
        // The tab list also switches on the money and novel modules in the module config.
        assertTrue(modules.isMoneyEnabled() && modules.isNovelEnabled());

        config.parseConfig(new JSONObject("{\"config\":{\"tab_list\":[]}}"));
        // An empty tab list falls back to the four default scenes and turns both modules off,
        // while show_game, absent here, keeps its earlier true.
        assertEquals(Arrays.asList("news", "photo", "joke", "weather"), config.getScenes());
        assertFalse(modules.isMoneyEnabled() || modules.isNovelEnabled());
        assertTrue(config.isShowGame());
    }
}
