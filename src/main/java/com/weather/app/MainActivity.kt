package com.weather.app

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.R
import com.weather.app.main.home.HomeFragment

/** The weather screen opened from the weather shortcut; it hosts [HomeFragment]. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.weather_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.weather_container, HomeFragment())
                .commit()
        }
    }
}
