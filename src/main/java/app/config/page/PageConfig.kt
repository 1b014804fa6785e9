/*
 * Supplies the main screen's page creator and reports that tabs are never hidden.
 */
package app.config.page

import app.cookbook.ui.CookBookContainerFragment
import app.ui.brain.BrainPowerFragment
import cm.largeboard.R
import cm.largeboard.utils.ResourceHelper
import cm.largeboard.view.IPageCreator
import com.stepcounter.app.main.home.HomeStepFragment
import com.weather.app.main.home.HomeFragment

/**
 * The main screen's pages, in tab order: weather, steps, cookbook, brain.
 */
object PageConfig {
    /**
     * pageCount is the length of this array, which gives four pages.
     */
    private val titles = intArrayOf(R.string.tab_weather, R.string.tab_steps, R.string.tab_cookbook, R.string.tab_brain)

    fun createPageCreator(): IPageCreator = object : IPageCreator {
        override fun pageCount() = titles.size

        // Positions 0 to 2 map to their own pages, and every other position, 3 or beyond, gets
        // BrainPowerFragment.
        override fun createPage(position: Int) = when (position) {
            0 -> HomeFragment()
            1 -> HomeStepFragment()
            2 -> CookBookContainerFragment()
            else -> BrainPowerFragment()
        }

        // A position of 4 or more has no title entry and throws ArrayIndexOutOfBoundsException.
        override fun pageTitle(position: Int) = ResourceHelper.getString(titles[position])
    }

    fun isTabHidden() = false
}
