// Stand-in for the maker's weather SDK: the weather server's addresses.
package com.weather.lib.core.net;

public class WeatherApi {
    /** The weather check URL, set by the app at start. */
    public static String hostWeatherCheck;
}
