/*
 * Keeps a flag that, when set, makes both touch hooks return false, so the pager neither
 * intercepts nor handles swipes.
 */
package cm.largeboard.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swiping can be switched off; pages then change only by code. */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var noScroll = false

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    /**
     * Returning false here lets touches still reach the child pages while swiping is off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !noScroll && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = !noScroll && super.onTouchEvent(ev)
}
