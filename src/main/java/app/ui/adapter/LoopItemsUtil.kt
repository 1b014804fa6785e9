package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the list with its last item in front and its first item at the end,
 * so a looping pager can wrap around seamlessly.
 */
fun <VH : RecyclerView.ViewHolder, T> BaseRecyclerAdapter<VH, T>.setLoopItems(dataList:List<T>){
    // Example: [A, B, C] becomes [C, A, B, C, A]. Lists of zero or one item pass through
    // unchanged.
    if (dataList.size > 1) {
        val items: MutableList<T> = ArrayList()
        items.add(dataList.last())
        items.addAll(dataList)
        items.add(dataList.first())
        setItems(items)
    } else {
        setItems(dataList)
    }
}
