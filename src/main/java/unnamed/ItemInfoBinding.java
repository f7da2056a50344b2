/*
 * Binds one message row to an InfoItemViewModel: setVariable stores the model and requests a
 * rebind, and executeBindings copies the message title, the pre-formatted time and the message
 * text into three views. Nothing inside the model is observed, so a row only changes when a model
 * is set again or all bindings are invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds item_info, one message: slot 1 its title, 2 its time, 3 its text.
 */
public class ItemInfoBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final TextView titleView;
    public final TextView timeView;
    public final TextView contentView;

    public InfoItemViewModel mViewModel;

    // 0x1 requests a rebind
    public long mDirtyFlags = -1L;

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.timeView = (TextView) bindings[2];
        this.contentView = (TextView) bindings[3];
        // Tags are cleared on every mapped view, slot 0 included even though it is kept in no
        // field.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit serves as both the full-rebind and the model-set flag.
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
            this.mViewModel = (InfoItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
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
        // The flags are cleared without being read, because every pass rewrites all three texts
        // from the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        InfoItemViewModel viewModel = mViewModel;
        // With no model nothing is written, so the views keep whatever text they last showed.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(this.titleView, viewModel.entity.msgTitle);
            TextViewBindingAdapter.setText(this.timeView, viewModel.time);
            TextViewBindingAdapter.setText(this.contentView, viewModel.entity.msgContent);
        }
    }
}
