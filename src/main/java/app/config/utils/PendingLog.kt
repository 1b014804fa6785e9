package app.config.utils

/**
 * Holds one click event that is logged when the next main page is selected.
 */
class PendingLog private constructor() {
    companion object {
        val instance = PendingLog()
    }

    var pending = false
    private var event: String? = null

    fun post(event: String) {
        this.event = event
        pending = true
    }

    fun hasPending(): Boolean = pending && event != null

    fun pendingEvent(): String = event ?: ""

    fun clear() {
        event = null
    }
}
