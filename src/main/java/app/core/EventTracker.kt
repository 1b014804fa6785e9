/*
 * Logs an analytics event through UtilsLog and builds a flat key from it. The key joins the first
 * key, an optional second key and each attribute value except show_id, separated by underscores.
 */
package app.core

import android.text.TextUtils
import cm.lib.utils.UtilsLog
import org.json.JSONException
import org.json.JSONObject

object EventTracker {

    /**
     * The attribute map becomes a JSONObject only when it is non-null, so a call without
     * attributes logs a null object.
     */
    @JvmStatic @JvmOverloads fun logEvent(key: String, key2: String = "", map: Map<String, String>? = null) {
        var jsonObject: JSONObject? = null
        if (map != null) {
            jsonObject = JSONObject()
            for (m in map) {
                jsonObject.put(m.key, m.value)
            }
        }
        UtilsLog.log(key, key2, jsonObject)
        buildEventKey(key, key2, jsonObject)
    }

    /**
     * Example: ("click", "btn", {"pos": "3"}) gives "click_btn_3", and ("click", "", null) gives
     * "click". Values are appended in the JSONObject's key iteration order.
     */
    fun buildEventKey(key1: String, key2: String?, jsonObject: JSONObject?): String {
        val builder = StringBuilder()
        builder.append(key1)
        if (!TextUtils.isEmpty(key2)) {
            builder.append("_")
            builder.append(key2)
        }
        if (jsonObject != null) {
            val it = jsonObject.keys()
            while (it.hasNext()) {
                try {
                    val key = it.next()
                    val value = jsonObject[key]
                    // The show_id value is never appended to the key.
                    if ("show_id" == key) {
                        if (value != null) {
                            HashMap<String?, String?>()[key] = value.toString()
                        }
                    } else if (value != null) {
                        builder.append("_")
                        builder.append(value.toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return builder.toString()
    }

    fun flush() {
    }
}
