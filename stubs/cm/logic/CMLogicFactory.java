// Stand-in for the maker's cm.logic SDK: its factory.
package cm.logic;

import cm.lib.core.im.CMFactory;
import cm.logic.core.config.ConfigMgr;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.core.splash.SplashMgr;

public class CMLogicFactory extends CMFactory {
    private static final CMLogicFactory sInstance = new CMLogicFactory();

    private CMLogicFactory() {
        register(IConfigMgr.class, ConfigMgr.class);
        register(ISplashMgr.class, SplashMgr.class);
    }

    public static CMLogicFactory getInstance() {
        return sInstance;
    }
}
