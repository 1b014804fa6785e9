/*
 * Implements the power model over HTTP. Each request posts to a configured path and passes the
 * response's data object, or null, to a handler. requestPower caches the parsed strength in power.
 * isPowerFull and hasEnoughPower answer from that cached value.
 */
package app.core.power

import app.channel.HttpClient
import app.channel.NetUtils
import app.core.ApiConfig
import app.core.ApiConfig.getUrl
import cm.lib.core.im.CMObserver
import com.candy.chatroom.app.bean.BrainPowerBean
import com.candy.chatroom.app.bean.RequestionDayBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ReadingApiImpl : CMObserver<PowerCallback>(), PowerModel {
    /**
     * Stays null until a strength fetch succeeds. A later failed fetch keeps the previous value.
     */
    private var power: BrainPowerBean? = null

    override fun requestPower() {
        request(ApiConfig.choiceQuestionStrengthPath) { data ->
            val bean = data?.let { Gson().fromJson(it.toString(), BrainPowerBean::class.java) }
            if (bean != null) {
                power = bean
                notifyListener { it.onPowerChanged(bean) }
            }
            // Sent on success and on failure, so the button stays visible after a failed refresh
            // if an earlier fetch succeeded.
            notifyListener { it.onStartButtonVisibilityChanged(power != null) }
        }
    }

    override fun requestQuestions(done: (List<RequestionDayBean>?) -> Unit) {
        request(ApiConfig.choiceQuestionDataPath) { data ->
            val type = object : TypeToken<List<RequestionDayBean>>() {}.type
            // A response without a list array gives done null, the same as a failed request.
            done(data?.optJSONArray("list")?.let { Gson().fromJson<List<RequestionDayBean>>(it.toString(), type) })
        }
    }

    /**
     * An unknown strength counts as not full. For example, 5 of 5 is full and 4 of 5 is not.
     */
    override fun isPowerFull(): Boolean = power?.let { it.cur_strength >= it.max_strength } ?: false

    /**
     * An unknown strength counts as 0, so the answer is false until a fetch returns cur_strength
     * above 0.
     */
    override fun hasEnoughPower(): Boolean = (power?.cur_strength ?: 0) > 0

    /** Fetches the path's "data" object off the main thread and hands it (null on failure) to done on the main thread. */
    private fun request(path: String, done: (JSONObject?) -> Unit) {
        HttpClient.post(path.getUrl(), emptyMap()) {
            done(runCatching { JSONObject(NetUtils.readBody(it)).optJSONObject("data") }.getOrNull())
        }
    }
}
