/*
 * Keeps one ride card's three texts and its tap in step with a CyclingItemViewModel. Setting the
 * view model sets a dirty bit, and so does a change in any of its three observable fields. The
 * framework later calls executeBindings, which takes and clears the bits under the lock and
 * rewrites only the views whose bits are set. Each observable is re-registered under a local field
 * id whose bit in onFieldChange equals its own dirty bit, so ids and bits must change together.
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

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds item_map_btn, one ride card of the map's card strip: name, price and discount; a tap
 * runs the item's inspectCommand.
 */
public class ItemMapBtnBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView discountText;
    public CyclingItemViewModel viewModel;

    // 0x1 item, 0x2 cashPriceText, 0x4 discountText, 0x8 the view model, 0x10 a full rebind
    public long mDirtyFlags = -1L;

    public ItemMapBtnBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the four tagged views in the layout. The slot order (root, name, price, discount)
        // is what the other constructor casts by.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemMapBtnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the item, price and discount observables, registered in
        // executeBindings under ids 0 to 2.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.discountText = (TextView) bindings[3];
        this.discountText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    public void setViewModel(CyclingItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((CyclingItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole field changed. For example, id 1 (cashPriceText) sets 1L << 1
        // = 0x2, so only the price text is rewritten.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
        CyclingItemViewModel viewModel = this.viewModel;
        ObservableField<CyclingEntity.ItemsBean> item = viewModel == null ? null : viewModel.item;
        ObservableField<String> price = viewModel == null ? null : viewModel.cashPriceText;
        ObservableField<String> discount = viewModel == null ? null : viewModel.discountText;
        // 0x19 is the item bit plus the view-model and full-rebind bits; the two blocks below
        // follow the same pattern with 0x2 and 0x4. A null view model writes null texts.
        if ((dirtyFlags & 0x19L) != 0) {
            // Moves the listener to the current observable, dropping the one from a previous view
            // model.
            updateRegistration(0, item);
            CyclingEntity.ItemsBean bean = item == null ? null : item.get();
            TextViewBindingAdapter.setText(this.nameText, bean == null ? null : bean.getName());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, price);
            TextViewBindingAdapter.setText(this.priceText, price == null ? null : price.get());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, discount);
            TextViewBindingAdapter.setText(this.discountText, discount == null ? null : discount.get());
        }
        // The tap command depends only on the view model, so it is rebound for 0x8 or 0x10 and
        // never for a field change.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.rootLayout, viewModel == null ? null : viewModel.inspectCommand, false);
        }
    }
}
