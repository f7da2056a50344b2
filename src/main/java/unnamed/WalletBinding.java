/*
 * Binds a wallet screen's views to a WalletViewModel through a fourteen-bit dirty mask. Bits 0x1
 * to 0x800 belong to the twelve watched observables and are set by their onChangeViewModel
 * handlers; 0x1000 is set by setViewModel and 0x2000 by invalidateAll. executeBindings takes and
 * clears the mask, rereads only the observables whose own bit or either high bit is set, and
 * pushes the values into text, visibility and click bindings. The phone text is two-way, with
 * phoneTextAttrChanged writing edits back into maskedPhone. The onFieldChange cases, the
 * updateRegistration slots and the bit positions must stay aligned.
 */
package unnamed;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.wallet.viewmodel.WalletViewModel;
import com.jalvivio.user.widget.CircleImageView;
import com.jalvivio.user.widget.CustomTitleBar;

public class WalletBinding extends FragmentWalletBinding  {

    /**
     * Null because this layout hands mapBindings no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled by the static block; maps views found by resource id to slots 31 to 39 of the
     * bindings array that mapBindings builds.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LinearLayout llHelmet;
    @NonNull
    public final TextView tvDepositStatus;

    @Override
    public void setViewModel(@Nullable WalletViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1000 makes the next executeBindings reread every observable and every click
            // command from the new view model.
            this.dirtyFlags |= 0x1000L;
        }
        // Uses id 3, the same id setVariable accepts for the view model.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returning true asks for a rebind. Each cast relies on the observable type registered for
     * that slot: slot 7 is an ObservableInt, slot 9 an ObservableField of Integer, and the rest
     * ObservableField of String.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so this case
        // order must match those slot numbers.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCoupon((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelHelmetStr((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelDepositCard((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelDepositType((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelCyclingCard((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelPhoneStr((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelIsRedPoint((ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelIntegral((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelIsHelmet((ObservableField<Integer>) object, fieldId);
            case 10:
                return onChangeViewModelDeposit((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelRenzhengStr((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 handler, and the pattern all twelve follow: only field id 0 counts, and it sets bit 1
     * << n for slot n, so slot 0 sets 0x1, slot 7 sets 0x80 and slot 11 sets 0x800.
     */
    private boolean onChangeViewModelCoupon(androidx.databinding.ObservableField<java.lang.String> viewModelCoupon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Every read and write of dirtyFlags goes through this lock, so a bit set here is not lost
        // while executeBindings reads and clears the mask.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    @NonNull
    public final LinearLayout llHelmetCard;
    @NonNull
    public final TextView tvHelmetLabel;
    @NonNull
    public final TextView tvCouponLabel;
    @NonNull
    public final TextView tvDepositAmount;
    @NonNull
    public final TextView tvCreditLabel;
    @NonNull
    public final ConstraintLayout clMenu;
    @NonNull
    public final LinearLayout llStroke;
    @NonNull
    public final LinearLayout llReservation;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final View viewNewMessage;
    @NonNull
    public final LinearLayout llReturnBike;
    @NonNull
    public final LinearLayout llCyclingCard;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final LinearLayout llPurchased;
    @NonNull
    public final TextView tvBicycleStatus;
    @NonNull
    public final LinearLayout llBalance;
    @NonNull
    public final TextView tvCouponTotal;

    // two-way binding: writes the edited phone text back into the view model
    public InverseBindingListener phoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mViewModel is read on each edit, so a replaced view model gets edits without
            // reinstalling the listener; with no view model or no maskedPhone the edit is dropped.
            String textString = TextViewBindingAdapter.getTextString(WalletBinding.this.phoneText);
            WalletViewModel viewModel = WalletBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhoneStr = viewModel.maskedPhone;
                if (viewModelPhoneStr != null) {
                    // Setting maskedPhone, if the value differs, fires its observable, which sets
                    // 0x20 so the next executeBindings writes the text into phoneText again.
                    viewModelPhoneStr.set(textString);
                }
            }
        }
    };
    /**
     * The -1 start is replaced by invalidateAll at the end of the constructor; any bit from 0x1 to
     * 0x2000 means a rebind is owed.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 alone gives a full rebind because every block in executeBindings also tests
            // it, and it is the only bit that installs the phone text watcher.
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including bits from observables that changed since the last
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id this layout takes; any other id returns false and leaves the
        // binding as it was.
        if (3 == variableId) {
            setViewModel((WalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    static {
        sIncludes = null;
        // Each id is located by mapBindings and stored at the given index of the 40-slot bindings
        // array; the second constructor passes indices 31 to 39 to the super class as image and
        // text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.milevio.user.R.id.imageView, 31);
        sViewsWithIds.put(com.milevio.user.R.id.textView14, 32);
        sViewsWithIds.put(com.milevio.user.R.id.iv_stroke, 33);
        sViewsWithIds.put(com.milevio.user.R.id.iv_service, 34);
        sViewsWithIds.put(com.milevio.user.R.id.iv_info, 35);
        sViewsWithIds.put(com.milevio.user.R.id.iv_set, 36);
        sViewsWithIds.put(com.milevio.user.R.id.iv_reservation, 37);
        sViewsWithIds.put(com.milevio.user.R.id.iv_back, 38);
        sViewsWithIds.put(com.milevio.user.R.id.iv_set2, 39);
    }

    private boolean onChangeViewModelHelmetStr(androidx.databinding.ObservableField<java.lang.String> viewModelHelmetStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelDepositCard(androidx.databinding.ObservableField<java.lang.String> viewModelDepositCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelDepositType(androidx.databinding.ObservableField<java.lang.String> viewModelDepositType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelCyclingCard(androidx.databinding.ObservableField<java.lang.String> viewModelCyclingCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelPhoneStr(androidx.databinding.ObservableField<java.lang.String> viewModelPhoneStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelMoney(androidx.databinding.ObservableField<java.lang.String> viewModelMoney, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Slot 7 holds an int that executeBindings uses directly as a View visibility value.
     */
    private boolean onChangeViewModelIsRedPoint(androidx.databinding.ObservableInt viewModelIsRedPoint, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelIntegral(androidx.databinding.ObservableField<java.lang.String> viewModelIntegral, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Slot 9 holds a boxed Integer, unboxed in executeBindings before it becomes a visibility
     * value.
     */
    private boolean onChangeViewModelIsHelmet(androidx.databinding.ObservableField<java.lang.Integer> viewModelIsHelmet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeViewModelDeposit(androidx.databinding.ObservableField<java.lang.String> viewModelDeposit, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelRenzhengStr(androidx.databinding.ObservableField<java.lang.String> viewModelRenzhengStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }
    public WalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 40 is the size of the bindings array, covering indices 0 to 39 read by the constructor
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public WalletBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 12 is the count of observable slots, matching cases 0 to 11 in onFieldChange. The views
        // after it go to the super constructor by position, so the order of these indices must
        // follow its parameters.
        super(bindingComponent, root, 12
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.jalvivio.user.widget.CircleImageView) bindings[31]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.jalvivio.user.widget.CustomTitleBar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[28]
        );
        // mapBindings used this tag to locate the view; the tag is cleared once the view is
        // stored.
        this.headerLayout.setTag(null);
        // Index 0 is the root LinearLayout; the remaining indices up to 30 are the views that
        // carry binding expressions.
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llHelmet = (LinearLayout) bindings[10];
        this.llHelmet.setTag(null);
        this.tvDepositStatus = (TextView) bindings[11];
        this.tvDepositStatus.setTag(null);
        this.llHelmetCard = (LinearLayout) bindings[12];
        this.llHelmetCard.setTag(null);
        this.tvHelmetLabel = (TextView) bindings[13];
        this.tvHelmetLabel.setTag(null);
        this.tvCouponLabel = (TextView) bindings[14];
        this.tvCouponLabel.setTag(null);
        this.tvDepositAmount = (TextView) bindings[15];
        this.tvDepositAmount.setTag(null);
        this.tvCreditLabel = (TextView) bindings[16];
        this.tvCreditLabel.setTag(null);
        this.clMenu = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.clMenu.setTag(null);
        this.llStroke = (LinearLayout) bindings[21];
        this.llStroke.setTag(null);
        this.llReservation = (LinearLayout) bindings[22];
        this.llReservation.setTag(null);
        this.llInfo = (LinearLayout) bindings[23];
        this.llInfo.setTag(null);
        this.viewNewMessage = (View) bindings[24];
        this.viewNewMessage.setTag(null);
        this.llReturnBike = (LinearLayout) bindings[27];
        this.llReturnBike.setTag(null);
        this.llCyclingCard = (LinearLayout) bindings[29];
        this.llCyclingCard.setTag(null);
        this.llSetting = (LinearLayout) bindings[30];
        this.llSetting.setTag(null);
        this.llPurchased = (LinearLayout) bindings[6];
        this.llPurchased.setTag(null);
        this.tvBicycleStatus = (TextView) bindings[7];
        this.tvBicycleStatus.setTag(null);
        this.llBalance = (LinearLayout) bindings[8];
        this.llBalance.setTag(null);
        this.tvCouponTotal = (TextView) bindings[9];
        this.tvCouponTotal.setTag(null);
        // These views are super class fields already assigned by the super call above, so only
        // their tags are cleared here.
        this.depositText.setTag(null);
        this.depositCardText.setTag(null);
        this.depositTypeText.setTag(null);
        this.renzhengText.setTag(null);
        this.integralText.setTag(null);
        this.firstEntry.setTag(null);
        this.phoneText.setTag(null);
        this.secondEntry.setTag(null);
        this.thirdEntry.setTag(null);
        this.fourthEntry.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind with 0x2000 set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so a change that fires while views are
        // updated sets a fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.jalvivio.user.ui.wallet.viewmodel.WalletViewModel viewModel = mViewModel;
        // These defaults of null and 0 are what reach the views when the view model or an
        // observable is null.
        BindingCommand firstEntryClickCommand = null;
        BindingCommand infoClickCommand = null;
        BindingCommand reservationClickCommand = null;
        BindingCommand entryClickCommand = null;
        BindingCommand strokeClickCommand = null;
        BindingCommand returnBikeClickCommand = null;
        BindingCommand purchasedClickCommand = null;
        BindingCommand helmetClickCommand = null;
        BindingCommand creditLabelClickCommand = null;
        BindingCommand helmetCardClickCommand = null;
        BindingCommand headerClickCommand = null;
        BindingCommand couponLabelClickCommand = null;
        BindingCommand secondEntryClickCommand = null;
        BindingCommand balanceClickCommand = null;
        java.lang.String viewModelCouponGet = null;
        java.lang.String viewModelHelmetStrGet = null;
        java.lang.String viewModelDepositCardGet = null;
        java.lang.String viewModelDepositTypeGet = null;
        java.lang.String viewModelCyclingCardGet = null;
        java.lang.String viewModelPhoneStrGet = null;
        java.lang.String viewModelMoneyGet = null;
        int viewModelIsRedPointGet = 0;
        java.lang.String viewModelIntegralGet = null;
        int viewModelIsHelmetGet = 0;
        java.lang.String viewModelDepositGet = null;
        java.lang.String viewModelRenzhengStrGet = null;

        // 0x3fff covers all fourteen bits; if none is set no observable is reread.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Commands are plain fields, not observables, so they are reread only after a new view
            // model or a full invalidation.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                firstEntryClickCommand = viewModel.finishCommand;
                infoClickCommand = viewModel.infoListCommand;
                reservationClickCommand = viewModel.reservationCommand;
                entryClickCommand = viewModel.customerServiceCommand;
                strokeClickCommand = viewModel.strokeListCommand;
                returnBikeClickCommand = viewModel.returnBikeCommand;
                purchasedClickCommand = viewModel.purchasedCyclingCommand;
                helmetClickCommand = viewModel.depositCommand;
                creditLabelClickCommand = viewModel.integralCommand;
                helmetCardClickCommand = viewModel.helmetCardCommand;
                headerClickCommand = viewModel.myWalletCommand;
                couponLabelClickCommand = viewModel.couponCommand;
                secondEntryClickCommand = viewModel.setListCommand;
                balanceClickCommand = viewModel.balanceCommand;
            }

            // Each block runs for its own bit or either high bit. Example: couponTotal firing sets
            // only 0x1; 0x1 & 0x3001 is nonzero so this block reruns, while 0x1 & 0x3000 is 0 so
            // click commands are neither reread nor rebound.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCoupon = viewModel != null ? viewModel.couponTotal : null;
                // updateRegistration makes slot 0 watch the current observable, and with a null
                // view model the slot watches nothing; the slot number must match the case in
                // onFieldChange.
                updateRegistration(0, viewModelCoupon);
                if (viewModelCoupon != null) {
                    viewModelCouponGet = viewModelCoupon.get();
                }
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelHelmetStr = viewModel != null ? viewModel.helmetAmountLabel : null;
                updateRegistration(1, viewModelHelmetStr);
                if (viewModelHelmetStr != null) {
                    viewModelHelmetStrGet = viewModelHelmetStr.get();
                }
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDepositCard = viewModel != null ? viewModel.depositValidity : null;
                updateRegistration(2, viewModelDepositCard);
                if (viewModelDepositCard != null) {
                    viewModelDepositCardGet = viewModelDepositCard.get();
                }
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDepositType = viewModel != null ? viewModel.depositAction : null;
                updateRegistration(3, viewModelDepositType);
                if (viewModelDepositType != null) {
                    viewModelDepositTypeGet = viewModelDepositType.get();
                }
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCyclingCard = viewModel != null ? viewModel.hasBicycleCard : null;
                updateRegistration(4, viewModelCyclingCard);
                if (viewModelCyclingCard != null) {
                    viewModelCyclingCardGet = viewModelCyclingCard.get();
                }
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneStr = viewModel != null ? viewModel.maskedPhone : null;
                updateRegistration(5, viewModelPhoneStr);
                if (viewModelPhoneStr != null) {
                    viewModelPhoneStrGet = viewModelPhoneStr.get();
                }
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMoney = viewModel != null ? viewModel.depositAmount : null;
                updateRegistration(6, viewModelMoney);
                if (viewModelMoney != null) {
                    viewModelMoneyGet = viewModelMoney.get();
                }
            }

            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableInt viewModelIsRedPoint = viewModel != null ? viewModel.newMessageVisibility : null;
                updateRegistration(7, viewModelIsRedPoint);
                if (viewModelIsRedPoint != null) {
                    viewModelIsRedPointGet = viewModelIsRedPoint.get();
                }
            }

            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelIntegral = viewModel != null ? viewModel.creditPointText : null;
                updateRegistration(8, viewModelIntegral);
                if (viewModelIntegral != null) {
                    viewModelIntegralGet = viewModelIntegral.get();
                }
            }

            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelIsHelmet = viewModel != null ? viewModel.helmetVisibility : null;
                updateRegistration(9, viewModelIsHelmet);
                // safeUnbox turns a missing value into 0, so a null helmetVisibility or null value
                // gives llHelmetCard visibility 0, which is View.VISIBLE.
                viewModelIsHelmetGet = ViewDataBinding.safeUnbox(viewModelIsHelmet != null ? viewModelIsHelmet.get() : null);
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDeposit = viewModel != null ? viewModel.depositStatus : null;
                updateRegistration(10, viewModelDeposit);
                if (viewModelDeposit != null) {
                    viewModelDepositGet = viewModelDeposit.get();
                }
            }

            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRenzhengStr = viewModel != null ? viewModel.verifyStatus : null;
                updateRegistration(11, viewModelRenzhengStr);
                if (viewModelRenzhengStr != null) {
                    viewModelRenzhengStrGet = viewModelRenzhengStr.get();
                }
            }
        }

        // Several views share a command: llHelmet and clMenu get depositCommand, llCyclingCard and
        // llPurchased get purchasedCyclingCommand, llSetting and secondEntry get setListCommand,
        // thirdEntry and fourthEntry get customerServiceCommand.
        if ((dirtyFlags & 0x3000L) != 0) {
            ViewAdapter.onClickCommand(this.headerLayout, headerClickCommand, false);
            ViewAdapter.onClickCommand(this.llHelmet, helmetClickCommand, false);
            ViewAdapter.onClickCommand(this.llHelmetCard, helmetCardClickCommand, false);
            ViewAdapter.onClickCommand(this.tvCouponLabel, couponLabelClickCommand, false);
            ViewAdapter.onClickCommand(this.tvCreditLabel, creditLabelClickCommand, false);
            ViewAdapter.onClickCommand(this.clMenu, helmetClickCommand, false);
            ViewAdapter.onClickCommand(this.llStroke, strokeClickCommand, false);
            ViewAdapter.onClickCommand(this.llReservation, reservationClickCommand, false);
            ViewAdapter.onClickCommand(this.llInfo, infoClickCommand, false);
            ViewAdapter.onClickCommand(this.llReturnBike, returnBikeClickCommand, false);
            ViewAdapter.onClickCommand(this.llCyclingCard, purchasedClickCommand, false);
            ViewAdapter.onClickCommand(this.llSetting, secondEntryClickCommand, false);
            ViewAdapter.onClickCommand(this.llPurchased, purchasedClickCommand, false);
            ViewAdapter.onClickCommand(this.llBalance, balanceClickCommand, false);
            ViewAdapter.onClickCommand(this.firstEntry, firstEntryClickCommand, false);
            ViewAdapter.onClickCommand(this.secondEntry, secondEntryClickCommand, false);
            ViewAdapter.onClickCommand(this.thirdEntry, entryClickCommand, false);
            ViewAdapter.onClickCommand(this.fourthEntry, entryClickCommand, false);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // depositStatus feeds two views, tvDepositStatus and depositText.
            TextViewBindingAdapter.setText(this.tvDepositStatus, viewModelDepositGet);
            TextViewBindingAdapter.setText(this.depositText, viewModelDepositGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.llHelmetCard.setVisibility(viewModelIsHelmetGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.tvHelmetLabel, viewModelHelmetStrGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.tvDepositAmount, viewModelMoneyGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.viewNewMessage.setVisibility(viewModelIsRedPointGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.tvBicycleStatus, viewModelCyclingCardGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.tvCouponTotal, viewModelCouponGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.depositCardText, viewModelDepositCardGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.depositTypeText, viewModelDepositTypeGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.renzhengText, viewModelRenzhengStrGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.integralText, viewModelIntegralGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // On the first full bind this text is set before the watcher below exists, so that
            // first write does not call phoneTextAttrChanged.
            TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneStrGet);
        }
        // Only 0x2000 installs the watcher, so it is set up on the constructor's bind and after
        // invalidateAll but not on setViewModel; the listener reads mViewModel itself, so it still
        // reaches a replaced view model.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, phoneTextAttrChanged);
        }
    }
}
