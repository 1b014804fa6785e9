// Stand-in for the SmartRefreshLayout library's OnRefreshListener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The user pulled the layout far enough and let go. */
    void onRefresh(RefreshLayout refreshLayout);
}
