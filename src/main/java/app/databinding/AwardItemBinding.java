/*
 * Gives typed access to the views of the item_award layout: a ConstraintLayout root holding award
 * and ranking text views, a FrameLayout container and a plain View called cutOffRule. inflate
 * builds the tree and hands it to bind. bind finds the four views by id and throws with the
 * missing id's resource name if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.candy.chatroom.app.R;

public final class AwardItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView award;

    @NonNull
    public final FrameLayout awardContainer;

    @NonNull
    public final View cutOffRule;

    @NonNull
    public final AppCompatTextView ranking;

    public AwardItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView award, @NonNull FrameLayout awardContainer, @NonNull View cutOffRule, @NonNull AppCompatTextView ranking) {
        this.rootView = rootView;
        this.award = award;
        this.awardContainer = awardContainer;
        this.cutOffRule = cutOffRule;
        this.ranking = ranking;
    }

    /**
     * Searches award, award_container, cut_off_rule and ranking in that order. The root is cast to
     * ConstraintLayout only after all four are found.
     */
    @NonNull
    public static AwardItemBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.award;
        AppCompatTextView award = (AppCompatTextView) view.findViewById(id);
        if (award != null) {
            id = R.id.award_container;
            FrameLayout awardContainer = (FrameLayout) view.findViewById(id);
            if (awardContainer != null) {
                id = R.id.cut_off_rule;
                // No cast is applied: any widget class with this id is accepted.
                View cutOffRule = view.findViewById(id);
                if (cutOffRule != null) {
                    id = R.id.ranking;
                    AppCompatTextView ranking = (AppCompatTextView) view.findViewById(id);
                    if (ranking != null) {
                        return new AwardItemBinding((ConstraintLayout) view, award, awardContainer, cutOffRule, ranking);
                    }
                }
            }
        }
        // id still holds the last id searched, which is the first of the four that came back null.
        // For example, if only ranking is missing, the message names ranking.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AwardItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AwardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so layout params can be built. Inflating with attachToRoot
        // false keeps the item's own root as the returned view, which bind needs, and attachment
        // is done separately below.
        View view = layoutInflater.inflate(R.layout.item_award, viewGroup, false);
        if (attachToParent) {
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
