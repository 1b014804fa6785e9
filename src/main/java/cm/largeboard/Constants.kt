/*
 * Both storage permissions, bundled for one permission request.
 */
package cm.largeboard

import android.Manifest

object Constants {
    val VALUE_STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
