/*
 * Contract for scene and feature settings. The string constants name the scenes used as tab list
 * entries, and the methods expose the parsed flags, scene configs and tab checks. parseConfig is
 * the only method that feeds them from JSON.
 */
package app.scene;

import cm.largeboard.core.config.ISceneConfig;
import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import java.util.List;

import org.json.JSONObject;

public interface SceneConfigManager extends ICMMgr, ICMObserver {

    String NEWS_SCENE = "news";
    String VIDEO_SCENE = "video";
    String PHOTO_SCENE = "photo";
    String NOVEL_SCENE = "novel";
    String JOKE_SCENE = "joke";
    String WEATHER_SCENE = "weather";
    String MONEY_SCENE = "money";
    String SPORTS_SCENE = "sports";
    String CALLSHOW_SCENE = "callshow";
    String PEDOMETER_SCENE = "pedometer";
    String IDIOM_SCENE = "idiom";
    String ANSWER_SCENE = "answer";
    String LEARNING_SCENE = "learning";
    String DRINK_SCENE = "drink";
    String BRAIN_SCENE = "brain";
    String COOK_SCENE = "cook";

    void init();

    /**
     * AppSceneConfig returns null for a name that was not parsed.
     */
    ISceneConfig getSceneConfig(String name);

    List<String> getScenes();

    List<String> getDefaultScenes();

    boolean hasVideo();

    boolean hasJoke();

    boolean hasWeather();

    boolean hasMoney();

    boolean hasNews();

    boolean hasNovel();

    boolean isBaiduEnabled();

    boolean isAlertCloseEnabled();

    int getAlertCloseDelay();

    boolean isDailyCashoutShown();

    /**
     * Random on each call in AppSceneConfig, so repeated calls can differ.
     */
    boolean isAlertCloseAdRandomHit();

    boolean isScrapingCardShown();

    boolean isLuckyWheelShown();

    boolean isInstalledLongEnough();

    boolean isKsVideoEnabled();

    String getBaiduNewsType();

    /**
     * AppSceneConfig keeps earlier values for every key the given object lacks.
     */
    void parseConfig(JSONObject jsonObject);

    boolean isAdAllowedInChannel();

    boolean isMainCleanEnabled();

    boolean isShowGame();

    boolean isRewardVideoHidden();

    boolean isAppTaskEnabled();

    boolean isSceneEnabled();
}
