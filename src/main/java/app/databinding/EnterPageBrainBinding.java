/*
 * Gives typed access to three views of the activity_enter_page_brain layout under a
 * ConstraintLayout root: a container, a text view and an AnimatorCountDownView. Both inflate
 * overloads inflate that layout and pass it to bind. bind looks the three views up by id in a
 * fixed order and constructs the holder only if all are present, otherwise throwing with the
 * missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.candy.chatroom.app.R;
import com.candy.chatroom.app.view.AnimatorCountDownView;

public final class EnterPageBrainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout answerBeforeContainer;

    @NonNull
    public final AppCompatTextView physicalPowerDescribe;

    @NonNull
    public final AnimatorCountDownView startCountDown;

    /**
     * Stores the four references unchecked. bind is the path that guarantees they are non-null and
     * belong to one tree.
     */
    public EnterPageBrainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout answerBeforeContainer, @NonNull AppCompatTextView physicalPowerDescribe, @NonNull AnimatorCountDownView startCountDown) {
        this.rootView = rootView;
        this.answerBeforeContainer = answerBeforeContainer;
        this.physicalPowerDescribe = physicalPowerDescribe;
        this.startCountDown = startCountDown;
    }

    /**
     * Lookups run as answer_before_container, physical_power_describe, then start_count_down. Each
     * is nested inside the success of the one before, and the root is cast only after the last one
     * succeeds.
     */
    @NonNull
    public static EnterPageBrainBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.answer_before_container;
        ConstraintLayout answerBeforeContainer = (ConstraintLayout) view.findViewById(id);
        if (answerBeforeContainer != null) {
            id = R.id.physical_power_describe;
            AppCompatTextView physicalPowerDescribe = (AppCompatTextView) view.findViewById(id);
            if (physicalPowerDescribe != null) {
                id = R.id.start_count_down;
                // A view with this id that is not an AnimatorCountDownView throws
                // ClassCastException here instead of reaching the missing-view error.
                AnimatorCountDownView startCountDown = (AnimatorCountDownView) view.findViewById(id);
                if (startCountDown != null) {
                    return new EnterPageBrainBinding((ConstraintLayout) view, answerBeforeContainer, physicalPowerDescribe, startCountDown);
                }
            }
        }
        // id holds whichever of the three ids returned null first. For example, if only
        // start_count_down is absent, the message names start_count_down.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static EnterPageBrainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EnterPageBrainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects,
        // not viewGroup. A non-null viewGroup only shapes the root's layout params here.
        View view = layoutInflater.inflate(R.layout.activity_enter_page_brain, viewGroup, false);
        if (attachToParent) {
            // Runs before bind, so the view is already in viewGroup if bind then throws. viewGroup
            // must be non-null whenever attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
