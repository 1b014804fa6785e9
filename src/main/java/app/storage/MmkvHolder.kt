package app.storage

import cm.lib.utils.UtilsMMkv
import com.tencent.mmkv.MMKV

/**
 * The account's own store, kept apart from the default one; null when no store can be opened.
 */
object MmkvHolder {

    const val STORE_ID = "account"

    @JvmStatic
    fun mmkv(): MMKV? = try {
        UtilsMMkv.getCustomMMkv(STORE_ID)
    } catch (e: Exception) {
        null
    }
}
