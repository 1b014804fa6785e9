package app.cookbook.ui

import androidx.recyclerview.widget.RecyclerView
import cm.logic.utils.ToastUtils

class ScrollEndListener(private val onEnd: () -> Unit = { ToastUtils.show("已经到底了") }) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Direction 1 means downward. onEnd (by default a toast) runs when the user has scrolled
        // down to the end, not on a layout pass (dy 0).
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onEnd()
        }
    }
}
