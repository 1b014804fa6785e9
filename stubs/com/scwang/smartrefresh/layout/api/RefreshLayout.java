// Stand-in for the SmartRefreshLayout library's RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    /** The first id is the header background colour. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout finishRefresh();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
}
