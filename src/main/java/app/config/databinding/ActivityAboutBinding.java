/*
 * Holds direct references to the about screen's logo, version text and two agreement links, all
 * found in the activity_about layout. bind looks each view up by id in a fixed order and builds
 * the holder only when all four exist. inflate creates the layout and passes its root to bind.
 */
package app.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

public final class ActivityAboutBinding implements ViewBinding {

    /**
     * The layout's root, which bind takes to be the LinearLayout it was given; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvPrivacyPolicy;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo, @NonNull TextView tvVersion, @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvVersion = tvVersion;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so after a failed lookup it names the missing
        // view; for example, if tv_version is absent, the exception names tv_version, not iv_logo.
        int id = R.id.iv_logo;
        ImageView ivLogo = (ImageView) view.findViewById(id);
        if (ivLogo != null) {
            id = R.id.tv_version;
            TextView tvVersion = (TextView) view.findViewById(id);
            if (tvVersion != null) {
                id = R.id.tv_user_agreement;
                TextView tvUserAgreement = (TextView) view.findViewById(id);
                if (tvUserAgreement != null) {
                    id = R.id.tv_privacy_policy;
                    TextView tvPrivacyPolicy = (TextView) view.findViewById(id);
                    if (tvPrivacyPolicy != null) {
                        // Casting view to LinearLayout means bind fails with ClassCastException if
                        // given a root of another type.
                        return new ActivityAboutBinding((LinearLayout) view, ivLogo, tvVersion, tvUserAgreement, tvPrivacyPolicy);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag passed here is false, so the parent only supplies layout parameters and adding
        // happens on the next line; a true attachToParent with a null parent fails there with
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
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
