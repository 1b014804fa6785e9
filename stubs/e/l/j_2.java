// Stand-in for androidx.databinding.DataBinderMapper under its shrunk name.
package e.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class j_2 {
    /** The mappers of the modules this one depends on. */
    public abstract List<j_2> a();

    /** The variable name for a binding-variable id. */
    public abstract String b(int localId);

    /** The binding for a single-root layout, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding c(l_2 bindingComponent, View view, int layoutId);

    /** The binding for a layout with several roots, or null. */
    public abstract ViewDataBinding d(l_2 bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag, or 0. */
    public abstract int e(String tag);
}
