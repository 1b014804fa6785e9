/*
 * Keeps its own copy of the items: setItems replaces all of them and redraws every row, and
 * getItem reads by position.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {
    private val dataList = mutableListOf<T>()

    fun setItems(list: List<T>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = dataList[position]

    override fun getItemCount(): Int = dataList.size
}
