/*
 * Filters the requested permissions down to those not yet granted and asks for them. A
 * ComponentActivity gets a one-shot result launcher; any other activity gets the plain
 * ActivityCompat request.
 */
package cm.largeboard.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {
    private var requestCount = 0

    /**
     * Asks for the permissions not yet granted; [onGranted] runs once all of them are granted (at
     * once when none is missing).
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, onGranted: Runnable?) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (missing.isEmpty()) {
            onGranted?.run()
            return
        }
        // On this path the result goes to the activity's onRequestPermissionsResult, and onGranted
        // is not called.
        if (activity !is ComponentActivity) {
            ActivityCompat.requestPermissions(activity, missing, 0)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions_${requestCount++}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (result.values.all { it }) onGranted?.run()
        }
        launcher.launch(missing)
    }
}
