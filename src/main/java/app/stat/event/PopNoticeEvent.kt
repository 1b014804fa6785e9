/*
 * Reports the pop-up notice being shown and clicked; each click carries a kind field of "0" or
 * "1", set by whichever click method is called.
 */
package app.stat.event

import org.json.JSONObject

// pop公告弹窗事件统计
object PopNoticeEvent: BaseEvent() {
    override val eventName: String = "pop_notice"

    const val EVENT_NAME = "pop_notice"

    const val ACTION_SHOW = "show"
    const val ACTION_CLICK = "click"

    const val KEY_KIND = "kind"

    /**
     * Kind values are sent as strings, not numbers.
     */
    const val VALUE_KIND_0 = "0"
    const val VALUE_KIND_1 = "1"

    fun reportKind0Click() {
        val extra = JSONObject()
        extra.put(KEY_KIND, VALUE_KIND_0)
        report(ACTION_CLICK, extra)
    }

    fun reportKind1Click() {
        val extra = JSONObject()
        extra.put(KEY_KIND, VALUE_KIND_1)
        report(ACTION_CLICK, extra)
    }

    fun reportShow() {
        report(ACTION_SHOW)
    }
}
