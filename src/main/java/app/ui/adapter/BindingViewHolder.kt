/*
 * RecyclerView holder that keeps a view binding and uses its root as the item view.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<VB : ViewBinding>(viewBinding: VB) :
    RecyclerView.ViewHolder(viewBinding.root) {
    val binding: VB

    init {
        binding = viewBinding
    }
}
