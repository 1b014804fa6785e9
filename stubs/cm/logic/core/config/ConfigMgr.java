// Stand-in for the maker's cm.logic SDK: the IConfigMgr implementation.
package cm.logic.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cm.lib.CMLibFactory;
import cm.logic.core.config.in.IConfigMgr;

public class ConfigMgr implements IConfigMgr {
    private static final String PREFS = "cm_logic_config";
    private static final String KEY_CONFIG = "config";

    @Override
    public JSONObject getConfig() {
        String text = prefs().getString(KEY_CONFIG, null);
        if (text == null) return null;
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void requestConfig(String url, Runnable onLoaded) {
        new Thread(() -> {
            try {
                String body = get(url);
                new JSONObject(body);
                prefs().edit().putString(KEY_CONFIG, body).commit();
                if (onLoaded != null) new Handler(Looper.getMainLooper()).post(onLoaded);
            } catch (IOException | JSONException e) {
                Log.w("ConfigMgr", "config request failed: " + e);
            }
        }, "cm-config").start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static SharedPreferences prefs() {
        return CMLibFactory.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
