/*
 * Reports the tomorrow screen being shown, with no extra data.
 */
package app.stat.event

object TomorrowEvent: BaseEvent() {
    override val eventName: String = "tomorrow"

    const val EVENT_NAME = "tomorrow"

    const val ACTION_SHOW = "show"

    fun reportShow() {
        report(ACTION_SHOW)
    }
}
