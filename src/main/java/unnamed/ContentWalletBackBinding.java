/*
 * Connects the bank-details form to a DepositViewModel in both directions: executeBindings copies
 * the four observable fields into the form's visibility and three inputs, and a watcher on each
 * input writes typed text back into the matching field. setViewModel and onFieldChange only set
 * dirty bits and request a rebind. executeBindings takes and clears the bits under the lock, then
 * updates only the slots whose own bit, or the view-model or full-rebind bit, is set. Click
 * commands are re-attached on a new view model, and watchers only on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.deposit.DepositViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds content_wallet_back: slot 0 is the form (shown while backOutVisibility says so), 1-3 the
 * name, bank and card inputs (two-way), 4 cancel, 5 submit. Observable slots: 0 backOutVisibility,
 * 1 username, 2 bankName, 3 bankCard; dirty bit 0x10 marks a new view model, 0x20 a full rebind.
 */
public class ContentWalletBackBinding extends LayoutBackBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;

    public ContentWalletBackBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's six views into an array indexed by slot, which the
        // other constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ContentWalletBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can register, one for each entry that
        // fields() returns.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[0]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.backLayout.setTag(null);
        this.usernameInput.setTag(null);
        this.bankNameInput.setTag(null);
        this.bankCardInput.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings fills every view and attaches the
        // input watchers.
        invalidateAll();
    }

    /**
     * Returns the fields in slot order, so index i matches dirty bit 1 << i and inputs[i]. Without
     * a view model it returns four nulls, so callers can index it with no null check and find no
     * field.
     */
    private static ObservableField<?>[] fields(DepositViewModel viewModel) {
        return viewModel == null ? new ObservableField<?>[4] : new ObservableField<?>[]{
                viewModel.backOutVisibility, viewModel.username, viewModel.bankName, viewModel.bankCard};
    }

    /**
     * onChange looks the field up from mViewModel at the moment of the change, not when the
     * listener is built, so watchers attached once keep writing to whichever view model is set
     * later.
     */
    private InverseBindingListener textWatcher(final int slot, final EditText input) {
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                ObservableField field = fields(mViewModel)[slot];
                if (field != null) {
                    // For example, typing in bankCardInput (slot 3) sets viewModel.bankCard to the
                    // input's text.
                    field.set(TextViewBindingAdapter.getTextString(input));
                }
            }
        };
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit 0x20 is in every slot's mask
            // and already covers any bits it drops.
            mDirtyFlags = 0x20L;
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
        // 3 is the id of this layout's view-model variable; any other id is refused with false.
        if (3 == variableId) {
            setViewModel((DepositViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DepositViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only change notices with property id 0 on slots 0 to 3 mark a bit; slot 2 (bankName),
        // for example, sets 0x4.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 3) {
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
            // Reading and clearing the flags together under the lock means a change that arrives
            // during this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepositViewModel viewModel = mViewModel;
        ObservableField<?>[] fields = fields(viewModel);
        EditText[] inputs = {null, usernameInput, bankNameInput, bankCardInput};
        for (int i = 0; i < 4; i++) {
            // Each slot's mask is its own bit plus 0x30. If only bankName changed (0x4), slot 2
            // matches 0x34 and slots 0, 1 and 3 are skipped.
            if ((dirtyFlags & ((1L << i) | 0x30L)) == 0) {
                continue;
            }
            // Moves this slot's listener onto the current field, or drops it when the field is
            // null, so later changes reach onFieldChange.
            updateRegistration(i, fields[i]);
            Object value = fields[i] != null ? fields[i].get() : null;
            if (i == 0) {
                // safeUnbox turns a null value into 0, which is View.VISIBLE, so the form shows
                // when there is no view model or no value.
                this.backLayout.setVisibility(ViewDataBinding.safeUnbox((Integer) value));
            } else {
                TextViewBindingAdapter.setText(inputs[i], (String) value);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The commands are plain fields, not observables, so they are re-attached only on a
            // new view model or a full rebind.
            ViewAdapter.onClickCommand(this.cancelButton, viewModel != null ? viewModel.hideBackOutCommand : null, false);
            ViewAdapter.onClickCommand(this.submitButton, viewModel != null ? viewModel.backOutCommand : null, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            for (int i = 1; i < 4; i++) {
                // Attached only on a full rebind. Because each watcher resolves its field when
                // text changes, a new view model does not need new watchers.
                TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, null, textWatcher(i, inputs[i]));
            }
        }
    }
}
