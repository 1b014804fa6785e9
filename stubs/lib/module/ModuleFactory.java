// Stand-in for the maker's module SDK: its factory.
package lib.module;

import cm.lib.core.im.CMFactory;
import lib.module.config.IModuleConfig;
import lib.module.config.ModuleConfig;

public class ModuleFactory extends CMFactory {
    private static final ModuleFactory sInstance = new ModuleFactory();

    private ModuleFactory() {
        register(IModuleConfig.class, ModuleConfig.class);
    }

    public static ModuleFactory getInstance() {
        return sInstance;
    }
}
