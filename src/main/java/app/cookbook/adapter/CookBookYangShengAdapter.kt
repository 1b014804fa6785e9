/*
 * Lists CookBookYangShengDetailBean entries, each with a cover image loaded through Coil, a title
 * and content text. A tap reports the row's index to block rather than the bean, so the caller
 * must look that index up in its own copy of the data. replaceData swaps the whole list and
 * refreshes every row.
 */
package app.cookbook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.BaseRecyclerAdapter
import app.cookbook.databinding.ItemCookBookYangshengBinding
import app.cookbook.ui.base.BaseViewHolder
import app.cookbook.utils.setTextSize
import cm.cookbook.R
import cm.cookbook.bean.CookBookYangShengDetailBean
import coil.load

/**
 * block receives an index into items, which follows the order of the list last passed to
 * replaceData.
 */
class CookBookYangShengAdapter( val block: (Int) -> Unit) :
    BaseRecyclerAdapter<CookBookYangShengAdapter.YangShengViewHolder, CookBookYangShengDetailBean>() {

    private val items = mutableListOf<CookBookYangShengDetailBean>()

    inner class YangShengViewHolder(val viewBinding: ItemCookBookYangshengBinding) :
        BaseViewHolder(viewBinding.root) {

        fun bind(mData: CookBookYangShengDetailBean, position: Int) {
            viewBinding.image.load(mData.health_cover_url) {
                crossfade(true)
                placeholder(R.drawable.cook_book_placeholder)
            }
            viewBinding.tvTitle.text = mData.health_name
            viewBinding.tvContent.text = mData.health_content
            viewBinding.container.setOnClickListener {
                // position is captured when the row is bound. The full refresh in replaceData
                // rebinds the visible rows, so each captured index matches the new list.
                block.invoke(position)
            }
            viewBinding.tvTitle.setTextSize(R.dimen.common_15dp)
            viewBinding.tvContent.setTextSize(R.dimen.common_13dp)
        }

    }

    fun replaceData(mListData: List<CookBookYangShengDetailBean>) {
        items.clear()

        items.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return  items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): YangShengViewHolder {
        val binding = ItemCookBookYangshengBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return YangShengViewHolder(binding)
    }

    override fun onBindViewHolder(holder: YangShengViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

}
