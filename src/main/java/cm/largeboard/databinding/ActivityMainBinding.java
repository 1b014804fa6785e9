/*
 * Binds the main activity layout's root LinearLayout to its view pager and tab bar, so callers get
 * typed fields instead of lookups. inflate creates the layout and passes it to bind, which looks
 * up each required child by id and throws if one is absent. The object holds these references and
 * no other state.
 */
package cm.largeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;
import cm.largeboard.view.MainTabLayout;
import cm.largeboard.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoScrollViewPager viewPager;

    @NonNull
    public final MainTabLayout tabLayout;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull NoScrollViewPager viewPager, @NonNull MainTabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // id is kept in a variable so the error path below can name whichever lookup failed.
        int id = R.id.view_pager;
        NoScrollViewPager viewPager = (NoScrollViewPager) view.findViewById(id);
        if (viewPager != null) {
            id = R.id.tab_layout;
            MainTabLayout tabLayout = (MainTabLayout) view.findViewById(id);
            if (tabLayout != null) {
                return new ActivityMainBinding((LinearLayout) view, viewPager, tabLayout);
            }
        }
        // Reached when either lookup returned null. id still holds the id of the missing view, for
        // example tab_layout when only the pager was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false so layout params come from viewGroup, while attaching
        // is done explicitly below.
        View view = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
