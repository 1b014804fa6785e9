/*
 * Forwards an event name to UtilsLog with "main" and null.
 */
package app.config.log

import cm.lib.utils.UtilsLog

object Analytics {
    fun log(event: String) {
        UtilsLog.log("main", event, null)
    }
}
