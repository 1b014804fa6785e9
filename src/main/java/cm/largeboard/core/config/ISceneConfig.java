package cm.largeboard.core.config;

import cm.lib.core.in.ICMObj;

import org.json.JSONObject;

/**
 * One scene's settings, read from its object under the cloud config's "config".
 */
public interface ISceneConfig extends ICMObj {

    void Deserialization(JSONObject jsonObject);

    /**
     * Milliseconds between two shows of the scene, or null when the config names none.
     */
    Long getIntervalTime();
}
