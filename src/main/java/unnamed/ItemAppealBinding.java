/*
 * Binds one appeal-list row to an AppealItem: the constructor maps four views from the inflated
 * row, setViewModel records the model and requests a rebind, and executeBindings later copies the
 * model's two texts and click command into the views. A long of dirty bits, guarded by the
 * object's lock, records what changed between those calls. No observable fields are watched, so
 * later changes inside the model only show after the model is set again or all bindings are
 * invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds item_appeal, one rental package of the appeal list: slot 0 the root, 1 the package, 2 its
 * end time, 3 the appeal button, from an AppealItem.
 */
public class ItemAppealBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout itemLayout;
    public final TextView comboView;
    public final TextView endTimeView;
    public final TextView appealView;

    public AppealItem mViewModel;
    // 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ItemAppealBinding(DataBindingComponent bindingComponent, View root) {
        // Four bound views are pulled from the row in layout order, with no id table or included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemAppealBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, since the binding markers are only needed
        // for the lookup.
        this.itemLayout.setTag(null);
        this.comboView = (TextView) bindings[1];
        this.comboView.setTag(null);
        this.endTimeView = (TextView) bindings[2];
        this.endTimeView.setTag(null);
        this.appealView = (TextView) bindings[3];
        this.appealView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row is filled even if no model is ever set; every text
        // then gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, since the full-rebind bit already falls inside
            // executeBindings' 0x3 mask.
            mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted; any other id returns false to report the variable was not
        // consumed.
        if (3 == variableId) {
            setViewModel((AppealItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(AppealItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving mid-pass sets fresh
            // bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppealItem viewModel = mViewModel;
        // Either bit (0x1 model set, 0x2 full rebind) refreshes all three views; with a null model
        // null is passed for both texts and for the command.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.comboView, viewModel != null ? viewModel.comboText : null);
            TextViewBindingAdapter.setText(this.endTimeView, viewModel != null ? viewModel.endTimeText : null);
            BindingCommand appeal = viewModel != null ? viewModel.appealCommand : null;
            ViewAdapter.onClickCommand(this.appealView, appeal, false);
        }
    }
}
