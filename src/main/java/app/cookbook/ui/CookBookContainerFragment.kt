/*
 * Builds the cookbook screen from its layout. The title and tab text sizes follow the stored
 * font-size percent. The two title-bar buttons run whatever callbacks setCallbacks last stored. A
 * ViewPager shows three child fragments in the same order as the tab list. Tab taps move the
 * pager, and page changes recolour the tabs, so the two stay in step.
 */
package app.cookbook.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.cookbook.utils.onClick
import app.cookbook.utils.setTextSize
import cm.cookbook.R

/**
 * The cookbook page: a title bar with settings and font-size buttons, and three tabs
 * (recommend, menu, health).
 */
class CookBookContainerFragment : Fragment(R.layout.fragment_cook_book_container) {

    /**
     * The defaults do nothing, so taps before setCallbacks are ignored. The click lambdas read
     * these fields when tapped, so setCallbacks also takes effect after the view exists.
     */
    private var onSetting: () -> Unit = {}
    private var onSetFontSize: () -> Unit = {}

    fun setCallbacks(onSetting: () -> Unit, onSetFontSize: () -> Unit) {
        this.onSetting = onSetting
        this.onSetFontSize = onSetFontSize
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.cook_book_title).setTextSize(R.dimen.common_18dp)
        ViewCompat.requireViewById<TextView>(view, R.id.cook_book_setting).onClick { onSetting() }
        ViewCompat.requireViewById<TextView>(view, R.id.cook_book_font_size).onClick { onSetFontSize() }

        val pager = ViewCompat.requireViewById<ViewPager>(view, R.id.cook_book_pager)
        val tabs = listOf(R.id.cook_book_tab_recommend, R.id.cook_book_tab_menu, R.id.cook_book_tab_health)
            .map { ViewCompat.requireViewById<TextView>(view, it) }
        // The limit counts pages on each side of the current one, so a value of 3 keeps all three
        // pages alive from any position.
        pager.offscreenPageLimit = tabs.size
        // childFragmentManager makes the pages children of this fragment.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size

            // The positions must match the order of the tabs list above. Every position other than
            // 0 and 1 falls to the third page.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> RecommendFragment()
                1 -> CookBookMenuFragment()
                else -> YangShengFragment()
            }
        }

        // Gives the tab at index the selected colour and every other tab the unselected colour.
        fun select(index: Int) {
            tabs.forEachIndexed { i, tab ->
                val color = if (i == index) R.color.yangsheng_title_select_color else R.color.yangsheng_title_unselect_color
                tab.setTextColor(ContextCompat.getColor(view.context, color))
            }
        }
        tabs.forEachIndexed { i, tab ->
            tab.setTextSize(R.dimen.common_16dp)
            tab.onClick { pager.currentItem = i }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        // The page listener fires only on later changes, so the starting page is coloured here.
        // For example, a pager already on item 2 colours only the third tab as selected.
        select(pager.currentItem)
    }
}
