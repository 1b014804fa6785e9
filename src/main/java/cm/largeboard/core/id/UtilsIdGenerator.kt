package cm.largeboard.core.id

import app.core.ApiConfig
import cm.lib.utils.UtilsMMkv
import java.util.UUID

object UtilsIdGenerator {

    /**
     * Stores a device id on the first start; later starts keep it.
     */
    @JvmStatic
    fun init() {
        if (UtilsMMkv.getString(ApiConfig.deviceIdKey).isNullOrEmpty()) {
            UtilsMMkv.putString(ApiConfig.deviceIdKey, UUID.randomUUID().toString())
        }
    }
}
