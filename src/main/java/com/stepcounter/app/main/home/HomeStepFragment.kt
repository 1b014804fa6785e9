/*
 * Inflates the steps page, sizes its texts and routes the two title buttons to a Callback the host
 * sets. Step count and duration come from a shared StepCounter through a listener registered with
 * the view lifecycle owner, which writes updates into the two text fields. On view creation, a
 * ready counter is asked to notify its listeners again; otherwise it is initialised.
 */
package com.stepcounter.app.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cookbook.utils.setTextSize
import app.step.counter.StepCounter
import app.step.counter.StepListener
import app.step.main.core.AppHolder
import cm.largeboard.R

/**
 * The steps page: today's steps and active time from the step counter, refreshed on each listener
 * call, under a title bar with font-size and settings buttons.
 */
class HomeStepFragment : Fragment() {

    interface Callback {
        fun onFontSizeClick()
        fun onSettingClick()
    }

    private var callback: Callback? = null
    private lateinit var stepsText: TextView
    private lateinit var durationText: TextView

    /**
     * lazy defers fetching the counter until the view first needs it.
     */
    private val counter: StepCounter by lazy {
        AppHolder.getInstance().createInstance(StepCounter::class.java)
    }

    private val listener = object : StepListener {
        override fun onStepsChanged(steps: Int) {
            stepsText.text = steps.toString()
        }

        override fun onDurationChanged(duration: Long) {
            // Integer division by 60000 rounds down, so 150000 shows as 2.
            durationText.text = getString(R.string.step_duration, duration / 60_000)
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stepsText = view.findViewById<TextView>(R.id.step_count)!!
        durationText = view.findViewById<TextView>(R.id.step_duration)!!
        val sizes = mapOf(
            R.id.step_title to R.dimen.step_title_text,
            R.id.step_btn_font_size to R.dimen.step_button_text,
            R.id.step_btn_setting to R.dimen.step_button_text,
            R.id.step_count_label to R.dimen.step_label_text,
            R.id.step_count to R.dimen.step_count_text,
            R.id.step_duration to R.dimen.step_label_text,
        )
        // Each listed text takes its size from the paired dimen through setTextSize, so this map
        // sets the sizes of these six views.
        sizes.forEach { (id, dimen) -> view.findViewById<TextView>(id)!!.setTextSize(dimen) }
        view.findViewById<View>(R.id.step_btn_font_size)!!.setOnClickListener { callback?.onFontSizeClick() }
        view.findViewById<View>(R.id.step_btn_setting)!!.setOnClickListener { callback?.onSettingClick() }
        // Shows a zero duration before the counter reports anything.
        listener.onDurationChanged(0)

        // The view lifecycle owner is passed because the listener writes into this view's text
        // fields.
        counter.addListener(viewLifecycleOwner, listener)
        if (counter.isReady) counter.notifyListeners() else counter.init()
    }
}
