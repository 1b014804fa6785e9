/*
 * View binding for the brain page layout. The inflate methods inflate it without attaching, add it
 * to the parent only when asked, and pass the view to bind. bind looks up six children by id and
 * wraps them with the LinearLayout root. Its nested checks stop at the first child not found. At
 * that point id still holds that child's id, and the thrown NullPointerException names its
 * resource. The constructor is public and does no null checks of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.candy.chatroom.app.R;
import com.candy.chatroom.app.view.CountDownView;

public final class FragmentBrainBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnForward;

    @NonNull
    public final TextView currentPhysicalPower;

    /**
     * Typed as plain View, so a view of any class with the ib_start id passes the lookup.
     */
    @NonNull
    public final View ibStart;

    @NonNull
    public final CountDownView physicalPowerCountDown;

    @NonNull
    public final TextView tvTitle;

    public FragmentBrainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnForward, @NonNull TextView currentPhysicalPower, @NonNull View ibStart, @NonNull CountDownView physicalPowerCountDown, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnForward = btnForward;
        this.currentPhysicalPower = currentPhysicalPower;
        this.ibStart = ibStart;
        this.physicalPowerCountDown = physicalPowerCountDown;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentBrainBinding bind(@NonNull View view) {
        // The lookup order decides which id is reported. For example, if btn_forward and tv_title
        // are both missing, the error names btn_forward.
        int id = R.id.btn_back;
        TextView btnBack = (TextView) view.findViewById(id);
        if (btnBack != null) {
            id = R.id.btn_forward;
            TextView btnForward = (TextView) view.findViewById(id);
            if (btnForward != null) {
                id = R.id.current_physical_power;
                TextView currentPhysicalPower = (TextView) view.findViewById(id);
                if (currentPhysicalPower != null) {
                    id = R.id.ib_start;
                    View ibStart = view.findViewById(id);
                    if (ibStart != null) {
                        id = R.id.physical_power_count_down;
                        // The cast throws ClassCastException if the view with this id is not a
                        // CountDownView.
                        CountDownView physicalPowerCountDown = (CountDownView) view.findViewById(id);
                        if (physicalPowerCountDown != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) view.findViewById(id);
                            if (tvTitle != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new FragmentBrainBinding((LinearLayout) view, btnBack, btnForward, currentPhysicalPower, ibStart, physicalPowerCountDown, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentBrainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentBrainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true and a null parent,
        // addView throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_brain, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
