/*
 * Builds both children in code: a tappable back label with padding and a title label, side by side
 * and centred vertically. The (Context, AttributeSet) constructor lets layouts inflate it, as the
 * detail layout does for its toolbar.
 */
package cm.cookbook.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A title bar with a back button on the left and the title beside it.
 */
class TitleBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val close = TextView(context)
    private val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 12 dp in pixels: at density 2.0 this gives 24 px.
        val pad = (12 * resources.displayMetrics.density).toInt()
        close.text = "‹ 返回"
        close.textSize = 18f
        close.setTextColor(Color.DKGRAY)
        close.setPadding(pad, pad, pad, pad)
        title.textSize = 18f
        title.setTextColor(Color.BLACK)
        addView(close)
        addView(title)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setOnClickCloseListener(listener: View.OnClickListener) {
        close.setOnClickListener(listener)
    }
}
