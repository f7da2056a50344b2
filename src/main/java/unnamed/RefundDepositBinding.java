/*
 * Binds a refund view model's bankName, bankCard and userName fields to three EditTexts, and its
 * finish and submit commands to the title bar and a layout. When an observed field changes,
 * onFieldChange sets bit 0x1 for bankName, 0x2 for userName or 0x4 for bankCard. setViewModel adds
 * 0x8, and invalidateAll resets the flags to 0x10 for a full rebind. executeBindings takes the
 * flags, re-reads and re-registers only the fields whose masks match, and writes them to views.
 * Three InverseBindingListeners copy edited text back into those fields, so the text binds both
 * ways.
 */
package unnamed;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.deposit.RefundDepositViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public class RefundDepositBinding extends FragmentRefundDepositBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression that mapBindings places by id, in slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
    }

    /**
     * Created once in the constructor and attached only on a full rebind.
     */
    public InverseBindingListener bankWatcher;
    public InverseBindingListener idWatcher;
    public InverseBindingListener nameWatcher;
    /**
     * Read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public RefundDepositBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * 3 is the number of local field ids that onFieldChange dispatches.
     */
    public RefundDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[6]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (LinearLayout) bindings[7]
                , (CustomTitleBar) bindings[1]
                , (TextView) bindings[5]
        );
        // Copies the bank EditText's text into bankName. It does nothing without a view model or
        // without that field.
        this.bankWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                String bank1 = TextViewBindingAdapter.getTextString(bank);
                RefundDepositViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> bank = viewModel1.bankName;
                    if (bank != null) {
                        bank.set(bank1);
                    }
                }
            }
        };
        // The id EditText feeds bankCard, the same field executeBindings shows in it.
        this.idWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                String id1 = TextViewBindingAdapter.getTextString(id);
                RefundDepositViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> id = viewModel1.bankCard;
                    if (id != null) {
                        id.set(id1);
                    }
                }
            }
        };
        // The name EditText feeds userName.
        this.nameWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                String name1 = TextViewBindingAdapter.getTextString(name);
                RefundDepositViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> name = viewModel1.userName;
                    if (name != null) {
                        name.set(name1);
                    }
                }
            }
        };
        // Replaced with 0x10 by invalidateAll below.
        this.mDirtyFlags = -1;
        this.bank.setTag(null);
        this.id.setTag(null);
        this.name.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.layoutRefundDeposit.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The slots match the updateRegistration calls: 0 is bankName, 1 is userName and 2 is
     * bankCard.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserBank((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelUserId((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means a whole-value change. Any other id is ignored and requests no rebind.
     */
    private boolean onChangeViewModelUserBank(ObservableField<String> viewModelUserBank, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(ObservableField<String> viewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserId(ObservableField<String> viewModelUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces all flags with 0x10, which every mask in executeBindings includes, so every field,
     * command and watcher is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only variable id 3 is accepted, the same id that setViewModel notifies.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((RefundDepositViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in every mask except the 0x10-only watcher block, so all three fields and both
     * commands are re-read.
     */
    @Override
    public void setViewModel(RefundDepositViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a change made during the pass marks the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> userBank = null;
        ObservableField<String> userName = null;
        String userNameGet = null;
        RefundDepositViewModel viewModel1 = viewModel;
        ObservableField<String> userId = null;
        String userIdGet = null;
        String userBankGet = null;
        BindingCommand finishCommand = null;
        BindingCommand submitCommand = null;


        // 0x1f covers all five bits. Example: a bankCard change sets 0x4, which matches only 0x1c,
        // so only bankCard is read and only the id EditText is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel1 != null) {
                    finishCommand = viewModel1.finishCommand;
                    submitCommand = viewModel1.submitCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel1 != null) {
                    userBank = viewModel1.bankName;
                }
                // With no view model this registers null, which drops the listener on the previous
                // bankName.
                updateRegistration(0, userBank);
                if (userBank != null) {
                    userBankGet = userBank.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel1 != null) {
                    userName = viewModel1.userName;
                }
                updateRegistration(1, userName);
                if (userName != null) {
                    userNameGet = userName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel1 != null) {
                    userId = viewModel1.bankCard;
                }
                updateRegistration(2, userId);
                if (userId != null) {
                    userIdGet = userId.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.bank, userBankGet);
        }
        // The watchers read viewModel at change time, so attaching them once on a full rebind is
        // enough.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.bank, null, null, null, this.bankWatcher);
            TextViewBindingAdapter.setTextWatcher(this.id, null, null, null, this.idWatcher);
            TextViewBindingAdapter.setTextWatcher(this.name, null, null, null, this.nameWatcher);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.id, userIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.name, userNameGet);
        }
        // Commands are plain fields, refreshed only with the view model or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, finishCommand, false);
            ViewAdapter.onClickCommand(this.layoutRefundDeposit, submitCommand, false);
        }
    }
}
