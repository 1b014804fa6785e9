/*
 * Callback for a tapped list item, with its position, view and data.
 */
package app.ui.adapter

import android.view.View

interface ItemClickListener<T> {
    fun onItemClick(position: Int, view: View, item: T)
}
