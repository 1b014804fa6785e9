/*
 * Gives typed access to the views of the activity_brain_question layout, whose root is a
 * LinearLayoutCompat, through sixteen final fields. These are four image views, a
 * ConstraintLayout, a CountDownView, a FrameLayout, a ProgressBar, a RecyclerView, a StatusBarView
 * and six ChangeFontChatTextView text views. Both inflate overloads inflate the layout and pass it
 * to bind. bind resolves every view by id before constructing, so a returned instance always has
 * all sixteen references set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.candy.chatroom.app.R;
import com.candy.chatroom.app.view.ChangeFontChatTextView;
import com.candy.chatroom.app.view.CountDownView;
import com.candy.chatroom.app.view.StatusBarView;

/**
 * Unlike the other bindings shown, the root type here is LinearLayoutCompat, so both the root cast
 * in bind and getRoot use that type.
 */
public final class BrainQuestionBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Found under the id CompatImageView, which starts with a capital letter unlike the other ids
     * in this layout.
     */
    @NonNull
    public final AppCompatImageView compatImageView;

    @NonNull
    public final ConstraintLayout answerProgress;

    @NonNull
    public final CountDownView answeringCountDown;

    /**
     * Found under appCompatImageView2. The field name differs from the id, so lookups in bind have
     * to be matched by id, not by field name.
     */
    @NonNull
    public final AppCompatImageView imageViewTwo;

    /**
     * Found under appCompatImageView3.
     */
    @NonNull
    public final AppCompatImageView imageViewThree;

    /**
     * A ChangeFontChatTextView here, whereas the close view in the answer challenge binding is an
     * AppCompatTextView. The same id name is cast to different classes in the two layouts.
     */
    @NonNull
    public final ChangeFontChatTextView close;

    @NonNull
    public final AppCompatImageView countDownTimeRemainingBg;

    /**
     * Found under fl_clock.
     */
    @NonNull
    public final FrameLayout clockLayout;

    /**
     * Found under pb.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under rv_brain. Only the view reference is stored; setting a layout manager and
     * adapter is left to callers.
     */
    @NonNull
    public final RecyclerView brainRecycler;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final ChangeFontChatTextView title;

    /**
     * Found under tv_answer. The remaining three text fields map to tv_core_number,
     * tv_question_index and tv_question_title in the same way.
     */
    @NonNull
    public final ChangeFontChatTextView answerText;

    @NonNull
    public final ChangeFontChatTextView coreNumberText;

    @NonNull
    public final ChangeFontChatTextView questionIndexText;

    @NonNull
    public final ChangeFontChatTextView questionTitleText;

    /**
     * Assigns the seventeen arguments to the fields as given, without null or type checks. Only
     * bind guarantees that they are non-null and come from one tree.
     */
    public BrainQuestionBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView compatImageView, @NonNull ConstraintLayout answerProgress, @NonNull CountDownView answeringCountDown, @NonNull AppCompatImageView imageViewTwo, @NonNull AppCompatImageView imageViewThree, @NonNull ChangeFontChatTextView close, @NonNull AppCompatImageView countDownTimeRemainingBg, @NonNull FrameLayout clockLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView brainRecycler, @NonNull StatusBarView statusBar, @NonNull ChangeFontChatTextView title, @NonNull ChangeFontChatTextView answerText, @NonNull ChangeFontChatTextView coreNumberText, @NonNull ChangeFontChatTextView questionIndexText, @NonNull ChangeFontChatTextView questionTitleText) {
        this.rootView = rootView;
        this.compatImageView = compatImageView;
        this.answerProgress = answerProgress;
        this.answeringCountDown = answeringCountDown;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.close = close;
        this.countDownTimeRemainingBg = countDownTimeRemainingBg;
        this.clockLayout = clockLayout;
        this.progressBar = progressBar;
        this.brainRecycler = brainRecycler;
        this.statusBar = statusBar;
        this.title = title;
        this.answerText = answerText;
        this.coreNumberText = coreNumberText;
        this.questionIndexText = questionIndexText;
        this.questionTitleText = questionTitleText;
    }

    /**
     * Runs sixteen nested lookups starting from CompatImageView and ending at tv_question_title.
     * It constructs only inside the innermost branch. A wrong widget class for any id throws
     * ClassCastException at that step instead of continuing.
     */
    @NonNull
    public static BrainQuestionBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.CompatImageView;
        AppCompatImageView compatImageView = (AppCompatImageView) view.findViewById(id);
        if (compatImageView != null) {
            id = R.id.answer_progress;
            ConstraintLayout answerProgress = (ConstraintLayout) view.findViewById(id);
            if (answerProgress != null) {
                id = R.id.answering_count_down;
                CountDownView answeringCountDown = (CountDownView) view.findViewById(id);
                if (answeringCountDown != null) {
                    id = R.id.appCompatImageView2;
                    AppCompatImageView imageViewTwo = (AppCompatImageView) view.findViewById(id);
                    if (imageViewTwo != null) {
                        id = R.id.appCompatImageView3;
                        AppCompatImageView imageViewThree = (AppCompatImageView) view.findViewById(id);
                        if (imageViewThree != null) {
                            id = R.id.close;
                            ChangeFontChatTextView close = (ChangeFontChatTextView) view.findViewById(id);
                            if (close != null) {
                                id = R.id.count_down_time_remaining_bg;
                                AppCompatImageView countDownTimeRemainingBg = (AppCompatImageView) view.findViewById(id);
                                if (countDownTimeRemainingBg != null) {
                                    id = R.id.fl_clock;
                                    FrameLayout clockLayout = (FrameLayout) view.findViewById(id);
                                    if (clockLayout != null) {
                                        // The search uses the short id pb while the local variable
                                        // is named progressBar, so a missing view is reported
                                        // under the id's name, not the field's.
                                        id = R.id.pb;
                                        ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                                        if (progressBar != null) {
                                            id = R.id.rv_brain;
                                            RecyclerView brainRecycler = (RecyclerView) view.findViewById(id);
                                            if (brainRecycler != null) {
                                                id = R.id.status_bar;
                                                StatusBarView statusBar = (StatusBarView) view.findViewById(id);
                                                if (statusBar != null) {
                                                    id = R.id.title;
                                                    ChangeFontChatTextView title = (ChangeFontChatTextView) view.findViewById(id);
                                                    if (title != null) {
                                                        id = R.id.tv_answer;
                                                        ChangeFontChatTextView answerText = (ChangeFontChatTextView) view.findViewById(id);
                                                        if (answerText != null) {
                                                            id = R.id.tv_core_number;
                                                            ChangeFontChatTextView coreNumberText = (ChangeFontChatTextView) view.findViewById(id);
                                                            if (coreNumberText != null) {
                                                                id = R.id.tv_question_index;
                                                                ChangeFontChatTextView questionIndexText = (ChangeFontChatTextView) view.findViewById(id);
                                                                if (questionIndexText != null) {
                                                                    id = R.id.tv_question_title;
                                                                    ChangeFontChatTextView questionTitleText = (ChangeFontChatTextView) view.findViewById(id);
                                                                    if (questionTitleText != null) {
                                                                        // Reached only after all sixteen views are found.
                                                                        // The root is cast here, so a root that is not a
                                                                        // LinearLayoutCompat fails only at this point, after
                                                                        // every lookup.
                                                                        return new BrainQuestionBinding((LinearLayoutCompat) view, compatImageView, answerProgress, answeringCountDown, imageViewTwo, imageViewThree, close, countDownTimeRemainingBg, clockLayout, progressBar, brainRecycler, statusBar, title, answerText, coreNumberText, questionIndexText, questionTitleText);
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
        // id names the first lookup that returned null. For example, if everything up to fl_clock
        // is found but pb is not, the exception names pb, and later views are never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BrainQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment. The caller places getRoot in a hierarchy
        // afterwards.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BrainQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, even when attachment is requested, so the returned view is
        // the layout's own root rather than viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_brain_question, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null. Attachment happens before
            // bind, so a failed bind leaves the view already added.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same LinearLayoutCompat that bind received.
        return this.rootView;
    }
}
