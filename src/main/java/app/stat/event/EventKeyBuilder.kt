/*
 * Builds a statistics key by joining the base key, an optional config id and the values of the
 * extra JSON fields with underscores; for example key1 "red", be_conf_id "7" and extra
 * {"source":"my"} give "red_7_my".
 */
package app.stat.event

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

object EventKeyBuilder {
    const val SEPARATOR = "_"
    const val KEY_SHOW_ID = "show_id"

    /**
     * 通过 base key 和 extra 数据 生成key
     */
    fun buildKey(key1: String, be_conf_id: String?, extra_data: JSONObject?): String {
        val builder = StringBuilder(key1)
        if (!TextUtils.isEmpty(be_conf_id)) {
            builder.append(SEPARATOR).append(be_conf_id)
        }
        if (extra_data != null) {
            // Values go in the order keys() yields them, and only values, never field names, reach
            // the key.
            val iterator = extra_data.keys()
            while (iterator.hasNext()) {
                // A field whose lookup throws is skipped and the loop goes on with the next one.
                try {
                    val key = iterator.next()
                    val value = extra_data[key]
                    // show_id 不示用于生成 key
                    if (KEY_SHOW_ID == key) {
                        val data: MutableMap<String, String> = HashMap()
                        data[key] = value.toString()
                    } else {
                        builder.append(SEPARATOR).append(value.toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return builder.toString()
    }
}
