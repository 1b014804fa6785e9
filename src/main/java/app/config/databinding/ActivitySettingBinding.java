/*
 * Holds the settings screen's about, suggest and logout rows, all TextViews inside
 * activity_setting. bind looks them up in that order, stops at the first one missing and throws
 * with its resource name. inflate builds the layout and passes its root to bind, and the returned
 * holder keeps that root for getRoot.
 */
package app.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

public final class ActivitySettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemAbout;

    @NonNull
    public final TextView itemSuggest;

    @NonNull
    public final TextView itemLogout;

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAbout, @NonNull TextView itemSuggest, @NonNull TextView itemLogout) {
        this.rootView = rootView;
        this.itemAbout = itemAbout;
        this.itemSuggest = itemSuggest;
        this.itemLogout = itemLogout;
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Because id is reassigned before each lookup, a missing item_logout is reported as
        // item_logout even after the first two were found.
        int id = R.id.item_about;
        TextView itemAbout = (TextView) view.findViewById(id);
        if (itemAbout != null) {
            id = R.id.item_suggest;
            TextView itemSuggest = (TextView) view.findViewById(id);
            if (itemSuggest != null) {
                id = R.id.item_logout;
                TextView itemLogout = (TextView) view.findViewById(id);
                if (itemLogout != null) {
                    // view itself becomes the root, so it must be a LinearLayout or the cast
                    // throws.
                    return new ActivitySettingBinding((LinearLayout) view, itemAbout, itemSuggest, itemLogout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating without a parent, leaving the root unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_setting, viewGroup, false);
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
