/*
 * Lists CookBookRecommend beans as single text rows, and a tap on a row passes the view's context
 * and that row's bean to CookBookDetailActivity.go. The adapter owns its backing list. appendData
 * adds to the end and replaceData swaps the whole contents, and both then refresh every row.
 * getItemCount and onBindViewHolder read that same list by index.
 */
package app.cookbook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.BaseRecyclerAdapter
import app.cookbook.databinding.ItemCookBookMenuDetailBinding
import app.cookbook.ui.base.BaseViewHolder
import app.cookbook.utils.onClick
import app.cookbook.utils.setTextSize
import cm.cookbook.R
import cm.cookbook.bean.CookBookRecommend
import cm.cookbook.main.cookbook.CookBookDetailActivity

class CookBookDetailAdapter() :
    BaseRecyclerAdapter<CookBookDetailAdapter.DetailViewHolder, CookBookRecommend>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder, and changed only through appendData
     * and replaceData.
     */
    private val items = mutableListOf<CookBookRecommend>()

    inner class DetailViewHolder(val viewBinding: ItemCookBookMenuDetailBinding) :
        BaseViewHolder(viewBinding.root) {

        fun bind(mData: CookBookRecommend) {
             viewBinding.tv.text=mData.menu_name
            // The listener is set again on every bind, so a recycled row opens the bean it shows
            // now, not one it showed earlier.
            viewBinding.tv.onClick{
                CookBookDetailActivity.go(viewBinding.tv.context,mData)
            }
            viewBinding.tv.setTextSize(R.dimen.common_13dp)
        }
    }

    fun appendData(mListData: List<CookBookRecommend>) {
        items.addAll(mListData)
        notifyDataSetChanged()
    }

    fun replaceData(mListData: List<CookBookRecommend>) {
        items.clear()
        items.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DetailViewHolder {
        val binding = ItemCookBookMenuDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

}
