/*
 * Reports that the popularity pop-up was shown, with no extra fields.
 */
package app.stat.event

// 人气弹窗展示事件统计
object PopularityPopEvent: BaseEvent() {
    override val eventName: String = EVENT_NAME

    const val ACTION_SHOW = "show"

    fun reportShow() {
        report(ACTION_SHOW)
    }

    const val EVENT_NAME = "popularity_pop"
}
