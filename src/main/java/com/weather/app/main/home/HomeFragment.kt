/*
 * Shows today's weather. Once the view exists, it sizes four text views and posts one request,
 * with an empty parameter map, to the weather check host. It then fills the views from the reply's
 * data object. If the reply fails to parse, lacks data or carries a code other than 0, only the
 * weather text changes, to the failure string. A reply that arrives after the view was replaced is
 * dropped.
 */
package com.weather.app.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.channel.HttpClient
import app.channel.NetUtils
import app.cookbook.utils.setTextSize
import cm.largeboard.R
import com.weather.lib.core.net.WeatherApi
import org.json.JSONObject

/**
 * Today's weather, as the weather check returns it:
 * {"code":0,"data":{"city":..,"temperature":..,"weather":..,"humidity":..,"wind":..}}.
 */
class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_weather_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val city = view.findViewById<TextView>(R.id.tv_weather_city)!!
        val temperature = view.findViewById<TextView>(R.id.tv_weather_temperature)!!
        val text = view.findViewById<TextView>(R.id.tv_weather_text)!!
        val detail = view.findViewById<TextView>(R.id.tv_weather_detail)!!
        city.setTextSize(R.dimen.weather_text)
        temperature.setTextSize(R.dimen.weather_temperature_text)
        text.setTextSize(R.dimen.weather_text)
        detail.setTextSize(R.dimen.main_tab_text)
        HttpClient.post(WeatherApi.hostWeatherCheck, emptyMap()) { response ->
            if (getView() !== view) return@post
            val root = runCatching { JSONObject(NetUtils.readBody(response)) }.getOrNull()
            // A missing code reads as -1, so only an explicit 0 together with a data object counts
            // as success.
            val weather = root?.takeIf { it.optInt("code", -1) == 0 }?.optJSONObject("data")
            if (weather == null) {
                text.setText(R.string.weather_failed)
                return@post
            }
            city.text = weather.optString("city")
            // optString gives an empty string for a missing key, so "23" shows as 23° and an
            // absent value as a bare °.
            temperature.text = "${weather.optString("temperature")}°"
            text.text = weather.optString("weather")
            detail.text = getString(R.string.weather_detail, weather.optString("humidity"), weather.optString("wind"))
        }
    }
}
