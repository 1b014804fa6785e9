/*
 * Holds the views of fragment_cook_yangsheng: a container, a radio group with three buttons, and a
 * list. bind looks up six ids in a fixed order inside a labelled block and throws on the first one
 * missing, naming it by resource name. When all six are present, it builds the holder around the
 * LinearLayout root. inflate creates the layout and binds it, and getRoot returns that root.
 */
package app.cookbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cm.cookbook.R;

public final class FragmentCookYangshengBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout llContainer;
    @NonNull public final RadioGroup radioGroup;
    /**
     * rb1, rb2 and rb3 are looked up separately from radioGroup, and bind doesn't check that they
     * sit inside it.
     */
    @NonNull public final RadioButton rb1;
    @NonNull public final RadioButton rb2;
    @NonNull public final RadioButton rb3;
    @NonNull public final RecyclerView rvYangsheng;

    private FragmentCookYangshengBinding(LinearLayout rootView, LinearLayout llContainer, RadioGroup radioGroup, RadioButton rb1, RadioButton rb2, RadioButton rb3, RecyclerView rvYangsheng) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.radioGroup = radioGroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rvYangsheng = rvYangsheng;
    }

    @NonNull
    public static FragmentCookYangshengBinding bind(@NonNull View view) {
        int id;
        // Lookups run in field order, so if both radio_group and rb_2 are missing, the message
        // names radio_group, the first failure.
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = view.findViewById(id);
            if (llContainer == null) break missingId;
            id = R.id.radio_group;
            RadioGroup radioGroup = view.findViewById(id);
            if (radioGroup == null) break missingId;
            id = R.id.rb_1;
            RadioButton rb1 = view.findViewById(id);
            if (rb1 == null) break missingId;
            id = R.id.rb_2;
            RadioButton rb2 = view.findViewById(id);
            if (rb2 == null) break missingId;
            id = R.id.rb_3;
            RadioButton rb3 = view.findViewById(id);
            if (rb3 == null) break missingId;
            id = R.id.rv_yangsheng;
            RecyclerView rvYangsheng = view.findViewById(id);
            if (rvYangsheng == null) break missingId;
            // Reached only after all six lookups succeed; the root must be a LinearLayout.
            return new FragmentCookYangshengBinding((LinearLayout) view, llContainer, radioGroup, rb1, rb2, rb3, rvYangsheng);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentCookYangshengBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot wherever it
        // belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCookYangshengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails with NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_cook_yangsheng, parent, false);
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
