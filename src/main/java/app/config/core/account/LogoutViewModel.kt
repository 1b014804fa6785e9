package app.config.core.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ApiConfig
import app.core.ApiConfig.getUrl
import app.core.AppFactory
import app.core.account.AccountManager
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Asks the server to end the session, then clears the stored token. The result is true on
 * success and false when the request fails.
 */
class LogoutViewModel : ViewModel() {
    private val result = MutableLiveData<Boolean>()

    fun logoutResult(): LiveData<Boolean> = result

    fun logout() {
        val account = AppFactory.getDefault().createInstance(AccountManager::class.java)
        val token = account.getToken()
        Thread {
            val ok = try {
                val conn = URL(ApiConfig.logoutPath.getUrl()).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 10000
                conn.readTimeout = 10000
                conn.outputStream.use { it.write("token=${URLEncoder.encode(token, "UTF-8")}".toByteArray()) }
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                conn.responseCode == HttpURLConnection.HTTP_OK && JSONObject(body).optInt("code", -1) == 0
            } catch (e: Exception) {
                false
            }
            if (ok) {
                account.setToken("")
            }
            result.postValue(ok)
        }.start()
    }
}
