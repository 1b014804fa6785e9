package app.core.power

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.candy.chatroom.app.bean.RequestionDayBean

/** The brain page's strength and questions, as the server holds them. */
interface PowerModel : ICMMgr, ICMObserver<PowerCallback> {
    /** Listeners hear the new strength; the start button shows only while the strength is known. */
    fun requestPower()

    /** done gets the questions, or null when the request fails. */
    fun requestQuestions(done: (List<RequestionDayBean>?) -> Unit)

    fun isPowerFull(): Boolean

    fun hasEnoughPower(): Boolean
}
