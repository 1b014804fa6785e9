package cm.cookbook.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {

    /** Clears the status-bar colour, so the window background shows through it. */
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status-bar icons when [light] is true (for light backgrounds), else light icons. */
    fun setLightMode(activity: Activity, light: Boolean) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
