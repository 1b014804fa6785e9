/*
 * Forwards an event name to UtilsLog with "click" and null.
 */
package app.config.log

import cm.lib.utils.UtilsLog

object ClickLogger {
    fun log(event: String) {
        UtilsLog.log("click", event, null)
    }
}
