/*
 * Holds the recommend page's refresh layout and list from fragment_cook_recommend. The root
 * FrameLayout also serves as flContainer, so bind looks up only two ids; if either is missing,
 * control leaves the labelled block and the exception names that id. inflate creates the layout,
 * adds it to the parent when asked, and binds the root.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCookRecommendBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;
    /**
     * The same object as rootView, because bind passes the root for both.
     */
    @NonNull public final FrameLayout flContainer;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvRecommend;

    private FragmentCookRecommendBinding(FrameLayout rootView, FrameLayout flContainer, SmartRefreshLayout refreshLayout, RecyclerView rvRecommend) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.refreshLayout = refreshLayout;
        this.rvRecommend = rvRecommend;
    }

    @NonNull
    public static FragmentCookRecommendBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = view.findViewById(id);
            if (refreshLayout == null) break missingId;
            id = R.id.rv_recommend;
            RecyclerView rvRecommend = view.findViewById(id);
            if (rvRecommend == null) break missingId;
            // Both casts are of the root, so a root that isn't a FrameLayout fails here with
            // ClassCastException.
            return new FragmentCookRecommendBinding((FrameLayout) view, (FrameLayout) view, refreshLayout, rvRecommend);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentCookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCookRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding afterwards keeps the parent's layout
        // parameters on the root, while attachToParent alone decides the adding; a true flag needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.fragment_cook_recommend, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
