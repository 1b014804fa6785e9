/*
 * Callback that gets the account's user id, or 0, after a WeChat bind.
 */
package app.config.core.wechat

interface WechatListener {
    fun onBindSuccess(newUserID: Int)
}
