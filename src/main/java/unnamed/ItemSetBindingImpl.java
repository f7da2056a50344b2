/*
 * Binds one item_set row to a SetItemViewModel kept in the parent ItemSetBinding's mViewModel and
 * titleView. It uses a single dirty bit: setting the view model or invalidating both set 0x1 and
 * request a rebind. executeBindings then writes the entity's title and the row's click without
 * reading the bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds item_set: the row shows its entity's title, and a tap on it runs the item's click.
 */
public class ItemSetBindingImpl extends ItemSetBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // 0x1 requests a rebind
    public long mDirtyFlags = -1L;

    public ItemSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two tagged views: slot 0 is the root, slot 1 the title text handed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        if (3 == variableId) {
            setViewModel((SetItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SetItemViewModel viewModel) {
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
        // Clears the bits without reading them, so every pass writes both bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        SetItemViewModel viewModel = mViewModel;
        // With a null view model the views keep what they showed before, whereas the other item
        // bindings write null.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(this.titleView, viewModel.entity.title);
            // Attaches the command to getRoot(), the same view as slot 0.
            ViewAdapter.onClickCommand(getRoot(), viewModel.itemClick, false);
        }
    }
}
