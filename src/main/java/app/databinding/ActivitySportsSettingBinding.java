/*
 * Data binding for the sports setting layout. It holds one untyped variable, sVM, and binds
 * nothing to views: executeBindings is empty and hasPendingBindings is always false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySportsSettingBinding extends ViewDataBinding {

    /** Binding-variable id of sVM, as named by AppDataBinderMapper's variable map. */
    public static final int VARIABLE_SVM = 1;

    @Nullable
    public Object sVM;

    public ActivitySportsSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, which reports the variable as not accepted by this
        // binding.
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
}
