// Stand-in for the maker's cm.logic SDK: its factory.
package cm.logic;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;
import cm.logic.core.config.ConfigMgr;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.core.splash.SplashMgr;

public class CMLogicFactory extends CMFactory {
    private static final CMLogicFactory sInstance = new CMLogicFactory();

    @SuppressWarnings("unchecked")
    private CMLogicFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        mCMFactoryInterfaceMap.put(IConfigMgr.class,
                new CMFactoryImplementMap<IConfigMgr>(new Class[]{ConfigMgr.class}, new ICMObj[1]));
        mCMFactoryInterfaceMap.put(ISplashMgr.class,
                new CMFactoryImplementMap<ISplashMgr>(new Class[]{SplashMgr.class}, new ICMObj[1]));
    }

    public static CMLogicFactory getInstance() {
        return sInstance;
    }
}
