/*
 * Holds one menu row from item_cook_book_menu: its FrameLayout root, a text and an indicator view.
 * bind finds the text and indicator by id, throws with the name of the first one missing, and uses
 * the root itself as flContainer. inflate creates a row and binds it.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

public final class ItemCookBookMenuBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout flContainer;
    @NonNull public final TextView tv;
    /**
     * Typed as a plain View, so any kind of view with id v_indicator passes the check.
     */
    @NonNull public final View vIndicator;

    private ItemCookBookMenuBinding(FrameLayout rootView, FrameLayout flContainer, TextView tv, View vIndicator) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.tv = tv;
        this.vIndicator = vIndicator;
    }

    @NonNull
    public static ItemCookBookMenuBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.tv;
            TextView tv = view.findViewById(id);
            if (tv == null) break missingId;
            id = R.id.v_indicator;
            View vIndicator = view.findViewById(id);
            if (vIndicator == null) break missingId;
            // rootView and flContainer get the same object, so a change through one shows through
            // the other.
            return new ItemCookBookMenuBinding((FrameLayout) view, (FrameLayout) view, tv, vIndicator);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemCookBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCookBookMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A row inflated with its parent gets the parent's layout parameters; attachToParent true
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.item_cook_book_menu, parent, false);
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
