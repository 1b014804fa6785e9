/*
 * Stores account fields in MMKV key-value storage. The token goes through the MmkvHolder instance,
 * and every other field goes through UtilsMMkv helpers, so getters call into storage each time and
 * setters write at once. Only the popularity dialog logic keeps in-memory state: a streak that
 * starts at zero for each instance, and a show count loaded from storage at construction. Observer
 * handling is inherited from CMObserver.
 */
package app.core.account

import app.core.account.AccountManager.Keys.ACCESS_TOKEN_KEY
import app.core.account.AccountManager.Keys.BIND_WE_CHAT_KEY
import app.core.account.AccountManager.Keys.IS_CHSHED_KEY
import app.core.account.AccountManager.Keys.IS_SEND_MSG_KEY
import app.core.account.AccountManager.Keys.POPULARITY_DIALOG_SHOW_COUNT_KEY
import app.core.account.AccountManager.Keys.RED_PACKET_COUNT_KEY
import app.core.account.AccountManager.Keys.TOTAL_COIN_KEY
import app.core.account.AccountManager.Keys.TOTAL_MONEY_KEY
import app.core.account.AccountManager.Keys.USER_ID_KEY
import app.core.account.AccountManager.Keys.WECHAT_NAME_KEY
import app.storage.MmkvHolder
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv

class AccountManagerImpl : CMObserver<AccountObserver>(), AccountManager {
    /**
     * Never persisted, so a new instance starts counting from zero.
     */
    private var redPacketStreak = 0
    /**
     * Loaded once here; after that this field decides the outcome, and storage only receives
     * copies of it.
     */
    private var popularityDialogShowCount = UtilsMMkv.getInt(POPULARITY_DIALOG_SHOW_COUNT_KEY,0)

    override fun getToken(): String {
        // mmkv() can return null, so the token then reads as an empty string and setToken silently
        // does nothing.
        return MmkvHolder.mmkv()?.getString(ACCESS_TOKEN_KEY,"")?:""
    }

    override fun setToken(token: String) {
        MmkvHolder.mmkv()?.encode(ACCESS_TOKEN_KEY,token)
    }

    override fun isBindWeChat(): Boolean {
        return UtilsMMkv.getBoolean(BIND_WE_CHAT_KEY,false)
    }

    override fun setBindWeChat(value: Boolean) {
        UtilsMMkv.putBoolean(BIND_WE_CHAT_KEY, value)
    }

    override fun getTotalCoin(): Int {
        return UtilsMMkv.getInt(TOTAL_COIN_KEY)
    }

    override fun getTotalMoney(): String {
        return UtilsMMkv.getString(TOTAL_MONEY_KEY)
    }

    override fun getUserId(): String {
        return UtilsMMkv.getString(USER_ID_KEY, "")
    }

    override fun setTotalCoin(coin: Int) {
        UtilsMMkv.putInt(TOTAL_COIN_KEY, coin)
    }

    override fun setTotalMoney(money: String) {
        UtilsMMkv.putString(TOTAL_MONEY_KEY, money)
    }

    override fun refresh() {

    }

    override fun hasToken(): Boolean {
        return getToken().isNotEmpty();
    }

    override fun isChshed(): Boolean {
        return UtilsMMkv.getBoolean(IS_CHSHED_KEY)
    }

    override fun setChshed(value: Boolean) {
        UtilsMMkv.putBoolean(IS_CHSHED_KEY,value)
    }

    override fun isSendMsg(): Boolean {
        return UtilsMMkv.getBoolean(IS_SEND_MSG_KEY,false)
    }

    override fun setSendMsg(value: Boolean) {
        UtilsMMkv.putBoolean(IS_SEND_MSG_KEY,value)
    }

    override fun getWechatName(): String {
        return UtilsMMkv.getString(WECHAT_NAME_KEY)
    }

    override fun setWechatName(wechatName: String) {
        UtilsMMkv.putString(WECHAT_NAME_KEY,wechatName)
    }

    override fun getRedPacketCount(): Int {
        return UtilsMMkv.getInt(RED_PACKET_COUNT_KEY)
    }

    /**
     * Every call that sees more than 10 red packets adds one to the streak. The dialog shows on
     * the second such call, up to six times (count 0 to 5). A call that sees 10 or fewer red
     * packets resets the streak and the stored count.
     */
    override fun shouldShowPopularityDialog(): Boolean {
        // Trace with counts 12, 12: the first call makes the streak 1 and returns false. The
        // second makes it 2, returns true, resets the streak to 0 and raises the show count to 1.
        // With the show count already at 6, a streak of 2 still returns false.
        val redPacketCount = getRedPacketCount()
        if (redPacketCount > 10) {
            redPacketStreak ++
        } else {
            redPacketStreak = 0
            // Writes to storage only when the count is not already zero, so repeated low counts
            // cause no extra writes.
            if (popularityDialogShowCount != 0) {
                popularityDialogShowCount = 0
                UtilsMMkv.putInt(POPULARITY_DIALOG_SHOW_COUNT_KEY,0)
            }
        }
        // Once the cap is reached, the streak is not reset and keeps growing.
        if (redPacketStreak >= 2 && popularityDialogShowCount <= 5) {
            // Resetting here means each further show needs two more qualifying calls.
            redPacketStreak = 0
            popularityDialogShowCount ++
            UtilsMMkv.putInt(POPULARITY_DIALOG_SHOW_COUNT_KEY,popularityDialogShowCount)
            return true
        } else {
            return false
        }
    }

}
