/*
 * Declares the account state contract: token, user id, coin and money totals, WeChat binding, two
 * flags, red packet count and a popularity dialog check. It also extends ICMObserver typed to
 * AccountObserver. The storage key names sit in the Keys companion.
 */
package app.core.account

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface AccountManager: ICMMgr, ICMObserver<AccountObserver> {

    /**
     * Key names under which AccountManagerImpl stores each field.
     */
    companion object Keys {
        const val ACCESS_TOKEN_KEY = "access_token_key"
        const val USER_ID_KEY = "user_id_key"
        const val BIND_ALI_PAY_KEY = "bind_ali_pay_key"
        const val BIND_WE_CHAT_KEY = "bind_we_chat_key"
        const val TOTAL_COIN_KEY = "total_coin_key"
        const val TOTAL_MONEY_KEY = "total_money_key"
        const val EXCHANGE_RATE_KEY = "exchange_rate_key"
        const val WECHAT_NAME_KEY = "wechat_name"
        const val RED_PACKET_COUNT_KEY = "red_packet_count"
        const val POPULARITY_DIALOG_SHOW_COUNT_KEY = "popularity_dialog_show_count"
        const val IS_CHSHED_KEY = "is_chshed"
        const val IS_SEND_MSG_KEY = "is_send_msg"
        /**
         * Milliseconds, so 3000 is three seconds.
         */
        const val DEFAULT_DELAY_MS = 3000
    }

    fun getToken(): String

    fun setToken(token: String)

    fun isBindWeChat(): Boolean

    fun setBindWeChat(value: Boolean)

    fun getTotalCoin(): Int

    /**
     * Kept as a string, not a number, in both the getter and the setter.
     */
    fun getTotalMoney(): String

    fun getUserId(): String

    fun setTotalCoin(coin: Int)

    fun setTotalMoney(money: String)

    /**
     * In AccountManagerImpl this is true exactly when the stored token is non-empty.
     */
    fun hasToken(): Boolean

    fun isChshed(): Boolean

    fun setChshed(value: Boolean)

    fun isSendMsg(): Boolean

    fun setSendMsg(value: Boolean)

    fun getWechatName(): String

    fun setWechatName(wechatName: String)

    fun getRedPacketCount(): Int

    /**
     * Not a pure query: in AccountManagerImpl each call updates the red packet streak and may
     * persist the show count.
     */
    fun shouldShowPopularityDialog(): Boolean

    fun refresh()
}
