package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.candy.chatroom.app.R;

import e.l.l_2;

public class ActivitySportsSettingBinding extends ViewDataBinding {

    /** Binding-variable id of sVM, as named by AppDataBinderMapper's variable map. */
    public static final int VARIABLE_SVM = 1;

    @NonNull
    public final LinearLayout rootView;

    @Nullable
    public Object sVM;

    public ActivitySportsSettingBinding(@Nullable l_2 bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) root;
        setRootTag(root);
    }

    @NonNull
    public static ActivitySportsSettingBinding bind(@NonNull View view) {
        return new ActivitySportsSettingBinding(null, view);
    }

    @NonNull
    public static ActivitySportsSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySportsSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_sports_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != VARIABLE_SVM) {
            return false;
        }
        sVM = variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
