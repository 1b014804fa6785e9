/*
 * Reports a popularity show event tagged with where it was shown; each public method only fixes
 * the source value and goes through reportSource, so a new source needs just a constant and a
 * one-line method.
 */
package app.stat.event

import org.json.JSONObject

// 人气展示事件统计，按来源上报
object PopularityEvent: BaseEvent() {
    /**
     * EVENT_NAME is a compile-time constant, so using it above its declaration works.
     */
    override val eventName: String = EVENT_NAME

    const val KEY_SOURCE = "source"
    const val SOURCE_MY = "my"
    const val SOURCE_FAMILY = "family"
    const val SOURCE_LOCATION = "location"
    const val SOURCE_CASH_OUT = "cash_out"
    const val SOURCE_RED_RESULT = "red_result"

    const val ACTION_SHOW = "show"

    private fun reportSource(source: String) {
        val extra = JSONObject()
        extra.put(KEY_SOURCE, source)
        report(ACTION_SHOW, extra)
    }

    fun reportFamily() {
        reportSource(SOURCE_FAMILY)
    }

    fun reportLocation() {
        reportSource(SOURCE_LOCATION)
    }

    fun reportMy() {
        reportSource(SOURCE_MY)
    }

    fun reportRedResult() {
        reportSource(SOURCE_RED_RESULT)
    }

    fun reportCashOut() {
        reportSource(SOURCE_CASH_OUT)
    }

    const val EVENT_NAME = "popularity"
}
