/*
 * Sends the red limit event at most once per day, keeping the last reported day in UtilsMMkv.
 */
package app.stat.event

import app.water.reminder.utils.DateFormatter
import cm.lib.utils.UtilsMMkv

object RedEvent: BaseEvent() {
    override val eventName: String = EVENT_NAME

    const val KEY_MMKV_DAY = "mmkv_day"
    const val ACTION_LIMIT = "limit"

    fun reportLimitIfNewDay() {
        val today = getToday()
        val day = UtilsMMkv.getString(KEY_MMKV_DAY)
        if (today != day) {
            // Today is stored before reporting, so any later call on the same day matches and
            // sends nothing.
            UtilsMMkv.putString(KEY_MMKV_DAY, today)
            report(ACTION_LIMIT)
        }
    }

    private fun getToday(): String {
        return DateFormatter.format(System.currentTimeMillis())
    }

    const val EVENT_NAME = "red"
}
