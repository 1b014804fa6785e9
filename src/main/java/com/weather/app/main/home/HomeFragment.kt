package com.weather.app.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cookbook.utils.setTextSize
import cm.largeboard.R
import com.weather.lib.core.net.WeatherApi
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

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
        val url = WeatherApi.hostWeatherCheck
        Thread {
            val weather = try {
                fetch(url)
            } catch (e: Exception) {
                null
            }
            view.post {
                if (getView() !== view) return@post
                if (weather == null) {
                    text.setText(R.string.weather_failed)
                    return@post
                }
                city.text = weather.optString("city")
                temperature.text = "${weather.optString("temperature")}°"
                text.text = weather.optString("weather")
                detail.text = getString(R.string.weather_detail, weather.optString("humidity"), weather.optString("wind"))
            }
        }.start()
    }

    private fun fetch(url: String): JSONObject? {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 10000
        conn.readTimeout = 10000
        try {
            if (conn.responseCode != HttpURLConnection.HTTP_OK) return null
            val root = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
            return if (root.optInt("code", -1) == 0) root.optJSONObject("data") else null
        } finally {
            conn.disconnect()
        }
    }
}
