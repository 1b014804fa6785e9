package common.router

import android.content.Context

/**
 * Routes the title-bar clicks of pages that cannot reach the hosting activity to the callback the
 * host registers, and keeps the server host the app talks to.
 */
object ClickRouter {

    interface Callback {
        fun onSettingClick()

        fun onFontSizeClick()
    }

    object HostProvider {
        private var host = ""
        internal var current: Callback? = null

        @Suppress("UNUSED_PARAMETER")
        fun init(host: String, app: Context) {
            this.host = host
        }

        fun host(): String = host

        fun setCallback(callback: Callback) {
            current = callback
        }

        fun clear() {
            current = null
        }
    }

    fun navigateBack() {
        HostProvider.current?.onSettingClick()
    }

    fun navigateForward() {
        HostProvider.current?.onFontSizeClick()
    }
}
