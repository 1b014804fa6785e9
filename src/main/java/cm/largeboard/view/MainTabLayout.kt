/*
 * Builds equal-width text tabs from a ViewPager adapter and keeps the highlighted tab in step with
 * the pager through a page change listener. Clicks go only to the listener set with
 * setOnTabClickListener; the bar itself never changes the page.
 */
package cm.largeboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.cookbook.utils.setTextSize
import cm.largeboard.R

/**
 * The main screen's tab bar: one text tab per pager page, titled by the adapter's page titles.
 * The selected tab follows the pager.
 */
class MainTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val tabs = mutableListOf<TextView>()
    private var onTabClick: ((TextView, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Each setup starts from scratch, so calling it again replaces the tabs rather than adding
        // to them. A pager without an adapter leaves the bar empty.
        removeAllViews()
        tabs.clear()
        val adapter = pager.adapter ?: return
        for (index in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(index)
                gravity = Gravity.CENTER
                setOnClickListener {
                    onTabClick?.invoke(this, index)
                }
            }
            tabs.add(tab)
            // Width 0 with weight 1 splits the bar evenly; with three pages, each tab takes a
            // third.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        refresh()
        selectTab(pager.currentItem)
    }

    fun selectTab(index: Int) {
        // Every other tab is cleared, so an index outside the range leaves no tab selected.
        tabs.forEachIndexed { i, tab ->
            tab.isSelected = i == index
            tab.setTextColor(ContextCompat.getColor(context, if (i == index) R.color.main_tab_selected else R.color.main_tab_normal))
        }
    }

    fun setOnTabClickListener(listener: (TextView, Int) -> Unit) {
        onTabClick = listener
    }

    /** Applies the current font size to the tab titles. */
    fun refresh() {
        tabs.forEach { it.setTextSize(R.dimen.main_tab_text) }
    }
}
