package app.config.util

import android.os.SystemClock
import android.view.View
import cm.largeboard.AppInfoProvider

/**
 * Counts quick taps: five taps, each within [INTERVAL_MS] of the one before, show the app's debug
 * info.
 */
class ViewClickHandler {
    companion object {
        const val TAPS = 5
        const val INTERVAL_MS = 500L
    }

    private var count = 0
    private var lastTap = 0L

    @Suppress("UNUSED_PARAMETER")
    fun handleClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        count = if (now - lastTap <= INTERVAL_MS) count + 1 else 1
        lastTap = now
        if (count >= TAPS) {
            count = 0
            AppInfoProvider().showDebugInfo()
        }
    }
}
