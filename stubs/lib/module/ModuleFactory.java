// Stand-in for the maker's module SDK: its factory.
package lib.module;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;
import lib.module.config.IModuleConfig;
import lib.module.config.ModuleConfig;

public class ModuleFactory extends CMFactory {
    private static final ModuleFactory sInstance = new ModuleFactory();

    @SuppressWarnings("unchecked")
    private ModuleFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        mCMFactoryInterfaceMap.put(IModuleConfig.class,
                new CMFactoryImplementMap<IModuleConfig>(new Class[]{ModuleConfig.class}, new ICMObj[1]));
    }

    public static ModuleFactory getInstance() {
        return sInstance;
    }
}
