/*
 * Exposes the launcher layout's six id-mapped views for the activity to show, hide and wire
 * itself. There is no binding expression, so executeBindings is empty and no dirty flags are kept.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.login.LoginViewModel;
import com.milevio.user.R;

/**
 * Binds activity_login, the launcher: the splash content and the consent panel over it. No view
 * takes a value from the view model, which is only stored.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All six views have ids and no expressions, so each one comes from this map into slots 1
        // to 6. Slot 0 is the root, which gives the array size of 7 passed below.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.agreementLayout, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.agreementText, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
        sViewsWithIds.put(R.id.agreeButton, 6);
    }

    public final LinearLayout contentLayout;
    public final LinearLayout agreementLayout;
    public final TextView titleText;
    public final TextView agreementText;
    public final Button cancelButton;
    public final Button agreeButton;

    public LoginViewModel mViewModel;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (LinearLayout) bindings[1];
        this.agreementLayout = (LinearLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.agreementText = (TextView) bindings[4];
        this.cancelButton = (Button) bindings[5];
        this.agreeButton = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Still schedules a pass, which does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no dirty flags, nothing is ever reported as pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // Stored without requestRebind or notifyPropertyChanged. Passing another type for id 3
            // fails the cast with a ClassCastException.
            this.mViewModel = (LoginViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
