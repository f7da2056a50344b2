/*
 * Binds one deposit card row to a DepositItem, watching three observable strings from it, name,
 * remark and cashAmount, in local slots 0 to 2. Field changes, a new model and full rebinds set
 * dirty bits under the object lock; executeBindings walks the three slots in a loop, updating a
 * text only when its own bit or the shared model and full-rebind bits are set. The root's click
 * command is rewired only on model or full rebinds.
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
 * Binds item_deposit, one deposit (riding qualification) card for sale: slot 0 is the root,
 * tapped to buy it, 1 its name, 2 its remark, 3 its price. Dirty bits: 0x1 name, 0x2 remark,
 * 0x4 cashAmount, 0x8 the view model, 0x10 a full rebind.
 */
public class ItemDepositBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView nameView;
    public final TextView remarkView;
    public final TextView priceView;

    public DepositItem mViewModel;
    public long mDirtyFlags = -1L;

    public ItemDepositBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: slot i pairs with bit 1L << i and with fields[i] and views[i] in
        // executeBindings, so the three orders must stay matched.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.remarkView = (TextView) bindings[2];
        this.remarkView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            setViewModel((DepositItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DepositItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts slots 0 to 2 only; e.g. a change in cashAmount, slot 2, sets bit 1L << 2 = 0x4.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepositItem viewModel = mViewModel;
        // With no model an array of three nulls is used, so each registration is dropped and each
        // text set to null.
        ObservableField[] fields = viewModel == null ? new ObservableField[3]
                : new ObservableField[]{viewModel.name, viewModel.remark, viewModel.cashAmount};
        TextView[] views = {nameView, remarkView, priceView};
        for (int i = 0; i < 3; i++) {
            // 0x18 is the model bit 0x8 plus the full-rebind bit 0x10; e.g. for i = 1 the mask is
            // 0x1a, so only a remark change, a new model or a full rebind rewrites the remark.
            if ((dirtyFlags & ((1L << i) | 0x18L)) != 0) {
                updateRegistration(i, fields[i]);
                // The array is raw, so each value is cast here; all three fields are expected to
                // hold Strings.
                TextViewBindingAdapter.setText(views[i], fields[i] != null ? (String) fields[i].get() : null);
            }
        }
        // Field changes never rewire the click, since clickCommand is a plain field of the model.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
        }
    }
}
