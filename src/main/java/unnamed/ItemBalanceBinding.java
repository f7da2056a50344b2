/*
 * Binds one top-up package row to a BalanceItemViewModel, whose amount and bonus texts are
 * observable strings watched in local slots 0 and 1. Changes to either string, a new model or a
 * full rebind set dirty bits under the object lock, and executeBindings clears them and rewrites
 * only the affected text. Each string is re-registered on every pass that reads it, so the binding
 * follows the instances held by the current model. The root view is passed to the model's
 * viewCommand and its click wired to clickCommand.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds item_balance, one top-up package: slot 0 is the root (handed to the item and tapped),
 * 1 the amount, 2 the amount given on top. Dirty bits: 0x1 amountText, 0x2 presentText, 0x4 the
 * view model, 0x8 a full rebind.
 */
public class ItemBalanceBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView amountView;
    public final TextView presentView;

    public BalanceItemViewModel mViewModel;
    /**
     * All bits are set at creation so the row counts as pending until invalidateAll narrows this
     * to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView = (TextView) bindings[1];
        this.amountView.setTag(null);
        this.presentView = (TextView) bindings[2];
        this.presentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((BalanceItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(BalanceItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of slots 0 and 1 count; the shift turns slot 1 into
        // bit 0x2, so a bonus change updates that text without touching the amount.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear together under the lock, so bits set by another thread after this
            // point start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceItemViewModel viewModel = mViewModel;
        // 0xd is the amountText bit, the model bit or a full rebind; a presentText change alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> amount = viewModel != null ? viewModel.amountText : null;
            updateRegistration(0, amount);
            TextViewBindingAdapter.setText(this.amountView, amount != null ? amount.get() : null);
        }
        // 0xe is the presentText bit, the model bit or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> present = viewModel != null ? viewModel.presentText : null;
            updateRegistration(1, present);
            TextViewBindingAdapter.setText(this.presentView, present != null ? present.get() : null);
        }
        // Commands are rewired only when the model itself changes or on a full rebind; a null
        // model passes null to both.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.replyCurrentView(this.rootLayout, viewModel != null ? viewModel.viewCommand : null);
            ViewAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
