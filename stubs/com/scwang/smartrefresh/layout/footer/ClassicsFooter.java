// Stand-in for the SmartRefreshLayout library's classic load-more footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics {
    public ClassicsFooter(Context context) {
        super(context, new String[]{"上拉加载更多", "释放立即加载", "正在加载...", "加载完成"});
    }
}
