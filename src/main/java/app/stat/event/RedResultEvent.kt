/*
 * Reports a red_result show event tagged with its source, location or family; both public methods
 * build the same one-field extra through reportSource and send it under the show action.
 */
package app.stat.event

import org.json.JSONObject

// red_result 展示事件统计，按来源上报
object RedResultEvent: BaseEvent() {

    override val eventName: String = EVENT_NAME

    const val KEY_SOURCE = "source"
    const val SOURCE_LOCATION = "location"
    const val SOURCE_FAMILY = "family"

    const val ACTION_SHOW = "show"

    private fun reportSource(source: String) {
        val extra = JSONObject()
        extra.put(KEY_SOURCE, source)
        report(ACTION_SHOW,extra)
    }

    fun reportFamily() {
        reportSource(SOURCE_FAMILY)
    }

    fun reportLocation() {
        reportSource(SOURCE_LOCATION)
    }

    const val EVENT_NAME = "red_result"
}
