/*
 * Binds the agreement dialog layout to an AgreementViewModel without writing any view-model value
 * into a view. The constructor maps the inflated view tree into a seven-slot array, hands six
 * views to the base class and keeps the root ConstraintLayout itself. The dirty flags are read and
 * written only under the instance lock: invalidateAll sets them, executeBindings clears them, and
 * hasPendingBindings reports whether they are non-zero.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.agreement.AgreementViewModel;

public class AgreementDialogBinding extends AgreementDialogBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout5, 1);
        sViewsWithIds.put(com.moor.imkf.R.id.content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.negativeButton, 5);
        sViewsWithIds.put(R.id.positiveButton, 6);
    }
    
    public final ConstraintLayout rootLayout;
    
    // 0x2 requests a full rebind
    public long mDirtyFlags = -1L;
    
    public AgreementDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns seven slots: index 0 is the root, and 1 to 6 are the views whose ids
        // sViewsWithIds maps. No included layouts are resolved because sIncludes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AgreementDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding registers, so onFieldChange never
        // has a field to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving the view's tag free.
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller knows the variable was not applied.
        if (3 == variableId) {
            setViewModel((AgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AgreementViewModel ViewModel) {
        // Storing the model sets no dirty bit and schedules no pass.
        this.viewModel = ViewModel;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: no view is written, and hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
