package app.cookbook.ui

import androidx.recyclerview.widget.RecyclerView
import cm.logic.utils.ToastUtils

class ScrollEndListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Direction 1 means downward. The toast appears on every scroll callback once the list
        // cannot scroll further.
        if (!recyclerView.canScrollVertically(1)) {
            ToastUtils.show("已经到底了")
        }
    }
}
