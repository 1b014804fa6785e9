/*
 * Puts a full-size overlay into a container and switches visibility between it and the container's
 * other children by state. attach moves the view into the container (out of any earlier parent),
 * keeps the retry callback and reapplies the current state. setState updates the spinner and the
 * text through StateViewSwitchMap, then flips visibilities. A tap calls retry only while in the
 * error state.
 */
package cm.cookbook.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.statemap.StateViewSwitchMap

/**
 * Shows loading or an error with retry in place of its container's other children; in the data
 * state it hides itself and shows them again.
 */
class StateView(context: Context) : FrameLayout(context) {

    enum class State { STATE_LOADING, STATE_ERROR, STATE_DATA }

    private val progress = ProgressBar(context)
    private val message = TextView(context)
    private var state = State.STATE_LOADING
    private var container: ViewGroup? = null
    private var retry: (() -> Unit)? = null

    init {
        message.setTextColor(Color.DKGRAY)
        message.textSize = 16f
        message.gravity = Gravity.CENTER
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER_HORIZONTAL
        box.addView(progress)
        box.addView(message)
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            if (state == State.STATE_ERROR) retry?.invoke()
        }
    }

    fun attach(container: ViewGroup, retry: () -> Unit) {
        (parent as? ViewGroup)?.removeView(this)
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.container = container
        this.retry = retry
        setState(state)
    }

    fun setState(state: State) {
        this.state = state
        // Looks up the enum ordinal in StateViewSwitchMap; any value other than 1 or 2 leaves the
        // spinner and text unchanged.
        when (StateViewSwitchMap.sMAP[state.ordinal]) {
            1 -> {
                progress.visibility = VISIBLE
                message.text = "加载中…"
            }
            2 -> {
                progress.visibility = GONE
                message.text = "加载失败，点击重试"
            }
        }
        val showData = state == State.STATE_DATA
        // Before attach there is no container, so only the spinner and text change.
        val group = container ?: return
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // In STATE_DATA showData is true, so this view goes GONE and every other child
            // VISIBLE; in loading or error it is the reverse.
            child.visibility = if ((child === this) != showData) VISIBLE else GONE
        }
    }
}
