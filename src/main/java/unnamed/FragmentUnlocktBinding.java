/*
 * Maps the unlock screen's seven views by layout tag, then keeps them in step with an
 * UnlockViewModel. setViewModel, or a change in one of the four observables, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears the bits under the
 * lock and refreshes only the views whose bit is set. The click commands are read only for a new
 * view model or a full rebind.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.unlock.UnlockViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_unlockt, the unlock screen of a pay-per-ride bike: slot 1 the bike's number
 * (subtitleText), 2 its battery (batteryDrawable), 3 its range (hintText), 4 the start price
 * (statusText), 5 billing rules, 6 back to the map, 7 the unlock button. Local fields 0 to 3 are
 * those four observables.
 */
public class FragmentUnlocktBinding extends ViewDataBinding {
    /**
     * Both are null because the layout has no includes and no views found by id, so every bound
     * view comes from its tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final TextView numberView;
    public final TextView batteryView;
    public final TextView rangeView;
    public final TextView priceView;
    public final TextView rulesView;
    public final TextView mapView;
    public final TextView unlockButton;
    public UnlockViewModel mViewModel;

    // 0x1-0x8 the observables, 0x10 view model, 0x20 full rebind
    public long mDirtyFlags = -1L;

    public FragmentUnlocktBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight slots: the root at index 0 and the seven tagged views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentUnlocktBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.numberView = (TextView) bindings[1];
        this.batteryView = (TextView) bindings[2];
        this.rangeView = (TextView) bindings[3];
        this.priceView = (TextView) bindings[4];
        this.rulesView = (TextView) bindings[5];
        this.mapView = (TextView) bindings[6];
        this.unlockButton = (TextView) bindings[7];
        // Clears the tags that mapBindings used to find every view, the root included, before
        // setRootTag marks the root as belonging to this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        // Only variable id 3 is taken; any other id returns false, so the caller can tell the
        // variable was not set.
        if (3 == variableId) {
            setViewModel((UnlockViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(UnlockViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every mask that executeBindings tests, so a new view model refreshes all
            // seven views and moves the observable registrations to its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 subtitleText, 1 batteryDrawable, 2 hintText, 3 statusText.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 3) {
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
            // Copying and clearing under the lock means a change that arrives while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnlockViewModel viewModel = mViewModel;
        ObservableField<String> number = viewModel != null ? viewModel.subtitleText : null;
        ObservableField<Drawable> battery = viewModel != null ? viewModel.batteryDrawable : null;
        ObservableField<String> range = viewModel != null ? viewModel.hintText : null;
        ObservableField<String> price = viewModel != null ? viewModel.statusText : null;
        if ((dirtyFlags & 0x31L) != 0) {
            // updateRegistration moves this binding's listener onto the current observable, or
            // drops it for null, so later set calls on that observable come back through
            // onFieldChange.
            updateRegistration(0, number);
            TextViewBindingAdapter.setText(this.numberView, number != null ? number.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, battery);
            TextViewBindingAdapter.setDrawableStart(this.batteryView, battery != null ? battery.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, range);
            TextViewBindingAdapter.setText(this.rangeView, range != null ? range.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateRegistration(3, price);
            TextViewBindingAdapter.setText(this.priceView, price != null ? price.get() : null);
        }
        // The commands are plain fields, not observables, so they are read again only when the
        // view model is set or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingCommand rules = viewModel != null ? viewModel.billingRulesCommand : null;
            BindingCommand map = viewModel != null ? viewModel.mapCommand : null;
            BindingCommand unlock = viewModel != null ? viewModel.faceAuthCommand : null;
            ViewAdapter.onClickCommand(this.rulesView, rules, false);
            ViewAdapter.onClickCommand(this.mapView, map, false);
            ViewAdapter.onClickCommand(this.unlockButton, unlock, false);
        }
    }
}
