// Stand-in for the maker's weather SDK: its factory.
package com.weather.lib.core;

import android.app.Application;

import cm.lib.core.im.CMFactory;

public class WeatherFactory extends CMFactory {
    private static final WeatherFactory sInstance = new WeatherFactory();

    public static WeatherFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
    }
}
