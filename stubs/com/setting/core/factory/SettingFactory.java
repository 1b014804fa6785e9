// Stand-in for the maker's settings SDK: its factory.
package com.setting.core.factory;

import android.app.Application;

import cm.lib.core.im.CMFactory;

public class SettingFactory extends CMFactory {
    private static final SettingFactory sInstance = new SettingFactory();

    public static SettingFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
    }
}
