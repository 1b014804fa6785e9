// Stand-in for the SmartRefreshLayout library's OnRefreshListener under its shrunk name.
package j.o.b.a.f;

import j.o.b.a.b.j_2;

public interface b {
    /** onRefresh: the user pulled the layout far enough and let go. */
    void h(j_2 refreshLayout);
}
