/*
 * Holds the remotely supplied feature settings and per-scene configs behind SceneConfigManager.
 * init creates the scene map and the default scene list and obtains an IModuleConfig. parseConfig
 * then reads the nested config object, overwrites a field only when its key is present, replaces
 * the tab list, and finally pushes the money and novel tab flags into the module config. The
 * getters return the current field values, and the has methods test membership in tabList, which
 * getScenes fills with four defaults when it is empty.
 */
package app.scene;

import cm.largeboard.core.config.ISceneConfig;
import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsInstall;
import cm.lib.utils.UtilsJson;
import cm.logic.utils.UtilsLogic;

import cm.largeboard.core.MyFactory;

import lib.module.ModuleFactory;
import lib.module.config.IModuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppSceneConfig extends CMObserver implements SceneConfigManager {

    /**
     * Becomes false only when parseConfig finds UtilsLogic.sChannel in no_ad_channel_list; a
     * failed parse of that list leaves it unchanged.
     */
    public boolean adAllowedInChannel = true;

    /**
     * Keyed by the member names of the config object; null until init.
     */
    public Map<String, ISceneConfig> sceneConfigs;
    public boolean baiduEnabled;
    public boolean alertCloseEnabled = true;
    public int alertCloseDelay;
    public boolean showDailyCashout;
    /**
     * Chance used by isAlertCloseAdRandomHit; values of 1 or more always hit.
     */
    public double alertCloseAdRate = 0.0;
    public boolean alipayEnabled = false;
    /**
     * Compared with UtilsInstall.getInstalledTime, so it shares that method's unit; the default 0
     * lets any non-negative install time pass.
     */
    public long alertCloseSleep;
    public boolean showScrapingCard;
    public boolean showLuckyWheel;
    public String baiduNewsType = "baidu";
    public boolean mainCleanEnabled = true;
    public boolean showGame = false;
    public boolean hideRewardVideo = false;
    public boolean ksVideoEnabled = true;

    /**
     * Set by init to cool and battery and never touched by parseConfig.
     */
    public List<String> defaultScenes;

    public boolean adsEnabledFlag = false;
    public boolean sceneEnabledFlag = true;
    public boolean tabSwitchFlag = false;
    public boolean newsCardFlag = true;
    public boolean videoCardFlag = false;
    public boolean jokeCardFlag = true;
    public boolean weatherCardFlag = true;

    /**
     * Empty until parseConfig or getScenes fills it, so the has methods report false before either
     * runs.
     */
    public List<String> tabList = new ArrayList<>();
    public boolean appTaskEnabled = true;

    /**
     * Null until init; parseConfig writes the money and novel flags to it.
     */
    public IModuleConfig moduleConfig;

    /**
     * Must run before parseConfig or getSceneConfig, because both dereference sceneConfigs and
     * moduleConfig.
     */
    @Override
    public void init() {
        // Calling init again discards every scene parsed so far.
        sceneConfigs = new HashMap<>();
        defaultScenes = new ArrayList<>();
        defaultScenes.add("cool");
        defaultScenes.add("battery");

        moduleConfig = ModuleFactory.getInstance().createInstance(IModuleConfig.class);
    }

    @Override
    public boolean isAppTaskEnabled() {
        return appTaskEnabled;
    }

    @Override
    public boolean isSceneEnabled() {
        return sceneEnabledFlag;
    }


    @Override
    public ISceneConfig getSceneConfig(String name) {
        return sceneConfigs.get(name);
    }

    @Override
    public List<String> getDefaultScenes() {
        // Returns the live list, so a caller's changes show in later calls.
        return defaultScenes;
    }

    @Override
    public List<String> getScenes() {
        // Only an empty list is filled, so a parsed non-empty tab_list wins. The defaults go into
        // tabList itself, so afterwards hasNews, hasJoke and hasWeather turn true while hasVideo
        // stays false.
        if (tabList.size() == 0) {
            tabList.add(SceneConfigManager.NEWS_SCENE);
            tabList.add(SceneConfigManager.PHOTO_SCENE);
            tabList.add(SceneConfigManager.JOKE_SCENE);
            tabList.add(SceneConfigManager.WEATHER_SCENE);
        }
        return tabList;
    }

    @Override
    public boolean hasNews() {
        return tabList.contains(SceneConfigManager.NEWS_SCENE);
    }

    @Override
    public boolean hasNovel() {
        return tabList.contains(SceneConfigManager.NOVEL_SCENE);
    }

    @Override
    public boolean hasVideo() {
        return tabList.contains(SceneConfigManager.VIDEO_SCENE);
    }

    @Override
    public boolean hasJoke() {
        return tabList.contains(SceneConfigManager.JOKE_SCENE);
    }

    @Override
    public boolean hasWeather() {
        return tabList.contains(SceneConfigManager.WEATHER_SCENE);
    }

    @Override
    public boolean hasMoney() {
        return tabList.contains(SceneConfigManager.MONEY_SCENE);
    }

    @Override
    public boolean isRewardVideoHidden() {
        return hideRewardVideo;
    }

    @Override
    public boolean isBaiduEnabled() {
        return baiduEnabled;
    }

    @Override
    public boolean isAlertCloseEnabled() {
        return alertCloseEnabled;
    }

    @Override
    public int getAlertCloseDelay() {
        return alertCloseDelay;
    }

    @Override
    public boolean isDailyCashoutShown() {
        return showDailyCashout;
    }

    @Override
    public boolean isAlertCloseAdRandomHit() {
        // Math.random returns a value in [0, 1), so a rate of 0.25 hits on about one call in four,
        // while the default 0.0 hits only when it returns exactly zero.
        return Math.random() <= alertCloseAdRate;
    }


    @Override
    public boolean isScrapingCardShown() {
        return showScrapingCard;
    }

    @Override
    public boolean isLuckyWheelShown() {
        return showLuckyWheel;
    }

    @Override
    public boolean isInstalledLongEnough() {
        return UtilsInstall.getInstalledTime(MyFactory.getInstance().getContext()) >= alertCloseSleep;
    }

    @Override
    public boolean isKsVideoEnabled() {
        return ksVideoEnabled;
    }

    @Override
    public String getBaiduNewsType() {
        return baiduNewsType;
    }


    @Override
    public boolean isAdAllowedInChannel() {
        return adAllowedInChannel;
    }

    @Override
    public boolean isMainCleanEnabled() {
        return mainCleanEnabled;
    }

    @Override
    public boolean isShowGame() {
        return showGame;
    }

    @Override
    public void parseConfig(JSONObject object) {
        // Without a config member the call changes nothing.
        if (object.has("config")) {
            try {
                JSONObject configObject = object.getJSONObject("config");

                try {
                    List<String> noAdChannels = new ArrayList<>();
                    UtilsJson.JsonUnserialization(configObject, "no_ad_channel_list", noAdChannels, String.class, null, null);
                    // A null channel always allows ads; for example, channel X with the list [X,
                    // Y] gives false.
                    adAllowedInChannel = UtilsLogic.sChannel == null || !noAdChannels.contains(UtilsLogic.sChannel);
                } catch (Exception e) {
                }

                try {
                    // Every object value is stored as a scene; other values, such as a boolean
                    // flag, are skipped. Entries from earlier calls are kept, and same-named ones
                    // are replaced.
                    Iterator<String> keys = configObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONObject sceneObj = configObject.optJSONObject(key);
                        if (sceneObj == null) continue;
                        // The ISceneConfig obtained from MyFactory.createInstance reads its own
                        // fields from the scene object through Deserialization.
                        ISceneConfig sceneConfig = MyFactory.getInstance().createInstance(ISceneConfig.class);
                        sceneConfig.Deserialization(sceneObj);
                        sceneConfigs.put(key, sceneConfig);
                    }

                } catch (Exception e) {
                }

                // These get reads throw JSONException when a present value has the wrong type,
                // which leaves for the outer catch and skips every later setting, the tab list and
                // the module config update.
                if (configObject.has("baidu_enable")) {
                    baiduEnabled = configObject.getBoolean("baidu_enable");
                }
                if (configObject.has("alert_close")) {
                    alertCloseEnabled = configObject.getBoolean("alert_close");
                }
                if (configObject.has("hb_alert_close_delayed")) {
                    alertCloseDelay = configObject.getInt("hb_alert_close_delayed");
                }
                if (configObject.has("show_daily_cashout")) {
                    showDailyCashout = configObject.getBoolean("show_daily_cashout");
                }
                if (configObject.has("alert_close_ad_rate")) {
                    alertCloseAdRate = configObject.getDouble("alert_close_ad_rate");
                }
                if (configObject.has("alipay_enable")) {
                    alipayEnabled = configObject.getBoolean("alipay_enable");
                }
                if (configObject.has("alert_close_ad_sleep")) {
                    alertCloseSleep = configObject.getLong("alert_close_ad_sleep");
                }
                if (configObject.has("show_scraping_card")) {
                    showScrapingCard = configObject.getBoolean("show_scraping_card");
                }
                if (configObject.has("show_lucky_wheel")) {
                    showLuckyWheel = configObject.getBoolean("show_lucky_wheel");
                }
                if (configObject.has("baidu_news_type")) {
                    // Unlike the get reads above, the opt reads coerce instead of throwing;
                    // optBoolean gives false for a value it cannot read as a boolean.
                    baiduNewsType = configObject.optString("baidu_news_type");
                }
                if (configObject.has("main_clean_enable")) {
                    mainCleanEnabled = configObject.optBoolean("main_clean_enable");
                }
                if (configObject.has("show_game")) {
                    showGame = configObject.optBoolean("show_game");
                }
                if (configObject.has("hide_reward_video")) {
                    hideRewardVideo = configObject.optBoolean("hide_reward_video");
                }

                // The current value is passed as the fallback for each of these two keys.
                ksVideoEnabled = UtilsJson.JsonUnserialization(configObject, "ks_video_enable", ksVideoEnabled);
                appTaskEnabled = UtilsJson.JsonUnserialization(configObject, "app_task_enable", appTaskEnabled);

                try {
                    // A fresh list replaces the old one on every parse that gets here, dropping
                    // earlier tabs and any defaults added by getScenes.
                    tabList = new ArrayList<>();
                    UtilsJson.JsonUnserialization(configObject, "tab_list", tabList, String.class, null, null);
                } catch (Exception e) {
                }

                // Runs after the tab list is rebuilt so the module config sees the new tabs; a
                // null moduleConfig, left by skipping init, lands in the catch below.
                moduleConfig.setMoneyEnabled(hasMoney());
                moduleConfig.setNovelEnabled(hasNovel());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
