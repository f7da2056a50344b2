/*
 * Keeps the wallet screen in step with a MyWalletViewModel through two pairs of parallel tables
 * matched by index. fields() lists the 17 observables and slotViews the view each one fills;
 * commands() lists the 16 click commands and clickViews the view each one goes on. executeBindings
 * walks these tables, so a new entry needs the same position in both arrays of its pair, and a new
 * observable also needs the local-field count raised. Observable changes reach onFieldChange and
 * set that slot's bit, while a new model or a full rebind refreshes every slot and rewires the
 * clicks. The three bank fields also write edits back to the model through textWatcher.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevio.user.R;
import com.jalvivio.user.ui.myWallet.MyWalletViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_my_wallet: slot 0 is the root, 1 the title bar, 2-4 the balance texts, 5-26 the
 * wallet rows and their texts, 27-32 the bank-details form of a deposit refund; 33 (imageView) has
 * no expression. Observable slots 0-16 are the view model's fields in the order of fields();
 * dirty bit 17 marks a new view model and bit 18 a full rebind.
 */
public class FragmentMyWalletBinding extends MyWalletFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only imageView needs an id entry, at index 33, because it has no binding tag; every other
     * view is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 33);
    }

    /**
     * Bits 0-16 belong to the slots, so these two flags sit right after them.
     */
    private static final long VIEW_MODEL = 1L << 17;
    private static final long REBIND = 1L << 18;

    /** The view each observable slot shows: a text, or for slots 12 and 13 a visibility. */
    private final View[] slotViews;
    /** The rows and buttons, with the command of the same index in commands(). */
    private final View[] clickViews;

    public long mDirtyFlags = -1L;

    public FragmentMyWalletBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public FragmentMyWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
                , (ImageView) bindings[33]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (CustomTitleBar) bindings[1]
                , (TextView) bindings[2]
        );
        // The order must follow fields(). For example, slot 12 (helmetVisibility) is view 18,
        // which also takes a click, and slot 13 (backOutLayoutVisibility) is view 27.
        slotViews = new View[]{(View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[9],
                (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[15],
                (View) bindings[17], (View) bindings[19], (View) bindings[20], (View) bindings[23],
                (View) bindings[18], (View) bindings[27], (View) bindings[28], (View) bindings[29],
                (View) bindings[30]};
        // The order must follow commands(): index 0 is the title bar with finishCommand, and 14
        // and 15 are views 31 and 32 with submitBackOutCommand and closeCommand.
        clickViews = new View[]{(View) bindings[1], (View) bindings[5], (View) bindings[6], (View) bindings[7],
                (View) bindings[8], (View) bindings[10], (View) bindings[14], (View) bindings[16],
                (View) bindings[18], (View) bindings[21], (View) bindings[22], (View) bindings[24],
                (View) bindings[25], (View) bindings[26], (View) bindings[31], (View) bindings[32]};
        // Clears the mapping tags of views 0-32 and skips null entries. View 33 was found by id,
        // so it is left alone.
        for (int i = 0; i < 33; i++) {
            if (bindings[i] != null) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    private static ObservableField<?>[] fields(MyWalletViewModel viewModel) {
        if (viewModel == null) {
            // An all-null array of the same length lets executeBindings still clear every view and
            // drop every registration when there is no model.
            return new ObservableField<?>[17];
        }
        return new ObservableField<?>[]{viewModel.availableDepositText, viewModel.presentAmountText,
                viewModel.availableRechargeText, viewModel.couponTotalText, viewModel.depositStateText,
                viewModel.depositValidityText, viewModel.depositActionText, viewModel.bicycleCardText,
                viewModel.creditPointText, viewModel.helmetDepositLabel, viewModel.helmetAmount,
                viewModel.verifyStateText, viewModel.helmetVisibility, viewModel.backOutLayoutVisibility,
                viewModel.backOutUsername, viewModel.backOutBankName, viewModel.backOutBankCard};
    }

    private static BindingCommand[] commands(MyWalletViewModel viewModel) {
        if (viewModel == null) {
            // Sixteen nulls, one per click view, so the loop in executeBindings unsets every
            // command.
            return new BindingCommand[16];
        }
        return new BindingCommand[]{viewModel.finishCommand, viewModel.balanceCommand, viewModel.refundCommand,
                viewModel.walletDetailCommand, viewModel.couponCommand, viewModel.depositCommand,
                viewModel.phoneCommand, viewModel.integralCommand, viewModel.helmetDepositCommand,
                viewModel.inviteCommand, viewModel.infoSettingCommand, viewModel.strokeCommand,
                viewModel.infoCommand, viewModel.settingCommand, viewModel.submitBackOutCommand,
                viewModel.closeCommand};
    }

    /** Writes an edited bank field (slot 14-16) back into the current view model. */
    private InverseBindingListener textWatcher(final int slot) {
        // onChange looks up the model each time instead of capturing it, so an edit goes to
        // whichever model is current; with no model, fields() gives null and the edit is dropped.
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                ObservableField field = fields(mViewModel)[slot];
                if (field != null) {
                    field.set(TextViewBindingAdapter.getTextString((TextView) slotViews[slot]));
                }
            }
        };
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // REBIND is in every test of executeBindings, so on its own it refreshes all slots,
            // commands and watchers.
            mDirtyFlags = REBIND;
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
            setViewModel((MyWalletViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MyWalletViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= VIEW_MODEL;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field changes count. localFieldId is the slot, so a change in slot 5 sets bit
        // 0x20.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyWalletViewModel viewModel = mViewModel;
        ObservableField<?>[] fields = fields(viewModel);
        for (int i = 0; i < fields.length; i++) {
            // A slot runs when its own bit, VIEW_MODEL or REBIND is set; for example, flags 0x4
            // refresh only slot 2 (availableRechargeText).
            if ((dirtyFlags & ((1L << i) | VIEW_MODEL | REBIND)) == 0) {
                continue;
            }
            updateRegistration(i, fields[i]);
            Object value = fields[i] != null ? fields[i].get() : null;
            // Slots 12 and 13 hold Integer visibilities; safeUnbox turns null into 0, which is
            // View.VISIBLE.
            if (i == 12 || i == 13) {
                slotViews[i].setVisibility(ViewDataBinding.safeUnbox((Integer) value));
            } else {
                TextViewBindingAdapter.setText((TextView) slotViews[i], (String) value);
            }
        }
        if ((dirtyFlags & (VIEW_MODEL | REBIND)) != 0) {
            BindingCommand[] commands = commands(viewModel);
            for (int i = 0; i < clickViews.length; i++) {
                ViewAdapter.onClickCommand(clickViews[i], commands[i], false);
            }
        }
        if ((dirtyFlags & REBIND) != 0) {
            // Watchers are attached only on a full rebind, because each one reads the current
            // model itself and needs nothing when the model changes.
            for (int i = 14; i <= 16; i++) {
                TextViewBindingAdapter.setTextWatcher((EditText) slotViews[i], null, null, null, textWatcher(i));
            }
        }
    }
}
