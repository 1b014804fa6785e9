/*
 * Holds the bind-WeChat screen's root and its single button, found in activity_bind_wechat. bind
 * checks that btn_bind exists and otherwise throws an exception naming it. inflate creates the
 * layout, adds it to a parent if asked, and then binds it.
 */
package app.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

public final class ActivityBindWechatBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBind;

    private ActivityBindWechatBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind) {
        this.rootView = rootView;
        this.btnBind = btnBind;
    }

    @NonNull
    public static ActivityBindWechatBinding bind(@NonNull View view) {
        // Only one view is required, so a failure here always names btn_bind.
        int id = R.id.btn_bind;
        Button btnBind = (Button) view.findViewById(id);
        if (btnBind != null) {
            return new ActivityBindWechatBinding((LinearLayout) view, btnBind);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, sets the root's layout parameters; attachToParent true with a
        // null parent fails with NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.activity_bind_wechat, viewGroup, false);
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
