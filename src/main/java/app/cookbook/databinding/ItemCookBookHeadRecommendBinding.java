/*
 * Wraps the single TextView that makes up item_cook_book_head_recommend. bind checks no ids, so it
 * never throws the missing-view exception; it only casts the given view, and fails with
 * ClassCastException if that isn't a TextView. inflate builds the layout and wraps its root.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

public final class ItemCookBookHeadRecommendBinding implements ViewBinding {

    @NonNull private final TextView rootView;

    private ItemCookBookHeadRecommendBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemCookBookHeadRecommendBinding bind(@NonNull View view) {
        return new ItemCookBookHeadRecommendBinding((TextView) view);
    }

    @NonNull
    public static ItemCookBookHeadRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCookBookHeadRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; adding happens below and needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.item_cook_book_head_recommend, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
