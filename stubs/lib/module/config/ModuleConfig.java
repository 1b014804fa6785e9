// Stand-in for the maker's module SDK: the IModuleConfig implementation.
package lib.module.config;

public class ModuleConfig implements IModuleConfig {
    private volatile boolean mMoneyEnabled;
    private volatile boolean mNovelEnabled;

    @Override
    public void setMoneyEnabled(boolean enabled) {
        mMoneyEnabled = enabled;
    }

    @Override
    public void setNovelEnabled(boolean enabled) {
        mNovelEnabled = enabled;
    }

    @Override
    public boolean isMoneyEnabled() {
        return mMoneyEnabled;
    }

    @Override
    public boolean isNovelEnabled() {
        return mNovelEnabled;
    }
}
