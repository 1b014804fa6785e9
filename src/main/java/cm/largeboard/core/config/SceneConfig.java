/*
 * Stores one scene's interval, filled by Deserialization from that scene's JSON object and
 * returned unchanged by the getter.
 */
package cm.largeboard.core.config;

import org.json.JSONObject;

public class SceneConfig implements ISceneConfig {

    public static final String KEY_INTERVAL_TIME = "interval_time";

    private Long intervalTime;

    @Override
    public void Deserialization(JSONObject jsonObject) {
        // has() keeps a missing key as null, because optLong alone would give 0.
        intervalTime = jsonObject.has(KEY_INTERVAL_TIME) ? jsonObject.optLong(KEY_INTERVAL_TIME) : null;
    }

    @Override
    public Long getIntervalTime() {
        return intervalTime;
    }
}
