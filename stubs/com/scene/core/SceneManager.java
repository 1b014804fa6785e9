// Stand-in for the maker's scene SDK: which scenes run and how often, from the app's provider.
package com.scene.core;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class SceneManager {
    private static final long DEFAULT_INTERVAL = 30 * 60 * 1000L;
    private static ConfigProvider sConfigProvider;

    public static void init(Context context) {
    }

    public static void setConfigProvider(ConfigProvider provider) {
        sConfigProvider = provider;
    }

    public static List<String> getSceneList() {
        List<String> list = sConfigProvider == null ? null : sConfigProvider.getSceneList();
        return list == null ? Collections.emptyList() : list;
    }

    public static long getSceneInterval(String type) {
        Long interval = sConfigProvider == null ? null : sConfigProvider.getSceneInterval(type);
        return interval == null ? DEFAULT_INTERVAL : interval;
    }

    public interface ConfigProvider {
        Long getSceneInterval(String type);

        List<String> getSceneList();
    }
}
