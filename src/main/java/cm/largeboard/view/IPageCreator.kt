/*
 * Describes a pager's pages by position: their count, fragment and title.
 */
package cm.largeboard.view

import androidx.fragment.app.Fragment

interface IPageCreator {
    fun pageCount(): Int

    fun createPage(position: Int): Fragment

    fun pageTitle(position: Int): String
}
