package app.core.power

import android.os.Handler
import android.os.Looper
import app.core.ApiConfig
import app.core.ApiConfig.getUrl
import cm.lib.core.im.CMObserver
import com.candy.chatroom.app.bean.BrainPowerBean
import com.candy.chatroom.app.bean.RequestionDayBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class ReadingApiImpl : CMObserver<PowerCallback>(), PowerModel {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var power: BrainPowerBean? = null

    override fun requestPower() {
        request(ApiConfig.choiceQuestionStrengthPath) { data ->
            val bean = data?.let { Gson().fromJson(it.toString(), BrainPowerBean::class.java) }
            if (bean != null) {
                power = bean
                notifyListener { it.onPowerChanged(bean) }
            }
            notifyListener { it.onStartButtonVisibilityChanged(power != null) }
        }
    }

    override fun requestQuestions(done: (List<RequestionDayBean>?) -> Unit) {
        request(ApiConfig.choiceQuestionDataPath) { data ->
            val type = object : TypeToken<List<RequestionDayBean>>() {}.type
            done(data?.optJSONArray("list")?.let { Gson().fromJson<List<RequestionDayBean>>(it.toString(), type) })
        }
    }

    override fun isPowerFull(): Boolean = power?.let { it.cur_strength >= it.max_strength } ?: false

    override fun hasEnoughPower(): Boolean = (power?.cur_strength ?: 0) > 0

    /** Fetches the path's "data" object off the main thread and hands it (null on failure) to done on the main thread. */
    private fun request(path: String, done: (JSONObject?) -> Unit) {
        val url = path.getUrl()
        Thread {
            val data = try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.connectTimeout = 10_000
                conn.readTimeout = 10_000
                try {
                    JSONObject(conn.inputStream.bufferedReader().use { it.readText() }).optJSONObject("data")
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                null
            }
            mainHandler.post { done(data) }
        }.start()
    }
}
