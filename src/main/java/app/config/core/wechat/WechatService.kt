package app.config.core.wechat

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface WechatService : ICMMgr, ICMObserver<WechatListener> {
    /** Signs in with WeChat and binds it to the account; listeners hear of a successful bind. */
    fun bindWechat(activity: Activity, type: Int)
}
