/*
 * Robolectric tests of the weather views on MainActivity. The success test waits until each view
 * shows the expected city, temperature, condition and detail text. The failure test points
 * http.proxyPort at a port with no listener and expects the weather_failed string instead.
 * ApiServerRule is started once, before the tests.
 */
package com.weather.app;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import cm.largeboard.ApiServerRule;
import cm.largeboard.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServerRule.start();
    }

    /**
     * Polls up to 100 times, so about 5 seconds. It returns the text the view has at the end,
     * matched or not, so a timed-out assert shows the actual value.
     */
    private static String await(Activity a, int id, String text) throws InterruptedException {
        TextView view = a.findViewById(id);
        for (int i = 0; i < 100 && !text.contentEquals(view.getText()); i++) {
            // The real sleep gives work off the main thread time to finish, and idle then runs
            // what it posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void showsWeatherFromWeatherCheck() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("北京", await(a, R.id.tv_weather_city, "北京"));
        assertEquals("26°", await(a, R.id.tv_weather_temperature, "26°"));
        assertEquals("晴", await(a, R.id.tv_weather_text, "晴"));
        // The expected detail is built from the same format resource the screen uses, so only the
        // two values are fixed here.
        String detail = a.getString(R.string.weather_detail, "40%", "东南风2级");
        assertEquals(detail, await(a, R.id.tv_weather_detail, detail));
    }

    @Test
    public void showsFailureWhenRequestFails() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // The try-with-resources closes the socket before the activity starts, so the chosen port
        // is free and nothing listens on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            String failed = a.getString(R.string.weather_failed);
            assertEquals(failed, await(a, R.id.tv_weather_text, failed));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
