/*
 * Binds one top-up row of a trip's bill to a TraceItemViewModel, watching two observables in it:
 * the entity field supplies both amount texts and an int observable drives the bonus text's
 * visibility. setViewModel and the field-change callback set dirty bits under the object lock;
 * executeBindings clears them and updates only the views whose bits overlap, re-registering each
 * observable so the binding follows whichever instance the current model holds. The root view is
 * also handed to the model's layoutCommand and wired to its positionCommand.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.entity.BalanceListEntity;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds item_balance2, one top-up choice on a trip's bill (TraceItemViewModel): slot 0 is the
 * root (handed to the item and tapped), 1 the amount, 2 the amount given on top, shown while
 * amountVisibility says so. Dirty bits: 0x1 entity, 0x2 amountVisibility, 0x4 the view model,
 * 0x8 a full rebind.
 */
public class ItemBalance2Binding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView amountView;
    public final TextView presentView;

    public TraceItemViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public ItemBalance2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemBalance2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for entity and slot 1 for amountVisibility, matching dirty bits
        // 0x1 and 0x2.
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
            // 0x8 alone suffices, since every mask in executeBindings includes it and a full
            // rebind therefore touches all views.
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
            setViewModel((TraceItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(TraceItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed; the shift maps slot 0 to 0x1 and slot 1 to
        // 0x2, e.g. a visibility change gives 1L << 1 = 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TraceItemViewModel viewModel = mViewModel;
        // 0xd is entity, model or full rebind, so a new entity value or a new model both re-read
        // the amounts. Each amount is wrapped between two fixed characters; with no item both
        // texts are set to null.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<BalanceListEntity> entity = viewModel != null ? viewModel.entity : null;
            // Registering in slot 0 moves the listener to the current model's entity field; a null
            // field drops it.
            updateRegistration(0, entity);
            BalanceListEntity item = entity != null ? entity.get() : null;
            TextViewBindingAdapter.setText(this.amountView, item != null ? "充" + item.getRechargeAmount() + "元" : null);
            TextViewBindingAdapter.setText(this.presentView, item != null ? "送" + item.getPresentAmount() + "元" : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt visibility = viewModel != null ? viewModel.amountVisibility : null;
            updateRegistration(1, visibility);
            // Without a model the bonus text falls back to VISIBLE rather than hidden.
            this.presentView.setVisibility(visibility != null ? visibility.get() : View.VISIBLE);
        }
        // 0xc is model or full rebind only; the commands are plain fields of the model, so entity
        // or visibility changes need not rewire the clicks.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.replyCurrentView(this.rootLayout, viewModel != null ? viewModel.layoutCommand : null);
            ViewAdapter.onClickCommand(this.rootLayout, viewModel != null ? viewModel.positionCommand : null, false);
        }
    }
}
