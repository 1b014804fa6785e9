package app.config.core.wechat

import android.app.Activity
import app.core.AppFactory
import app.core.account.AccountManager
import cm.lib.core.im.CMObserver
import wechat.login.WechatLogin

/**
 * Binds WeChat to the account: signs in, marks the account bound with the WeChat name, and tells
 * the listeners the account's user id.
 */
class WechatServiceImpl : CMObserver<WechatListener>(), WechatService {

    @Suppress("UNUSED_PARAMETER")
    override fun bindWechat(activity: Activity, type: Int) {
        WechatLogin.login(activity) { _, nickname ->
            val account = AppFactory.getDefault().createInstance(AccountManager::class.java)
            account.setBindWeChat(true)
            account.setWechatName(nickname)
            val userId = account.getUserId().toIntOrNull() ?: 0
            notifyListener { it.onBindSuccess(userId) }
        }
    }
}
