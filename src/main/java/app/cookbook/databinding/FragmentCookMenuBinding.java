/*
 * Holds the cookbook menu page's views from fragment_cook_menu: a detail container and two lists.
 * bind finds them by id inside a labelled block. If any one is missing, control breaks out of the
 * block to a single throw naming that id; otherwise the holder is returned from inside the block.
 * inflate creates the layout and binds its root.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

public final class FragmentCookMenuBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final FrameLayout flDetail;
    @NonNull public final RecyclerView rvDetail;
    @NonNull public final RecyclerView rvMenu;

    private FragmentCookMenuBinding(LinearLayout rootView, FrameLayout flDetail, RecyclerView rvDetail, RecyclerView rvMenu) {
        this.rootView = rootView;
        this.flDetail = flDetail;
        this.rvDetail = rvDetail;
        this.rvMenu = rvMenu;
    }

    @NonNull
    public static FragmentCookMenuBinding bind(@NonNull View view) {
        int id;
        // break missingId jumps straight to the throw with id still set to the view that failed,
        // so the exception names, for example, rv_detail when only that list is absent.
        missingId: {
            id = R.id.fl_detail;
            FrameLayout flDetail = view.findViewById(id);
            if (flDetail == null) break missingId;
            id = R.id.rv_detail;
            RecyclerView rvDetail = view.findViewById(id);
            if (rvDetail == null) break missingId;
            id = R.id.rv_menu;
            RecyclerView rvMenu = view.findViewById(id);
            if (rvMenu == null) break missingId;
            // Reached only when all three views exist; the root must be a LinearLayout.
            return new FragmentCookMenuBinding((LinearLayout) view, flDetail, rvDetail, rvMenu);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentCookMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCookMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done separately and needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_cook_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
