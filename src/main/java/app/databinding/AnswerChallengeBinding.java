/*
 * Gives typed, direct access to the views of the activity_answer_challenge layout: a
 * ConstraintLayout root plus twenty-five required views, among them nested containers, text and
 * image views, three custom countdown views, an IdiomView, an OptionsView, a BannerAdView and a
 * StatusBarView. Both inflate overloads end in bind, and callers holding an already inflated tree
 * can call bind directly. bind resolves every view by id exactly once and builds an instance only
 * when all of them exist, so later code reads the final fields instead of searching the hierarchy
 * again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.candy.chatroom.app.R;
import com.candy.chatroom.app.view.AnimatorCountDownView;
import com.candy.chatroom.app.view.BannerAdView;
import com.candy.chatroom.app.view.CountDownProgressView;
import com.candy.chatroom.app.view.CountDownView;
import com.candy.chatroom.app.view.StatusBarView;
import com.candy.chatroom.app.view.idiom.IdiomView;
import com.candy.chatroom.app.view.idiom.OptionsView;

/**
 * Once constructed, an instance never changes: all twenty-six fields are public and final, and the
 * class has no setters or other state. One instance therefore describes one inflated tree for its
 * whole lifetime, and binding another tree means calling bind again.
 */
public final class AnswerChallengeBinding implements ViewBinding {

    /**
     * Holds the view that bind received, cast to ConstraintLayout. Every other field was found by
     * searching inside this view, and getRoot returns this same reference.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView answerAward;

    @NonNull
    public final ConstraintLayout answerBeforeContainer;

    @NonNull
    public final CountDownProgressView answerCountDownProgress;

    @NonNull
    public final ConstraintLayout answerFinishBg;

    @NonNull
    public final ConstraintLayout answerFinishContainer;

    @NonNull
    public final ConstraintLayout answerProgress;

    @NonNull
    public final AppCompatTextView answerResult;

    @NonNull
    public final ConstraintLayout answeringBg;

    @NonNull
    public final ConstraintLayout answeringContainer;

    /**
     * A CountDownView, a different class from answerCountDownProgress and startCountDown, so each
     * of the three timers has its own API.
     */
    @NonNull
    public final CountDownView answeringCountDown;

    @NonNull
    public final BannerAdView bannerAdContainer;

    @NonNull
    public final AppCompatTextView close;

    @NonNull
    public final AppCompatTextView correctAnswerNumber;

    @NonNull
    public final AppCompatImageView countDownBg;

    @NonNull
    public final AppCompatImageView countDownTimeRemainingBg;

    @NonNull
    public final AppCompatTextView currentIndex;

    @NonNull
    public final AppCompatTextView finishBack;

    @NonNull
    public final AppCompatTextView finishTitle;

    @NonNull
    public final IdiomView idiom;

    @NonNull
    public final OptionsView options;

    @NonNull
    public final AppCompatTextView physicalPowerDescribe;

    /**
     * An AnimatorCountDownView, distinct from the CountDownView in answeringCountDown.
     */
    @NonNull
    public final AnimatorCountDownView startCountDown;

    /**
     * Declared as a plain View, so bind stores whatever widget carries this id without a cast.
     */
    @NonNull
    public final View startCountDownBg;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Stores each argument as given and checks nothing. A direct caller could pass null or views
     * from unrelated trees. bind only ever passes non-null views found under the root it was
     * given.
     */
    public AnswerChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView answerAward, @NonNull ConstraintLayout answerBeforeContainer, @NonNull CountDownProgressView answerCountDownProgress, @NonNull ConstraintLayout answerFinishBg, @NonNull ConstraintLayout answerFinishContainer, @NonNull ConstraintLayout answerProgress, @NonNull AppCompatTextView answerResult, @NonNull ConstraintLayout answeringBg, @NonNull ConstraintLayout answeringContainer, @NonNull CountDownView answeringCountDown, @NonNull BannerAdView bannerAdContainer, @NonNull AppCompatTextView close, @NonNull AppCompatTextView correctAnswerNumber, @NonNull AppCompatImageView countDownBg, @NonNull AppCompatImageView countDownTimeRemainingBg, @NonNull AppCompatTextView currentIndex, @NonNull AppCompatTextView finishBack, @NonNull AppCompatTextView finishTitle, @NonNull IdiomView idiom, @NonNull OptionsView options, @NonNull AppCompatTextView physicalPowerDescribe, @NonNull AnimatorCountDownView startCountDown, @NonNull View startCountDownBg, @NonNull StatusBarView statusBar, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.answerAward = answerAward;
        this.answerBeforeContainer = answerBeforeContainer;
        this.answerCountDownProgress = answerCountDownProgress;
        this.answerFinishBg = answerFinishBg;
        this.answerFinishContainer = answerFinishContainer;
        this.answerProgress = answerProgress;
        this.answerResult = answerResult;
        this.answeringBg = answeringBg;
        this.answeringContainer = answeringContainer;
        this.answeringCountDown = answeringCountDown;
        this.bannerAdContainer = bannerAdContainer;
        this.close = close;
        this.correctAnswerNumber = correctAnswerNumber;
        this.countDownBg = countDownBg;
        this.countDownTimeRemainingBg = countDownTimeRemainingBg;
        this.currentIndex = currentIndex;
        this.finishBack = finishBack;
        this.finishTitle = finishTitle;
        this.idiom = idiom;
        this.options = options;
        this.physicalPowerDescribe = physicalPowerDescribe;
        this.startCountDown = startCountDown;
        this.startCountDownBg = startCountDownBg;
        this.statusBar = statusBar;
        this.title = title;
    }

    /**
     * Looks the twenty-five views up in a fixed sequence, each lookup nested inside the success of
     * the previous one, and returns only from the innermost branch once title is found.
     * findViewById searches the given view and its descendants, so the tree must already be
     * inflated. A view that exists but has an unexpected class fails its cast with a
     * ClassCastException, not with the missing-view error at the end.
     */
    @NonNull
    public static AnswerChallengeBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.answer_award;
        // Each step writes the id it is about to search into id before calling findViewById. When
        // a lookup returns null, control drops out of every enclosing if, and id still names the
        // view that was not found.
        AppCompatTextView answerAward = (AppCompatTextView) view.findViewById(id);
        if (answerAward != null) {
            id = R.id.answer_before_container;
            ConstraintLayout answerBeforeContainer = (ConstraintLayout) view.findViewById(id);
            if (answerBeforeContainer != null) {
                id = R.id.answer_count_down_progress;
                // A view with this id that is not a CountDownProgressView throws
                // ClassCastException here, before the remaining lookups run.
                CountDownProgressView answerCountDownProgress = (CountDownProgressView) view.findViewById(id);
                if (answerCountDownProgress != null) {
                    id = R.id.answer_finish_bg;
                    ConstraintLayout answerFinishBg = (ConstraintLayout) view.findViewById(id);
                    if (answerFinishBg != null) {
                        id = R.id.answer_finish_container;
                        ConstraintLayout answerFinishContainer = (ConstraintLayout) view.findViewById(id);
                        if (answerFinishContainer != null) {
                            id = R.id.answer_progress;
                            ConstraintLayout answerProgress = (ConstraintLayout) view.findViewById(id);
                            if (answerProgress != null) {
                                id = R.id.answer_result;
                                AppCompatTextView answerResult = (AppCompatTextView) view.findViewById(id);
                                if (answerResult != null) {
                                    id = R.id.answering_bg;
                                    ConstraintLayout answeringBg = (ConstraintLayout) view.findViewById(id);
                                    if (answeringBg != null) {
                                        id = R.id.answering_container;
                                        ConstraintLayout answeringContainer = (ConstraintLayout) view.findViewById(id);
                                        if (answeringContainer != null) {
                                            id = R.id.answering_count_down;
                                            CountDownView answeringCountDown = (CountDownView) view.findViewById(id);
                                            if (answeringCountDown != null) {
                                                id = R.id.banner_ad_container;
                                                BannerAdView bannerAdContainer = (BannerAdView) view.findViewById(id);
                                                if (bannerAdContainer != null) {
                                                    id = R.id.close;
                                                    AppCompatTextView close = (AppCompatTextView) view.findViewById(id);
                                                    if (close != null) {
                                                        id = R.id.correct_answer_number;
                                                        AppCompatTextView correctAnswerNumber = (AppCompatTextView) view.findViewById(id);
                                                        if (correctAnswerNumber != null) {
                                                            id = R.id.count_down_bg;
                                                            AppCompatImageView countDownBg = (AppCompatImageView) view.findViewById(id);
                                                            if (countDownBg != null) {
                                                                id = R.id.count_down_time_remaining_bg;
                                                                AppCompatImageView countDownTimeRemainingBg = (AppCompatImageView) view.findViewById(id);
                                                                if (countDownTimeRemainingBg != null) {
                                                                    id = R.id.current_index;
                                                                    AppCompatTextView currentIndex = (AppCompatTextView) view.findViewById(id);
                                                                    if (currentIndex != null) {
                                                                        id = R.id.finish_back;
                                                                        AppCompatTextView finishBack = (AppCompatTextView) view.findViewById(id);
                                                                        if (finishBack != null) {
                                                                            id = R.id.finish_title;
                                                                            AppCompatTextView finishTitle = (AppCompatTextView) view.findViewById(id);
                                                                            if (finishTitle != null) {
                                                                                id = R.id.idiom;
                                                                                IdiomView idiom = (IdiomView) view.findViewById(id);
                                                                                if (idiom != null) {
                                                                                    // The layout id is option, while the field is named
                                                                                    // options. Renaming that id in the layout has to be
                                                                                    // matched here.
                                                                                    id = R.id.option;
                                                                                    OptionsView options = (OptionsView) view.findViewById(id);
                                                                                    if (options != null) {
                                                                                        id = R.id.physical_power_describe;
                                                                                        AppCompatTextView physicalPowerDescribe = (AppCompatTextView) view.findViewById(id);
                                                                                        if (physicalPowerDescribe != null) {
                                                                                            id = R.id.start_count_down;
                                                                                            AnimatorCountDownView startCountDown = (AnimatorCountDownView) view.findViewById(id);
                                                                                            if (startCountDown != null) {
                                                                                                id = R.id.start_count_down_bg;
                                                                                                // No cast is applied, matching the plain View field
                                                                                                // type.
                                                                                                View startCountDownBg = view.findViewById(id);
                                                                                                if (startCountDownBg != null) {
                                                                                                    id = R.id.status_bar;
                                                                                                    StatusBarView statusBar = (StatusBarView) view.findViewById(id);
                                                                                                    if (statusBar != null) {
                                                                                                        id = R.id.title;
                                                                                                        // title is the last lookup. Only when it is found do
                                                                                                        // all checks pass and construction happens.
                                                                                                        AppCompatTextView title = (AppCompatTextView) view.findViewById(id);
                                                                                                        if (title != null) {
                                                                                                            // The root cast happens only here, after every
                                                                                                            // lookup has succeeded. A root that is not a
                                                                                                            // ConstraintLayout therefore gets through all
                                                                                                            // twenty-five searches and then fails with
                                                                                                            // ClassCastException.
                                                                                                            return new AnswerChallengeBinding((ConstraintLayout) view, answerAward, answerBeforeContainer, answerCountDownProgress, answerFinishBg, answerFinishContainer, answerProgress, answerResult, answeringBg, answeringContainer, answeringCountDown, bannerAdContainer, close, correctAnswerNumber, countDownBg, countDownTimeRemainingBg, currentIndex, finishBack, finishTitle, idiom, options, physicalPowerDescribe, startCountDown, startCountDownBg, statusBar, title);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Because the lookups stop at the first
        // failure, only the earliest missing view in lookup order is reported. For example, if
        // answer_award is found but answer_before_container is not, id was set on the second step,
        // and that name is used even if later views are also absent.
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName gives a name of the form package:id/entry. The message reads "Missing
        // required view with ID: " followed by that name, thrown as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Convenience overload with no parent and no attachment. The inflated root gets no layout
     * params from any container, and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static AnswerChallengeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it
     * directly. When it is false, viewGroup may be null and only affects how the root's layout
     * params are built.
     */
    @NonNull
    public static AnswerChallengeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. A
        // non-null viewGroup still lets the inflater build matching layout params. LayoutInflater
        // returns the parent when attachToRoot is true, so attaching later through addView keeps
        // the returned view the inflated root that bind searches and casts.
        View view = layoutInflater.inflate(R.layout.activity_answer_challenge, viewGroup, false);
        if (attachToParent) {
            // The tree is attached before bind runs. If a required view is missing, the inflated
            // tree is already inside viewGroup when the exception is thrown.
            viewGroup.addView(view);
        }
        // Any missing or mistyped view surfaces from this call as the exception thrown in bind.
        return bind(view);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored reference, the same object that bind received and searched, not a
        // copy.
        return this.rootView;
    }
}
