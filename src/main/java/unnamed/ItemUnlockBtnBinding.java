/*
 * Keeps one rental-plan button in step with an ItemViewModel and its entity. The entity is
 * registered as local field 0, so any property change on it sets 0x1. Setting the view model sets
 * 0x2 and invalidateAll sets 0x4. executeBindings swaps out the bits under the lock and redraws
 * the texts, original-price visibility and selected state for any bit. It rebinds the click only
 * for the view-model or full bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.entity.ZCItemEntity;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds item_unlock_btn, one rental-plan button: slot 0 the root (selected while its plan is
 * chosen; a tap chooses it), 1 the name, 2 the price, 3 the original price, shown while the
 * entity's visible is set. Local field 0 is the item's entity.
 */
public class ItemUnlockBtnBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout itemLayout;
    public final TextView nameView;
    public final TextView presentView;
    public final TextView originalView;
    public ItemViewModel mViewModel;

    // 0x1 entity changed, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ItemUnlockBtnBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views (root, name, present price, original price), read by slot in the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemUnlockBtnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the entity registered in executeBindings.
        super(bindingComponent, root, 1);
        this.itemLayout = (LinearLayout) bindings[0];
        this.nameView = (TextView) bindings[1];
        this.presentView = (TextView) bindings[2];
        this.originalView = (TextView) bindings[3];
        this.itemLayout.setTag(null);
        this.nameView.setTag(null);
        this.presentView.setTag(null);
        this.originalView.setTag(null);
        setRootTag(root);
        // Turns the all-ones start value into the full-rebind bit for the first pass.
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
        if (3 == variableId) {
            setViewModel((ItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property id counts, so a change of selected or visible alone still redraws every
        // part of the button.
        if (localFieldId == 0) {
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
        ItemViewModel viewModel = mViewModel;
        // Read before the bit tests so both blocks use the same view model snapshot.
        ZCItemEntity entity = viewModel != null ? viewModel.entity : null;
        BindingCommand click = viewModel != null ? viewModel.itemClick : null;
        // 0x7 is every bit. For example, a selection change sets only 0x1, yet names, prices,
        // visibility and selection are all rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, entity);
            TextViewBindingAdapter.setText(this.nameView, entity != null ? entity.getName() : null);
            TextViewBindingAdapter.setText(this.presentView, entity != null ? entity.getPresent() : null);
            TextViewBindingAdapter.setText(this.originalView, entity != null ? entity.getOriginal() : null);
            // GONE when there is no entity or visible is false, so the original price takes no
            // space.
            this.originalView.setVisibility(entity != null && entity.isVisible() ? View.VISIBLE : View.GONE);
            this.itemLayout.setSelected(entity != null && entity.isSelected());
        }
        // The command belongs to the view model, not the entity, so an entity change (0x1) leaves
        // the click alone.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.itemLayout, click, false);
        }
    }
}
