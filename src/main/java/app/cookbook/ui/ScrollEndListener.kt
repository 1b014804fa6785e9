package app.cookbook.ui

import androidx.recyclerview.widget.RecyclerView
import cm.logic.utils.ToastUtils

class ScrollEndListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Direction 1 means downward. The toast appears when the user has scrolled down to the
        // end, not on a layout pass (dy 0).
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            ToastUtils.show("已经到底了")
        }
    }
}
