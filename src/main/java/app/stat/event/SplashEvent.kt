/*
 * Reports that the splash page was created, as a single create action.
 */
package app.stat.event

/**
 * 启动页创建事件统计
 */
object SplashEvent: BaseEvent() {
    override val eventName: String = EVENT_NAME

    const val ACTION_CREATE = "create"

    fun reportCreate() {
        report(ACTION_CREATE)
    }

    const val EVENT_NAME = "splash"
}
