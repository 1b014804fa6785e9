// Stand-in for the maker's cm.lib SDK: JSON helpers and the factories that build parsed objects.
package cm.lib.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cm.lib.core.in.ICMFactory;

public class UtilsJson {
    private static final List<ICMFactory> sFactories = new CopyOnWriteArrayList<>();

    public static void addFactory(ICMFactory factory) {
        if (factory != null && !sFactories.contains(factory)) {
            sFactories.add(factory);
        }
    }

    public static void JsonSerialization(JSONObject json, String key, String value) {
        if (json == null || key == null) return;
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static boolean JsonUnserialization(JSONObject json, String key, boolean defaultValue) {
        if (json == null || !json.has(key)) return defaultValue;
        return json.optBoolean(key, defaultValue);
    }

    /**
     * Appends the items of the array under key to list: as text for String, else each object built
     * by the first added factory that knows the type and filled by its Deserialization(JSONObject)
     * method. No caller passes argTypes or args.
     */
    public static <T> void JsonUnserialization(JSONObject json, String key, List<T> list,
                                               Class<T> type, Class<?>[] argTypes, Object[] args) {
        JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array == null || list == null || type == null) return;
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (type == String.class && item != null && item != JSONObject.NULL) {
                list.add(type.cast(String.valueOf(item)));
            } else if (item instanceof JSONObject) {
                T obj = build(type, (JSONObject) item);
                if (obj != null) list.add(obj);
            }
        }
    }

    private static <T> T build(Class<T> type, JSONObject item) {
        for (ICMFactory factory : sFactories) {
            T obj = factory.createInstance(type);
            if (obj == null) continue;
            try {
                obj.getClass().getMethod("Deserialization", JSONObject.class).invoke(obj, item);
            } catch (ReflectiveOperationException e) {
                return null;
            }
            return obj;
        }
        return null;
    }
}
