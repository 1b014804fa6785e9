/*
 * Shows a list of CookBookMenuBean entries where at most one row is drawn as selected: a white
 * background, the selection text colour and a visible indicator. All other rows get a grey
 * background and a hidden indicator. Every bind compares its row position with selectedPosition. A
 * tap on a different row passes that row's bean to block, moves selectedPosition and redraws all
 * rows, so the old and new rows swap styles.
 */
package app.cookbook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.cookbook.databinding.ItemCookBookMenuBinding
import app.cookbook.ui.base.BaseViewHolder
import app.cookbook.utils.setTextSize
import cm.cookbook.R
import cm.cookbook.bean.CookBookMenuBean

class CookBookMenuAdapter(val block: (CookBookMenuBean) -> Unit) :
    BaseRecyclerAdapter<CookBookMenuAdapter.MenuViewHolder, CookBookMenuBean>() {

    private val menuItems = mutableListOf<CookBookMenuBean>()
    /**
     * Starts at 0, so the first row is drawn selected before any tap; replaceData does not change
     * it.
     */
    private var selectedPosition = 0

    inner class MenuViewHolder(val viewBinding: ItemCookBookMenuBinding) :
        BaseViewHolder(viewBinding.root) {

        fun bind(mData: CookBookMenuBean, position: Int) {
            viewBinding.tv.text = mData.menu_channel_cn
            if (selectedPosition == position) {
                viewBinding.flContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        viewBinding.flContainer.context, R.color.white
                    )
                )
                viewBinding.tv.setTextColor(ContextCompat.getColor(viewBinding.flContainer.context,R.color.menu_select))
                viewBinding.vIndicator.visibility = View.VISIBLE
            } else {
              viewBinding.flContainer.setBackgroundColor(
                        ContextCompat.getColor(viewBinding.flContainer.context, R.color.grayF9))
                viewBinding.tv.setTextColor(ContextCompat.getColor(viewBinding.flContainer.context, R.color.black99))
                // INVISIBLE rather than GONE keeps the indicator's layout space, so the row's
                // content does not shift when the selection moves.
                viewBinding.vIndicator.visibility = View.INVISIBLE
            }
            viewBinding.flContainer.setOnClickListener {
                // Tapping the entry that is already selected does nothing, so block fires only
                // when the selection changes.
                if (selectedPosition != position) {
                    block.invoke(mData)
                    selectedPosition = position
                    // A full refresh is needed because the row that was selected before must be
                    // rebound to lose its highlight; it also rebinds every listener so each one
                    // captures its current position.
                    notifyDataSetChanged()
                }
            }
            viewBinding.tv.setTextSize(R.dimen.common_16dp)
        }
    }

    fun replaceData(mListData: List<CookBookMenuBean>) {
        menuItems.clear()
        menuItems.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MenuViewHolder {
        val binding = ItemCookBookMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(menuItems[position], position)
    }

}
