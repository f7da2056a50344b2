/*
 * Shows one bought ride card from a CyclingItemViewModel. Setting the view model marks 0x2, a
 * change of its observable item marks 0x1, and invalidateAll marks 0x4. executeBindings then swaps
 * the bits out under the lock. If any bit is set, it re-registers the item field and rewrites all
 * three texts from the one bean.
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

import com.jalvivio.user.entity.CyclingEntity;

/**
 * Binds item_purchased_cycling, one ride card the user has bought (CyclingItemViewModel): slot 0
 * is the root, 1 the card's name, 2 the rides left, 3 its remark. Dirty bits: 0x1 item, 0x2 the
 * view model, 0x4 a full rebind.
 */
public class ItemPurchasedCyclingBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView nameView;
    public final TextView timesView;
    public final TextView remarkView;

    public CyclingItemViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public ItemPurchasedCyclingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemPurchasedCyclingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the item observable, registered as id 0 in executeBindings.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.timesView = (TextView) bindings[2];
        this.timesView.setTag(null);
        this.remarkView = (TextView) bindings[3];
        this.remarkView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with just the full-rebind bit before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Variable id 3 is the view model. Any other id is refused with false.
        if (3 == variableId) {
            setViewModel((CyclingItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(CyclingItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change (fieldId 0) of the item marks it dirty; other property ids are
        // ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        CyclingItemViewModel viewModel = mViewModel;
        // All three bits lead to the same work, since every text comes from the item bean. With no
        // view model, item or bean, the texts are cleared to null.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<CyclingEntity.ItemsBean> item = viewModel != null ? viewModel.item : null;
            updateRegistration(0, item);
            CyclingEntity.ItemsBean card = item != null ? item.get() : null;
            TextViewBindingAdapter.setText(this.nameView, card != null ? card.getName() : null);
            // Puts the bean's left-times count between a fixed prefix and suffix, so a count of 3
            // shows as that number inside the fixed text.
            TextViewBindingAdapter.setText(this.timesView, card != null ? "剩余" + card.getLeftTimes() + "次" : null);
            TextViewBindingAdapter.setText(this.remarkView, card != null ? card.getRemark() : null);
        }
    }
}
