/*
 * Fills one reservation row from a ReservationItemViewModel whose texts and click are plain
 * fields, not observables. Nothing is watched, so the row updates only when setVariable hands in a
 * view model or invalidateAll runs. Both request a rebind, and executeBindings then copies the
 * four texts and the click command in one pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds R.layout.item_reservation, one row of the reservation list, to a ReservationItemViewModel
 * (variable 3): its kind, state, bike and time; a tap on the row runs its itemClick.
 */
public class ItemReservationBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final View itemLayout;
    public final TextView kindText;
    public final TextView statusText;
    public final TextView bicycleText;
    public final TextView timeText;

    public ReservationItemViewModel mViewModel;

    // 0x1 the view model, 0x2 a full rebind
    public long mDirtyFlags = -1L;

    public ItemReservationBinding(DataBindingComponent bindingComponent, View root) {
        // Five tagged views: the row root and its four texts, in the order the other constructor
        // reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        this.itemLayout = (View) bindings[0];
        this.itemLayout.setTag(null);
        this.kindText = (TextView) bindings[1];
        this.kindText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.bicycleText = (TextView) bindings[3];
        this.bicycleText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // Resets the start flags to the full-rebind bit so the first pass fills the row.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // The cast throws if another type arrives under id 3. Null is accepted and clears the
            // row on the next pass.
            this.mViewModel = (ReservationItemViewModel) variable;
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
        // Always false: no observable is registered, so no field change can apply.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReservationItemViewModel viewModel = mViewModel;
        // 0x3 covers both bits, so a new view model and a full rebind do the same full write. A
        // later change to the view model's plain fields shows only after it is set again or the
        // binding is invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingCommand click = viewModel != null ? viewModel.itemClick : null;
            TextViewBindingAdapter.setText(this.kindText, viewModel != null ? viewModel.kindText : null);
            TextViewBindingAdapter.setText(this.statusText, viewModel != null ? viewModel.statusText : null);
            TextViewBindingAdapter.setText(this.bicycleText, viewModel != null ? viewModel.bicycleText : null);
            TextViewBindingAdapter.setText(this.timeText, viewModel != null ? viewModel.timeText : null);
            ViewAdapter.onClickCommand(this.itemLayout, click, false);
        }
    }
}
