/*
 * Holds one recommended-recipe item from item_cook_book_recommend: an image, a title, a like text
 * and the LinearLayout root, which also serves as container. bind looks up the three child ids in
 * order; if any one is missing, control jumps out of the labelled block to a throw that names it.
 * inflate creates the item and binds its root.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

public final class ItemCookBookRecommendBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    /**
     * The same object as rootView; no separate lookup is made for it.
     */
    @NonNull public final LinearLayout container;
    @NonNull public final ImageView image;
    @NonNull public final TextView tvCookTitle;
    @NonNull public final TextView tvLike;

    private ItemCookBookRecommendBinding(LinearLayout rootView, LinearLayout container, ImageView image, TextView tvCookTitle, TextView tvLike) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.tvCookTitle = tvCookTitle;
        this.tvLike = tvLike;
    }

    @NonNull
    public static ItemCookBookRecommendBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so if tv_cook_title is missing, the error names
        // tv_cook_title even though image was already found.
        missingId: {
            id = R.id.image;
            ImageView image = view.findViewById(id);
            if (image == null) break missingId;
            id = R.id.tv_cook_title;
            TextView tvCookTitle = view.findViewById(id);
            if (tvCookTitle == null) break missingId;
            id = R.id.tv_like;
            TextView tvLike = view.findViewById(id);
            if (tvLike == null) break missingId;
            // The root is cast twice, once for each field, so a root that isn't a LinearLayout
            // fails here.
            return new ItemCookBookRecommendBinding((LinearLayout) view, (LinearLayout) view, image, tvCookTitle, tvLike);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemCookBookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCookBookRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only, and attachToParent true needs it to be
        // non-null.
        View view = inflater.inflate(R.layout.item_cook_book_recommend, parent, false);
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
