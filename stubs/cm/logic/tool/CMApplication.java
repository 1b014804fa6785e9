// Stand-in for the maker's cm.logic SDK: the application base that loads the cloud config.
package cm.logic.tool;

import android.app.Application;

import cm.lib.CMLibFactory;
import cm.lib.utils.UtilsSystem;
import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.utils.CMInitConfig;
import cm.logic.utils.UtilsLogic;

public abstract class CMApplication extends Application {
    /**
     * Loads the stored cloud config first (loadConfig(true)), then fetches a fresh one from
     * http://config.&lt;host&gt;/config and loads it (loadConfig(false)) once stored.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        CMLibFactory.setApplication(this);
        CMInitConfig initConfig = getInitConfig();
        UtilsLogic.sChannel = initConfig.getChannel();
        loadConfig(true);
        if (initConfig.isRequestConfig() && UtilsSystem.isMainProcess(this)) {
            CMLogicFactory.getInstance().createInstance(IConfigMgr.class)
                    .requestConfig("http://config." + initConfig.getHost() + "/config", () -> loadConfig(false));
        }
        requestAd();
    }

    public abstract CMInitConfig getInitConfig();

    public abstract void loadConfig(boolean isDisk);

    public abstract void requestAd();
}
