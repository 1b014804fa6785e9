/*
 * Binds the detail layout used by CookBookDetailActivity to typed fields. inflate builds the
 * layout and hands it to bind. bind looks up each required child by id and returns a binding
 * holding them with the root, or throws when one is missing. Screens use getRoot as their content
 * view.
 */
package cm.cookbook.databinding;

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
import cm.cookbook.view.TitleBarView;

public final class ActivityCookBookYangshengDetailBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView image;
    @NonNull public final ImageView imageSmall;
    @NonNull public final LinearLayout subItem;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvContentSmall;
    @NonNull public final TextView tvTitleA;
    @NonNull public final TextView tvTitleSmall;
    @NonNull public final TitleBarView viewToolbar;

    private ActivityCookBookYangshengDetailBinding(LinearLayout rootView, ImageView image, ImageView imageSmall, LinearLayout subItem, TextView tvContent, TextView tvContentSmall, TextView tvTitleA, TextView tvTitleSmall, TitleBarView viewToolbar) {
        this.rootView = rootView;
        this.image = image;
        this.imageSmall = imageSmall;
        this.subItem = subItem;
        this.tvContent = tvContent;
        this.tvContentSmall = tvContentSmall;
        this.tvTitleA = tvTitleA;
        this.tvTitleSmall = tvTitleSmall;
        this.viewToolbar = viewToolbar;
    }

    @NonNull
    public static ActivityCookBookYangshengDetailBinding bind(@NonNull View view) {
        int id;
        // Labelled block: id always holds the id being looked up, so a break on any null leaves
        // the missing id for the error below. Reaching the return skips the throw.
        missingId: {
            id = R.id.image;
            // findViewById searches the view and all its descendants, so these children may sit at
            // any depth.
            ImageView image = view.findViewById(id);
            if (image == null) break missingId;
            id = R.id.image_small;
            ImageView imageSmall = view.findViewById(id);
            if (imageSmall == null) break missingId;
            id = R.id.sub_item;
            LinearLayout subItem = view.findViewById(id);
            if (subItem == null) break missingId;
            id = R.id.tv_content;
            TextView tvContent = view.findViewById(id);
            if (tvContent == null) break missingId;
            id = R.id.tv_content_small;
            TextView tvContentSmall = view.findViewById(id);
            if (tvContentSmall == null) break missingId;
            id = R.id.tv_title_a;
            TextView tvTitleA = view.findViewById(id);
            if (tvTitleA == null) break missingId;
            id = R.id.tv_title_small;
            TextView tvTitleSmall = view.findViewById(id);
            if (tvTitleSmall == null) break missingId;
            id = R.id.view_toolbar;
            TitleBarView viewToolbar = view.findViewById(id);
            if (viewToolbar == null) break missingId;
            // The root itself must be a LinearLayout; any other root type fails this cast.
            return new ActivityCookBookYangshengDetailBinding((LinearLayout) view, image, imageSmall, subItem, tvContent, tvContentSmall, tvTitleA, tvTitleSmall, viewToolbar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityCookBookYangshengDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCookBookYangshengDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params and is never attached during inflation; the
        // view is added below only when asked. With attachToParent true, parent must be non-null.
        View view = inflater.inflate(R.layout.activity_cook_book_yangsheng_detail, parent, false);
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
