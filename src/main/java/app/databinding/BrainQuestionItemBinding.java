/*
 * Gives typed access to the item_brain_question layout, whose root is a FrameLayout holding an
 * error hint image and a content text view. inflate passes the inflated root to bind. bind casts
 * the root, finds the two children by id and builds the holder, or throws with the missing id's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.candy.chatroom.app.R;
import com.candy.chatroom.app.view.ChangeFontChatTextView;

public final class BrainQuestionItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Always the same FrameLayout as rootView, because bind passes one reference for both. It
     * exists as a separate field so the root can be reached under this name.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView errorHintIcon;

    @NonNull
    public final ChangeFontChatTextView contentText;

    public BrainQuestionItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root, @NonNull AppCompatImageView errorHintIcon, @NonNull ChangeFontChatTextView contentText) {
        this.rootView = rootView;
        this.root = root;
        this.errorHintIcon = errorHintIcon;
        this.contentText = contentText;
    }

    @NonNull
    public static BrainQuestionItemBinding bind(@NonNull View view) {
        // Here the root is cast before any lookup. A view that is not a FrameLayout fails
        // immediately with ClassCastException, without any lookups running.
        FrameLayout frameLayout = (FrameLayout) view;
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_err_hint;
        // The two lookups run in order iv_err_hint, then tv_content. The first one that returns
        // null decides which id the error reports.
        AppCompatImageView errorHintIcon = (AppCompatImageView) view.findViewById(id);
        if (errorHintIcon != null) {
            id = R.id.tv_content;
            ChangeFontChatTextView contentText = (ChangeFontChatTextView) view.findViewById(id);
            if (contentText != null) {
                // The cast root is passed twice, once as rootView and once as root.
                return new BrainQuestionItemBinding(frameLayout, frameLayout, errorHintIcon, contentText);
            }
        }
        // id holds iv_err_hint if the icon is missing, and tv_content if only the text view is
        // missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BrainQuestionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BrainQuestionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated unattached, so the FrameLayout root is what bind receives. The
        // attachToParent flag decides only whether addView is called afterwards.
        View view = layoutInflater.inflate(R.layout.item_brain_question, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
