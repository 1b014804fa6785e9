// Stand-in for the maker's cm.logic SDK: the cloud config store.
package cm.logic.core.config.in;

import org.json.JSONObject;

import cm.lib.core.in.ICMMgr;

public interface IConfigMgr extends ICMMgr {
    /** The last stored cloud config, or null when none was stored. */
    JSONObject getConfig();

    /** Fetches the config from url on a background thread and stores it; then runs onLoaded on the main thread. */
    void requestConfig(String url, Runnable onLoaded);
}
