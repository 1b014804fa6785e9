package cm.largeboard.core.id

import cm.lib.utils.UtilsMMkv
import java.util.UUID

object UtilsIdGenerator {

    const val KEY_DEVICE_ID = "device_id"

    /**
     * Stores a device id on the first start; later starts keep it.
     */
    @JvmStatic
    fun init() {
        if (UtilsMMkv.getString(KEY_DEVICE_ID).isNullOrEmpty()) {
            UtilsMMkv.putString(KEY_DEVICE_ID, UUID.randomUUID().toString())
        }
    }
}
