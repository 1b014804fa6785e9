package com.weather.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.weather.app.main.home.HomeFragment

/** The weather screen opened from the weather shortcut; it hosts [HomeFragment]. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, HomeFragment())
                .commit()
        }
    }
}
