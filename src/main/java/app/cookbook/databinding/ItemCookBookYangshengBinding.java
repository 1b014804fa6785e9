/*
 * Binds the list-item layout item_cook_book_yangsheng to its views. The inflate methods always
 * inflate without attaching, add the view to the parent only when asked, and then hand it to bind.
 * bind looks up the image and the two text views by id and wraps them with the root. The root
 * LinearLayout is stored twice: once as rootView, returned by getRoot, and once as the public
 * container field. If a child is missing, bind throws NullPointerException naming the missing id's
 * resource.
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

public final class ItemCookBookYangshengBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout container;
    @NonNull public final ImageView image;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvTitle;

    private ItemCookBookYangshengBinding(LinearLayout rootView, LinearLayout container, ImageView image, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemCookBookYangshengBinding bind(@NonNull View view) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id that
        // was not found, so the message after the block names the right view.
        missingId: {
            id = R.id.image;
            ImageView image = view.findViewById(id);
            if (image == null) break missingId;
            id = R.id.tv_content;
            TextView tvContent = view.findViewById(id);
            if (tvContent == null) break missingId;
            id = R.id.tv_title;
            TextView tvTitle = view.findViewById(id);
            if (tvTitle == null) break missingId;
            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new ItemCookBookYangshengBinding((LinearLayout) view, (LinearLayout) view, image, tvContent, tvTitle);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemCookBookYangshengBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCookBookYangshengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true the parent must
        // be non-null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.item_cook_book_yangsheng, parent, false);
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
