/*
 * In a two-column grid, item 0 fills a row and later items pair up.
 */
package app.cookbook.ui

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeProvider : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // 第一个格子占两列
        return if (position == 0) 2 else 1
    }
}
