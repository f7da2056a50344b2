/*
 * Binds one comment tag row, the single text view held by ItemEvaluateBinding, to an
 * EvaluateViewModel. The tag's text and click command are written only when the model is set or
 * all bindings are invalidated, while the model's checked flag is observed in local slot 0 so
 * toggling it re-runs just the selected state. Dirty bits live in one long guarded by the object's
 * lock and are cleared at the start of each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds item_evaluate, one comment tag: slot 0 is the tag's text, selected while the tag is
 * checked; a tap runs the item's clickCommand.
 */
public class ItemEvaluateBindingImpl extends ItemEvaluateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // 0x1 checked, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ItemEvaluateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one view is mapped, and one local field, the checked flag, is observed.
        super(bindingComponent, root, 1, (TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 routes to setBooleans and id 3 to setViewModel; any other id returns false.
        if (4 == variableId) {
            setBooleans((ObservableBoolean) variable);
        } else if (3 == variableId) {
            setViewModel((EvaluateViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBooleans(ObservableBoolean booleans) {
        this.mBooleans = booleans;
    }

    @Override
    public void setViewModel(EvaluateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the checked flag, and only whole-value changes (fieldId 0) mark the row
        // dirty, with bit 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvaluateViewModel viewModel = mViewModel;
        // 0x6 is a new model or a full rebind; the text comes from the entity's value read once
        // here, so a later change to that entity alone does not refresh it.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModel != null ? viewModel.entity.get().getItemText() : null);
            ViewAdapter.onClickCommand(this.textView, viewModel != null ? viewModel.clickCommand : null, false);
        }
        // 0x7 also includes the checked bit, so toggling checked re-registers and updates the
        // selected state alone; with no model the tag is unselected.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean checked = viewModel != null ? viewModel.checked : null;
            updateRegistration(0, checked);
            this.textView.setSelected(checked != null && checked.get());
        }
    }
}
