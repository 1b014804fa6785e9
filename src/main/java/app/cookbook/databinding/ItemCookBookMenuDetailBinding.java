/*
 * Wraps a menu detail row, item_cook_book_menu_detail, whose root is itself the text view. bind
 * does no lookup and passes the root as both rootView and tv, so tv and getRoot are the same
 * TextView.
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

public final class ItemCookBookMenuDetailBinding implements ViewBinding {

    @NonNull private final TextView rootView;
    @NonNull public final TextView tv;

    private ItemCookBookMenuDetailBinding(TextView rootView, TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @NonNull
    public static ItemCookBookMenuDetailBinding bind(@NonNull View view) {
        // A root that isn't a TextView fails here with ClassCastException; no missing-view
        // exception can occur.
        return new ItemCookBookMenuDetailBinding((TextView) view, (TextView) view);
    }

    @NonNull
    public static ItemCookBookMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCookBookMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.item_cook_book_menu_detail, parent, false);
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
