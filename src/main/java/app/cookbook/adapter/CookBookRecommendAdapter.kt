/*
 * Shows a header row above CookBookRecommend rows, each of which loads its cover image through
 * Coil with a placeholder and shows a title and a like count. The like count combines the bean's
 * menu_like_num with an integer kept in an MMKV store under the bean id. Items are only ever added
 * through appendData. The one-row offset for the header appears in both getItemCount and
 * onBindViewHolder, so the two must stay in step.
 */
package app.cookbook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.BaseRecyclerAdapter
import app.cookbook.databinding.ItemCookBookHeadRecommendBinding
import app.cookbook.databinding.ItemCookBookRecommendBinding
import app.cookbook.ui.base.BaseViewHolder
import app.cookbook.utils.setTextSize
import cm.cookbook.R
import cm.cookbook.bean.CookBookRecommend
import cm.lib.utils.UtilsMMkv
import coil.load
import com.tencent.mmkv.MMKV

/**
 * Row 0 is always the header, followed by one row per item. Tapping an item row passes its bean to
 * block.
 */
class CookBookRecommendAdapter(val block: (CookBookRecommend) -> Unit) :
    BaseRecyclerAdapter<BaseViewHolder, CookBookRecommend>() {

    companion object {
        /**
         * Distinct view-type codes. onCreateViewHolder checks only for TYPE_HEADER, so any other
         * type builds an item row.
         */
        val TYPE_HEADER = 1
        val TYPE_ITEM = 2
    }

    /**
     * Store opened under a fixed name. Each row reads it by the bean id as a string, and nothing
     * in this adapter writes to it.
     */
    val cache: MMKV = UtilsMMkv.getCustomMMkv("CookBookRecommendAdapter")
    private val items = mutableListOf<CookBookRecommend>()

    /**
     * The header holder has no bind step and onBindViewHolder skips it, so the header shows its
     * layout exactly as inflated.
     */
    class HeaderViewHolder(val viewBinding: ItemCookBookHeadRecommendBinding) :
        BaseViewHolder(viewBinding.root)

    inner class RecommendViewHolder(val viewBinding: ItemCookBookRecommendBinding) :
        BaseViewHolder(viewBinding.root) {

        fun bind(mData: CookBookRecommend) {

            viewBinding.image.load(mData.menu_cover_url) {
                crossfade(true)
                placeholder(R.drawable.cook_book_placeholder)
            }

            viewBinding.tvCookTitle.text = mData.menu_name
            // A cached count above the server count shows one more like
            if (cache.getInt(mData.id.toString(), 0) <= mData.menu_like_num) {
                // Example: a stored 0 (which is also what a missing key returns) with a server
                // count of 12 shows 12, while a stored 13 with a server count of 12 shows 13.
                viewBinding.tvLike.text = "${mData.menu_like_num}"
            } else {
                viewBinding.tvLike.text = "${mData.menu_like_num + 1}"
            }
            viewBinding.container.setOnClickListener {
                block.invoke(mData)
            }
            viewBinding.tvCookTitle.setTextSize(R.dimen.common_16dp)
            viewBinding.tvLike.setTextSize(R.dimen.common_11dp)
        }

    }

    fun appendData(mListData: List<CookBookRecommend>) {
        items.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra row for the header. An empty list still yields one row, and 3 items give 4
        // rows, with position 3 bound to items[2].
        return items.size + 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder {
        if (viewType == TYPE_HEADER) {
            val headBinding = ItemCookBookHeadRecommendBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            return HeaderViewHolder(headBinding)
        }
        val binding = ItemCookBookRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Position 0 is the header, so items start one position later
        if (getItemViewType(position) == TYPE_ITEM) {
            (holder as RecommendViewHolder).bind(items[(position)-1])
        }

    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        return TYPE_ITEM
    }
}
