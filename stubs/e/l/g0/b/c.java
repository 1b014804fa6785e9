// Stand-in for the data-binding base-adapters module's mapper under its shrunk name; that module has no layouts.
package e.l.g0.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import e.l.j_2;
import e.l.l_2;

import java.util.Collections;
import java.util.List;

public class c extends j_2 {
    @Override
    public List<j_2> a() {
        return Collections.emptyList();
    }

    @Override
    public String b(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public ViewDataBinding c(l_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding d(l_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int e(String tag) {
        return 0;
    }
}
