/*
 * A main-thread Handler posts one tick per second; each tick lowers the current value, shows it
 * through onValueChange and reschedules itself until zero. start resets from the stored start
 * value. Once bindLifecycle sees the owner destroyed, the pending tick is cancelled and later
 * starts do nothing.
 */
package com.candy.chatroom.app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Counts down once a second from the start value, showing and reporting each value; the end is
 * reported when a positive count reaches zero.
 */
open class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface OnTimerChangeListener {
        fun onTimerFinish()
        fun onTimerChange(seconds: Int)
    }

    private val timer = Handler(Looper.getMainLooper())
    private var listener: OnTimerChangeListener? = null
    private var startValue = 0
    private var current = 0
    private var destroyed = false

    private val tick = object : Runnable {
        override fun run() {
            current--
            onValueChange(current)
            // From a start of 3, the ticks show 2, 1 and 0, and the third tick reports the finish.
            if (current > 0) timer.postDelayed(this, 1000) else listener?.onTimerFinish()
        }
    }

    fun setStartValue(value: Int) {
        startValue = value
    }

    fun setOnTimerChangeListener(listener: OnTimerChangeListener?) {
        this.listener = listener
    }

    fun start() {
        // Removing any pending tick first means a restart never runs two ticks at once.
        stop()
        if (destroyed) return
        current = startValue
        onValueChange(current)
        // A start value of zero or less is shown but never ticks, so onTimerFinish is not called.
        if (current > 0) timer.postDelayed(tick, 1000)
    }

    fun stop() {
        timer.removeCallbacks(tick)
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed = true
                stop()
            }
        })
    }

    protected open fun onValueChange(value: Int) {
        text = value.toString()
        listener?.onTimerChange(value)
    }
}
