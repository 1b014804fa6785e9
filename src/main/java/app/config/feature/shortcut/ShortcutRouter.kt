package app.config.feature.shortcut

import android.content.Intent

/**
 * Dispatches the launcher-shortcut type carried in [EXTRA_SHORTCUT]. The extra is removed once
 * handled, so a recreated activity doesn't open the shortcut again.
 */
object ShortcutRouter {
    const val EXTRA_SHORTCUT = "shortcut"
    const val WEATHER = "weather"
    const val SHORTCUT_A = "a"
    const val SHORTCUT_B = "b"
    const val SHORTCUT_C = "c"

    interface Callback {
        fun onWeatherShortcut()
        fun onShortcutA()
        fun onShortcutB()
        fun onShortcutC()
    }

    fun handle(intent: Intent?, callback: Callback) {
        val type = intent?.getStringExtra(EXTRA_SHORTCUT) ?: return
        intent.removeExtra(EXTRA_SHORTCUT)
        when (type) {
            WEATHER -> callback.onWeatherShortcut()
            SHORTCUT_A -> callback.onShortcutA()
            SHORTCUT_B -> callback.onShortcutB()
            SHORTCUT_C -> callback.onShortcutC()
        }
    }
}
