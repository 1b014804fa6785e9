// Stand-in for the maker's weather SDK: its factory and application holder.
package com.weather.lib.core;

import android.app.Application;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;

public class WeatherFactory extends CMFactory {
    private static final WeatherFactory sInstance = new WeatherFactory();
    private static Application sApplication;

    private WeatherFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
    }

    public static WeatherFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
