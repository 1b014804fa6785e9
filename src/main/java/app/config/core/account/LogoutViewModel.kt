package app.config.core.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.channel.HttpClient
import app.channel.NetUtils
import app.core.ApiConfig
import app.core.ApiConfig.getUrl
import app.core.AppFactory
import app.core.account.AccountManager
import org.json.JSONObject

/**
 * Asks the server to end the session, then clears the stored token. The result is true on
 * success and false when the request fails.
 */
class LogoutViewModel : ViewModel() {
    private val result = MutableLiveData<Boolean>()

    fun logoutResult(): LiveData<Boolean> = result

    fun logout() {
        val account = AppFactory.getDefault().createInstance(AccountManager::class.java)
        HttpClient.post(ApiConfig.logoutPath.getUrl(), mapOf("token" to account.getToken())) {
            val ok = runCatching { JSONObject(NetUtils.readBody(it)).optInt("code", -1) == 0 }.getOrDefault(false)
            if (ok) {
                account.setToken("")
            }
            result.value = ok
        }
    }
}
