package app.stat.event

import cm.lib.utils.UtilsLog
import org.json.JSONObject

/**
 * An event reported through UtilsLog under its name, with the action and optional extra values.
 */
abstract class BaseEvent {

    abstract val eventName: String

    protected fun report(action: String, extra: JSONObject? = null) {
        UtilsLog.log(eventName, action, extra)
    }
}
