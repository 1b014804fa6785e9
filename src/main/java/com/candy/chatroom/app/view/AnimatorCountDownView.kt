package com.candy.chatroom.app.view

import android.content.Context
import android.util.AttributeSet

/** A CountDownView whose number pops in at each change. */
class AnimatorCountDownView(context: Context, attrs: AttributeSet?) : CountDownView(context, attrs) {

    override fun onValueChange(value: Int) {
        super.onValueChange(value)
        scaleX = 1.6f
        scaleY = 1.6f
        animate().scaleX(1f).scaleY(1f).setDuration(400).start()
    }
}
