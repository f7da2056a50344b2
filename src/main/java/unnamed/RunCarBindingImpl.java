/*
 * Binds a RunCarViewModel to a layout of text views and containers and keeps the views in step
 * with 22 of its observables. Each observable has a local id 0–21 and a dirty bit 1L<<id; bit
 * 0x400000 marks a new view model and 0x800000 a full refresh. Change callbacks and setViewModel
 * only set bits and request a rebind. executeBindings then takes and clears the bits under the
 * lock, rereads and re-registers each marked observable, and writes those values to the views.
 * Click commands are plain fields, bound only on a new view model or a full refresh.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.runCar.RunCarViewModel;

public class RunCarBindingImpl extends RunCarBinding {
    
    /**
     * Null means the layout passes no included layouts to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views found by resource id rather than by binding tag, mapped to array slots 24 and 25.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads and read by the first constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.milevio.user.R.id.constraintLayout, 24);
        sViewsWithIds.put(com.milevio.user.R.id.linearLayout11, 25);
    }

    /**
     * Each view comes from the bindings array at a fixed slot set in the constructor, e.g.
     * layoutRoot at 0 and textBatteryValue at 22. Moving a view in the layout means changing its
     * slot here too.
     */
    public final LinearLayout layoutRoot;
    public final LinearLayout layoutBatteryInfo;
    public final LinearLayout layoutStatusThree;
    public final TextView textActionOne;
    public final TextView textActionThree;
    public final TextView textActionTwo;
    public final TextView textBatteryValue;
    public final TextView textCountdownLabel;
    public final TextView textCountdownValue;
    public final TextView textHelmetLabel;
    public final TextView textHelmetValue;
    public final TextView textOverdueLabel;
    public final TextView textReserve;
    public final TextView textStatusOne;
    public final TextView textStatusTwo;
    public final TextView textTitleOne;
    public final TextView textTitleTwo;
    
    // One bit per observed view model field, plus the view model itself (0x400000) and "all" (0x800000)
    public long mDirtyFlags;

    /**
     * mapBindings fills a 26-slot array, slots 0–25, which the next constructor unpacks by index.
     */
    public RunCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    
    public RunCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots this binding can register, matching local ids 0–21
        // in onFieldChange. The casts must follow the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 22
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[3]
        );
        // Sets every bit at first; invalidateAll at the end replaces this with the full-refresh
        // bit anyway.
        this.mDirtyFlags = -1;
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, once its reference is stored.
        this.layoutRoot.setTag(null);
        this.textTitleOne = (TextView) bindings[10];
        this.textTitleOne.setTag(null);
        this.textTitleTwo = (TextView) bindings[11];
        this.textTitleTwo.setTag(null);
        this.textStatusTwo = (TextView) bindings[13];
        this.textStatusTwo.setTag(null);
        this.textStatusOne = (TextView) bindings[15];
        this.textStatusOne.setTag(null);
        this.layoutStatusThree = (LinearLayout) bindings[16];
        this.layoutStatusThree.setTag(null);
        this.textActionOne = (TextView) bindings[17];
        this.textActionOne.setTag(null);
        this.textActionTwo = (TextView) bindings[18];
        this.textActionTwo.setTag(null);
        this.textActionThree = (TextView) bindings[19];
        this.textActionThree.setTag(null);
        this.layoutBatteryInfo = (LinearLayout) bindings[20];
        this.layoutBatteryInfo.setTag(null);
        this.textReserve = (TextView) bindings[21];
        this.textReserve.setTag(null);
        this.textBatteryValue = (TextView) bindings[22];
        this.textBatteryValue.setTag(null);
        this.textCountdownLabel = (TextView) bindings[4];
        this.textCountdownLabel.setTag(null);
        this.textCountdownValue = (TextView) bindings[5];
        this.textCountdownValue.setTag(null);
        this.textHelmetLabel = (TextView) bindings[7];
        this.textHelmetLabel.setTag(null);
        this.textHelmetValue = (TextView) bindings[8];
        this.textHelmetValue.setTag(null);
        this.textOverdueLabel = (TextView) bindings[9];
        this.textOverdueLabel.setTag(null);
        // These views were stored by the superclass constructor above, so they are already set
        // here.
        runCarTipsText.setTag(null);
        overdueTimeText.setTag(null);
        batteryIconText.setTag(null);
        changeButton.setTag(null);
        batteryButton.setTag(null);
        makeButton.setTag(null);
        batteryStrText.setTag(null);
        // Links the root to this binding, which lets DataBindingUtil.findBinding (as used in
        // findLifecycleOwner) find it from the root.
        setRootTag(root);
        // Schedules the first full bind; no view shows view model data before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x800000 is part of every mask in
                // executeBindings, so this bit alone marks every field and view.
                mDirtyFlags = 0x800000L;
        }
        // Called outside the lock so the pass it schedules can take the lock itself.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, field or full-refresh, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; it is cast to RunCarViewModel, so another type here
        // throws ClassCastException.
        if (3 == variableId) {
            setViewModel((RunCarViewModel) variable);
        }
        else {
            // An unknown id is not an error here; the caller gets false and decides what to do.
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(RunCarViewModel ViewModel) {
        // No null check: a null model makes executeBindings fall back to null texts, 0 colors and
        // visibility 0, and unregister every observable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400000 is in every read mask, so a new view model rereads all 22 observables,
            // re-registers their listeners and rebinds the commands.
            mDirtyFlags |= 0x400000L;
        }
        // Tells anyone observing this binding that variable id 3 has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each
        // handler sets bit 1L<<id. For example id 5 (remainDurationColor) sets 0x20, which
        // executeBindings checks as 0xc00020.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRedPointChange((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsRedPointBattery((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelOpenBgZc((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMakeStr((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeStrZC((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelOverdueTimeColorZC((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelHelmetBgZc((ObservableField<Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelRunCarNum((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCountdownTimeStrZC((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsHelmetZC((ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelBatteryZCStr((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsBtnView((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelLockStopZC((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelOverViewStr((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelBatteryDrawable((ObservableField<Drawable>) object, fieldId);
            case 15 :
                return onChangeViewModelRunCarTips((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsZCRunView((ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelCountdownTimeColorZC((ObservableField<Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelHelmetStrZC((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelIsMakeView((ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelLogoImg((ObservableField<Drawable>) object, fieldId);
            case 21 :
                return onChangeViewModelOverdueTimeStrZC((ObservableField<String>) object, fieldId);
        }
        // An id outside 0–21 sets no bit and returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelIsRedPointChange(ObservableInt ViewModelIsRedPointChange, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableInt or ObservableField reports on set.
        // Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true lets the base class request a rebind; the new value is read later in
            // executeBindings, not here.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRedPointBattery(ObservableInt ViewModelIsRedPointBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenBgZc(ObservableField<Drawable> ViewModelOpenBgZc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMakeStr(ObservableField<String> ViewModelIsMakeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeStrZC(ObservableField<String> ViewModelTimeStrZC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The value is an Integer color; executeBindings unboxes it, so a null value becomes 0.
     */
    private boolean onChangeViewModelOverdueTimeColorZC(ObservableField<Integer> ViewModelOverdueTimeColorZC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelHelmetBgZc(ObservableField<Drawable> ViewModelHelmetBgZc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunCarNum(ObservableField<String> ViewModelRunCarNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownTimeStrZC(ObservableField<String> ViewModelCountdownTimeStrZC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }    
    private boolean onChangeViewModelIsHelmetZC(ObservableField<Integer> ViewModelIsHelmetZC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelBatteryZCStr(ObservableField<String> ViewModelBatteryZCStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelIsBtnView(ObservableInt ViewModelIsBtnView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockStopZC(ObservableField<String> ViewModelLockStopZC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelOverViewStr(ObservableField<String> ViewModelOverViewStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryDrawable(ObservableField<Drawable> ViewModelBatteryDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelRunCarTips(ObservableField<String> ViewModelRunCarTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsZCRunView(ObservableInt ViewModelIsZCRunView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelCountdownTimeColorZC(ObservableField<Integer> ViewModelCountdownTimeColorZC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelmetStrZC(ObservableField<String> ViewModelHelmetStrZC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMakeView(ObservableInt ViewModelIsMakeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Bit 0x100000 for slot 20; with the view model and full-refresh bits this is the 0xd00000
     * mask in executeBindings.
     */
    private boolean onChangeViewModelLogoImg(ObservableField<Drawable> ViewModelLogoImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }    
    /**
     * Highest field bit, 0x200000 for slot 21, which combines into mask 0xe00000.
     */
    private boolean onChangeViewModelOverdueTimeStrZC(ObservableField<String> ViewModelOverdueTimeStrZC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        RunCarViewModel viewModel = mViewModel;
        // Commands stay null unless the view model or full-refresh bit is set and a view model
        // exists; a null command is then bound as the click handler.
        BindingCommand helmetWarnCommand = null;
        BindingCommand titleTwoCommand = null;
        BindingCommand changeCommand = null;
        BindingCommand countdownCommand = null;
        BindingCommand helmetCommand = null;
        BindingCommand makeCommand = null;
        BindingCommand actionOneCommand = null;
        BindingCommand lockStopCommand = null;
        BindingCommand overViewCommand = null;
        BindingCommand batteryCommand = null;
        // The int defaults are 0, which equals View.VISIBLE when used as a visibility and is the
        // value kept when the view model or a field is null.
        int isRedPointChange = 0;
        int isRedPointBattery = 0;
        Drawable openBgZc = null;
        String isMakeStr = null;
        String timeStrZC = null;
        int overdueTimeColorZC = 0;
        Drawable helmetBgZc = null;
        String runCarNum = null;
        String countdownTimeStrZC = null;
        int isHelmetZC = 0;
        String batteryZCStr = null;
        int isBtnView = 0;
        String lockStopZC = null;
        String overViewStr = null;
        Drawable batteryDrawable = null;
        String runCarTips = null;
        int isZCRunView = 0;
        int countdownTimeColorZC = 0;
        String helmetStrZC = null;
        int isMakeView = 0;
        Drawable logoImg = null;
        String overdueTimeStrZC = null;

        // 0xffffff covers all 24 bits, so any dirty bit at all enters the read phase.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Each mask is 0xc00000 (view model plus full refresh) ORed with one field bit, e.g.
            // 0xc00001 for slot 0, so the field is reread when it changed or when everything did.
            if ((dirtyFlags & 0xc00001L) != 0) {
                ObservableInt isRedPointChangeField = null != viewModel ? viewModel.reserveShiftVisibility : null;
                // Registers a listener on this observable under slot 0 so later changes come back
                // through onFieldChange; passing null drops the listener of the previous view
                // model.
                updateRegistration(0, isRedPointChangeField);
                if (isRedPointChangeField != null) {
                    isRedPointChange = isRedPointChangeField.get();
                }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableInt isRedPointBatteryField = null != viewModel ? viewModel.reserveBatteryVisibility : null;
                updateRegistration(1, isRedPointBatteryField);
                if (isRedPointBatteryField != null) {
                    isRedPointBattery = isRedPointBatteryField.get();
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                ObservableField<Drawable> openBgZcField = null != viewModel ? viewModel.lockButtonBackground : null;
                updateRegistration(2, openBgZcField);
                if (openBgZcField != null) {
                    openBgZc = openBgZcField.get();
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                ObservableField<String> isMakeStrField = null != viewModel ? viewModel.reserveText : null;
                updateRegistration(3, isMakeStrField);
                if (isMakeStrField != null) {
                    isMakeStr = isMakeStrField.get();
                }
            }
            // Commands are not observables, so no slot or listener is used; a command replaced
            // later on the same view model is not picked up until the next full rebind.
            if ((dirtyFlags & 0xc00000L) != 0 && viewModel != null) {
                helmetWarnCommand = viewModel.helmetWarnCommand;
                titleTwoCommand = viewModel.customerServiceCommand;
                changeCommand = viewModel.checkBindCommand;
                countdownCommand = viewModel.unlockZCCommand;
                actionOneCommand = viewModel.beepCommand;
                batteryCommand = viewModel.checkBeforeCommand;
                helmetCommand = viewModel.zcHelmetCommand;
                makeCommand = viewModel.reserveCommand;
                lockStopCommand = viewModel.startLockCommand;
                overViewCommand = viewModel.cancelOrderCommand;
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                ObservableField<String> timeStrZCField = null != viewModel ? viewModel.expireTimeText : null;
                updateRegistration(4, timeStrZCField);
                if (timeStrZCField != null) {
                    timeStrZC = timeStrZCField.get();
                }
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableField<Integer> overdueTimeColorZCField = null != viewModel ? viewModel.remainDurationColor : null;
                updateRegistration(5, overdueTimeColorZCField);
                // safeUnbox turns a null Integer into 0, so a missing color binds as 0 instead of
                // throwing.
                overdueTimeColorZC = ViewDataBinding.safeUnbox(overdueTimeColorZCField != null ? overdueTimeColorZCField.get() : null);
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                ObservableField<Drawable> helmetBgZcField = null != viewModel ? viewModel.helmetButtonBackground : null;
                updateRegistration(6, helmetBgZcField);
                if (helmetBgZcField != null) {
                    helmetBgZc = helmetBgZcField.get();
                }
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                ObservableField<String> runCarNumField = null != viewModel ? viewModel.bicycleNoText : null;
                updateRegistration(7, runCarNumField);
                if (runCarNumField != null) {
                    runCarNum = runCarNumField.get();
                }
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                ObservableField<String> countdownTimeStrZCField = null != viewModel ? viewModel.countdownText : null;
                updateRegistration(8, countdownTimeStrZCField);
                if (countdownTimeStrZCField != null) {
                    countdownTimeStrZC = countdownTimeStrZCField.get();
                }
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                ObservableField<Integer> isHelmetZCField = null != viewModel ? viewModel.helmetLockVisibility : null;
                updateRegistration(9, isHelmetZCField);
                // Same unboxing: a null visibility becomes 0, i.e. visible.
                isHelmetZC = ViewDataBinding.safeUnbox(isHelmetZCField != null ? isHelmetZCField.get() : null);
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                ObservableField<String> batteryZCStrField = null != viewModel ? viewModel.rideMileageText : null;
                updateRegistration(10, batteryZCStrField);
                if (batteryZCStrField != null) {
                    batteryZCStr = batteryZCStrField.get();
                }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                ObservableInt isBtnViewField = null != viewModel ? viewModel.normalContainerVisibility : null;
                updateRegistration(11, isBtnViewField);
                if (isBtnViewField != null) {
                    isBtnView = isBtnViewField.get();
                }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                ObservableField<String> lockStopZCField = null != viewModel ? viewModel.lockActionText : null;
                updateRegistration(12, lockStopZCField);
                if (lockStopZCField != null) {
                    lockStopZC = lockStopZCField.get();
                }
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                ObservableField<String> overViewStrField = null != viewModel ? viewModel.orderActionText : null;
                updateRegistration(13, overViewStrField);
                if (overViewStrField != null) {
                    overViewStr = overViewStrField.get();
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                ObservableField<Drawable> batteryDrawableField = null != viewModel ? viewModel.batteryIcon : null;
                updateRegistration(14, batteryDrawableField);
                if (batteryDrawableField != null) {
                    batteryDrawable = batteryDrawableField.get();
                }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                ObservableField<String> runCarTipsField = null != viewModel ? viewModel.rideTipText : null;
                updateRegistration(15, runCarTipsField);
                if (runCarTipsField != null) {
                    runCarTips = runCarTipsField.get();
                }
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                ObservableInt isZCRunViewField = null != viewModel ? viewModel.ridingVisibility : null;
                updateRegistration(16, isZCRunViewField);
                if (isZCRunViewField != null) {
                    isZCRunView = isZCRunViewField.get();
                }
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                ObservableField<Integer> countdownTimeColorZCField = null != viewModel ? viewModel.expireDurationColor : null;
                updateRegistration(17, countdownTimeColorZCField);
                countdownTimeColorZC = ViewDataBinding.safeUnbox(countdownTimeColorZCField != null ? countdownTimeColorZCField.get() : null);
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                ObservableField<String> helmetStrZCField = null != viewModel ? viewModel.helmetLockShortText : null;
                updateRegistration(18, helmetStrZCField);
                if (helmetStrZCField != null) {
                    helmetStrZC = helmetStrZCField.get();
                }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                ObservableInt isMakeViewField = null != viewModel ? viewModel.reserveContainerVisibility : null;
                updateRegistration(19, isMakeViewField);
                if (isMakeViewField != null) {
                    isMakeView = isMakeViewField.get();
                }
            }
            // 0xd00000 is 0xc00000 plus slot 20's bit 0x100000; it is not a different rule.
            if ((dirtyFlags & 0xd00000L) != 0) {
                ObservableField<Drawable> logoImgField = null != viewModel ? viewModel.helmetWarnIcon : null;
                updateRegistration(20, logoImgField);
                if (logoImgField != null) {
                    logoImg = logoImgField.get();
                }
            }
            // 0xe00000 is 0xc00000 plus slot 21's bit 0x200000.
            if ((dirtyFlags & 0xe00000L) != 0) {
                ObservableField<String> overdueTimeStrZCField = null != viewModel ? viewModel.remainDurationLabel : null;
                updateRegistration(21, overdueTimeStrZCField);
                if (overdueTimeStrZCField != null) {
                    overdueTimeStrZC = overdueTimeStrZCField.get();
                }
            }
        }
        // Each write below uses the same mask as its read above, so a view is only set in a pass
        // where its local holds a freshly read value, never a leftover default.
        if ((dirtyFlags & 0xc10000L) != 0) {
            this.layoutRoot.setVisibility(isZCRunView);
        }
        // Bound together whenever the view model or full-refresh bit is set; helmetCommand is
        // attached to both textActionTwo and textOverdueLabel.
        if ((dirtyFlags & 0xc00000L) != 0) {
            ViewAdapter.onClickCommand(this.textTitleOne, helmetWarnCommand, false);
            ViewAdapter.onClickCommand(this.textTitleTwo, titleTwoCommand, false);
            ViewAdapter.onClickCommand(this.textActionOne, actionOneCommand, false);
            ViewAdapter.onClickCommand(this.textActionTwo, helmetCommand, false);
            ViewAdapter.onClickCommand(this.textActionThree, lockStopCommand, false);
            ViewAdapter.onClickCommand(this.textBatteryValue, overViewCommand, false);
            ViewAdapter.onClickCommand(this.textCountdownValue, countdownCommand, false);
            ViewAdapter.onClickCommand(this.textOverdueLabel, helmetCommand, false);
            ViewAdapter.onClickCommand(this.changeButton, changeCommand, false);
            ViewAdapter.onClickCommand(this.batteryButton, batteryCommand, false);
            ViewAdapter.onClickCommand(this.makeButton, makeCommand, false);
        }
        // reserveBatteryVisibility drives textStatusTwo and reserveShiftVisibility drives
        // textStatusOne, as named in the read phase.
        if ((dirtyFlags & 0xc00002L) != 0) {
            this.textStatusTwo.setVisibility(isRedPointBattery);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            this.textStatusOne.setVisibility(isRedPointChange);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.layoutStatusThree.setVisibility(isBtnView);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            // textActionTwo takes its visibility, text, background and click command from four
            // separate sources, each with its own mask.
            this.textActionTwo.setVisibility(isHelmetZC);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            // One observable, helmetLockShortText, feeds the text of two views.
            TextViewBindingAdapter.setText(this.textActionTwo, helmetStrZC);
            TextViewBindingAdapter.setText(this.textOverdueLabel, helmetStrZC);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            ViewBindingAdapter.setBackground(this.textActionTwo, helmetBgZc);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            TextViewBindingAdapter.setText(this.textActionThree, lockStopZC);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            // The Drawable is set as the background as read; a null one from a missing model or
            // field is passed on the same way.
            ViewBindingAdapter.setBackground(this.textActionThree, openBgZc);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            // One visibility value controls both the battery info layout and makeButton.
            this.layoutBatteryInfo.setVisibility(isMakeView);
            this.makeButton.setVisibility(isMakeView);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            TextViewBindingAdapter.setText(this.textReserve, isMakeStr);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            TextViewBindingAdapter.setText(this.textBatteryValue, overViewStr);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            TextViewBindingAdapter.setText(this.textCountdownLabel, runCarNum);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            TextViewBindingAdapter.setText(this.textHelmetLabel, countdownTimeStrZC);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            // Color from expireDurationColor after unboxing; countdownText from slot 8 sets the
            // text of the same view.
            this.textHelmetLabel.setTextColor(countdownTimeColorZC);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            TextViewBindingAdapter.setText(this.textHelmetValue, timeStrZC);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            // runCarTipsText gets its left drawable from slot 20 (mask 0xd00000) and its text from
            // slot 15, so each can change alone.
            TextViewBindingAdapter.setDrawableLeft(this.runCarTipsText, logoImg);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            TextViewBindingAdapter.setText(this.runCarTipsText, runCarTips);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            // overdueTimeText text and color come from slots 21 and 5, updated separately.
            TextViewBindingAdapter.setText(this.overdueTimeText, overdueTimeStrZC);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.overdueTimeText.setTextColor(overdueTimeColorZC);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            // Unlike runCarTipsText above, this icon is set as the start drawable, not the left
            // one.
            TextViewBindingAdapter.setDrawableStart(this.batteryIconText, batteryDrawable);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            // Last write of the pass; rideMileageText from slot 10 (mask 0xc00400) sets
            // batteryStrText.
            TextViewBindingAdapter.setText(this.batteryStrText, batteryZCStr);
        }
    }
}
