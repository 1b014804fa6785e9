/*
 * Reports the set-wall screen being shown and the set succeeding, each as a bare action without
 * extra fields.
 */
package app.stat.event

object SetWallEvent: BaseEvent() {
    override val eventName: String = EVENT_NAME

    const val ACTION_SHOW = "show"
    const val ACTION_SUCCESS = "success"

    fun reportSuccess() {
        report(ACTION_SUCCESS)
    }

    fun reportShow() {
        report(ACTION_SHOW)
    }

    const val EVENT_NAME = "set_wall"
}
