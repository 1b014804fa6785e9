/*
 * Verifies application startup against the local API server. The fetched remote config sets the
 * money flag and the scene list and intervals. Factories expose the expected host, channel and
 * splash timeout. The device id survives re-initialisation, and permission requests wait for
 * storage permission. A keep-alive service is started with its foreground notification. The second
 * test checks loadConfig with a stored config and with none.
 */
package cm.largeboard;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.ProcessMgr;
import app.water.reminder.core.ComponentFactory;
import cm.largeboard.core.config.ISceneConfig;
import cm.largeboard.core.id.UtilsIdGenerator;
import cm.lib.alive.AliveService;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsMMkv;
import cm.logic.CMLogicFactory;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.core.splash.SplashMgr;
import com.scene.core.SceneManager;
import com.setting.core.SettingManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HApplicationTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once per JVM; it points the JVM HTTP proxy at the server so the app's plain-HTTP
        // requests reach it.
        ApiServerRule.start();
    }

    @Test
    public void startWiresModulesAndLoadsFetchedConfig() throws Exception {
        HApplication app = (HApplication) RuntimeEnvironment.getApplication();
        // Config and flag are reset first so the loop waits for a fresh fetch, and hideMoney
        // becoming true can only come from the fetched config.
        SettingManager.parseConfig(null);
        SettingManager.hideMoney = false;
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper so fetch
        // callbacks run.
        for (int i = 0; i < 100 && SettingManager.getConfig() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(SettingManager.hideMoney);
        assertEquals(Arrays.asList("cool", "battery"), SceneManager.getSceneList());
        assertEquals(3600000L, SceneManager.getSceneInterval("battery"));
        // "other" is not in the scene list, so it gets 1,800,000 ms (30 minutes) while battery
        // keeps its own 3,600,000 ms.
        assertEquals(1800000L, SceneManager.getSceneInterval("other"));

        List<ISceneConfig> parsed = new ArrayList<>();
        // A JSON interval_time of 5 must arrive as a Long in the parsed scene config.
        UtilsJson.JsonUnserialization(new JSONObject("{\"s\":[{\"interval_time\":5}]}"), "s", parsed, ISceneConfig.class, null, null);
        assertEquals(Long.valueOf(5), parsed.get(0).getIntervalTime());

        assertEquals("news.company-host.example", SettingManager.getHost());
        assertTrue(SettingManager.getAppInfoProvider() instanceof AppInfoProvider);
        assertEquals(5000L, ((SplashMgr) CMLogicFactory.getInstance().createInstance(ISplashMgr.class)).getTimeoutMs());
        assertEquals("weather", ComponentFactory.getInstance().createInstance(ProcessMgr.class).getChannel());

        String id = UtilsMMkv.getString("device_id");
        assertFalse(id.isEmpty());
        // Running init again must keep the stored id, not generate a new one.
        UtilsIdGenerator.init();
        assertEquals(id, UtilsMMkv.getString("device_id"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(app.getSharedPreferences("task_switch", 0).contains("enabled"));
        boolean[] granted = {false};
        // Without storage permission the callback is not run. After the grant the second request
        // runs it before returning.
        SettingManager.requestPermission(activity, () -> granted[0] = true);
        assertFalse(granted[0]);
        shadowOf(app).grantPermissions(Constants.INSTANCE.getVALUE_STORAGE_PERMISSIONS());
        SettingManager.requestPermission(activity, () -> granted[0] = true);
        assertTrue(granted[0]);

        // Advancing two seconds of main-looper time lets the delayed start of the keep-alive
        // service happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AliveService.class.getName(), service.getComponent().getClassName());
        Notification notification = service.getParcelableExtra(AliveService.EXTRA_NOTIFICATION);
        assertEquals(app.getString(R.string.photo_title), notification.extras.getString(Notification.EXTRA_TITLE));
        // Starting the service with the captured intent makes it go foreground with the same
        // notification carried in the extra.
        AliveService alive = Robolectric.buildService(AliveService.class, service).create().startCommand(0, 1).get();
        assertEquals(notification, shadowOf(alive).getLastForegroundNotification());
    }

    @Test
    public void loadConfigUsesStoredConfigAndSkipsWithoutOne() throws Exception {
        HApplication app = (HApplication) RuntimeEnvironment.getApplication();
        SharedPreferences stored = app.getSharedPreferences("cm_logic_config", 0);
        // Waits up to about five seconds for startup to store its fetched config, so the write
        // below is not overwritten.
        for (int i = 0; i < 100 && !stored.contains("config"); i++) {
            Thread.sleep(50);
        }
        // A tab list containing "money" must turn hideMoney off.
        String money = "{\"config\":{\"tab_list\":[\"weather\",\"money\"]}}";
        stored.edit().putString("config", money).commit();
        SettingManager.hideMoney = true;
        app.loadConfig(true);
        assertFalse(SettingManager.hideMoney);
        assertEquals(money, SettingManager.getConfig().toString());

        // With nothing stored, loadConfig leaves the config null and hideMoney unchanged.
        stored.edit().clear().commit();
        SettingManager.parseConfig(null);
        SettingManager.hideMoney = true;
        app.loadConfig(true);
        assertNull(SettingManager.getConfig());
        assertTrue(SettingManager.hideMoney);
    }
}
