/*
 * Reports the policy dialog being shown and the user's choice on it; both choices send the same
 * click action and differ only in the result field, agree or disagree.
 */
package app.stat.event

import org.json.JSONObject

/**
 * policy弹窗展示与点击事件统计
 */
object PolicyDialogEvent: BaseEvent() {
    /**
     * Same string as EVENT_NAME, held in two places that must be changed together.
     */
    override val eventName: String = "policy_dialog"

    const val EVENT_NAME = "policy_dialog"

    const val ACTION_SHOW = "show"
    const val ACTION_CLICK = "click"

    const val KEY_RESULT = "result"
    const val VALUE_AGREE = "agree"
    const val VALUE_DISAGREE = "disagree"

    fun reportShow() {
        report(ACTION_SHOW)
    }

    fun reportAgree() {
        val args = JSONObject()
        args.put(KEY_RESULT, VALUE_AGREE)
        report(ACTION_CLICK, args)
    }

    fun reportDisagree() {
        val args = JSONObject()
        args.put(KEY_RESULT, VALUE_DISAGREE)
        report(ACTION_CLICK, args)
    }

}
