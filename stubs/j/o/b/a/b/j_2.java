// Stand-in for the SmartRefreshLayout library's RefreshLayout interface under its shrunk name.
package j.o.b.a.b;

import j.o.b.a.f.b;

public interface j_2 {
    /** setPrimaryColorsId: the first id is the header background colour. */
    j_2 r(int... colorIds);

    /** finishRefresh */
    j_2 I();

    /** setOnRefreshListener */
    j_2 g0(b listener);
}
