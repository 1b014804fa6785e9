// Stand-in for the maker's module SDK: which optional modules are on.
package lib.module.config;

import cm.lib.core.in.ICMMgr;

public interface IModuleConfig extends ICMMgr {
    void setMoneyEnabled(boolean enabled);

    void setNovelEnabled(boolean enabled);

    boolean isMoneyEnabled();

    boolean isNovelEnabled();
}
