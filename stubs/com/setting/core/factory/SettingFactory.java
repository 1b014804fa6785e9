// Stand-in for the maker's settings SDK: its factory and application holder.
package com.setting.core.factory;

import android.app.Application;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;

public class SettingFactory extends CMFactory {
    private static final SettingFactory sInstance = new SettingFactory();
    private static Application sApplication;

    private SettingFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
    }

    public static SettingFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
