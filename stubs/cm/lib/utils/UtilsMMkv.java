// Stand-in for the maker's cm.lib SDK: static access to the default MMKV store.
package cm.lib.utils;

import com.tencent.mmkv.MMKV;

public class UtilsMMkv {
    public static MMKV getCustomMMkv(String id) {
        return MMKV.mmkvWithID(id);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
