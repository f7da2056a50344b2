/*
 * Data binding for the ride screen that copies a RunCarViewModel's observable fields into the
 * texts, visibilities, drawables and click commands of the layout's views. What to refresh is
 * tracked in a 20-bit dirty mask: bits 0 to 17 stand for the 18 observed fields, bit 18 for a
 * newly set view model and bit 19 for a full invalidation. onFieldChange and setViewModel only set
 * bits, and setViewModel also requests a rebind. executeBindings later takes and clears the mask,
 * re-registers listeners on the current model's fields and writes only the views whose bits are
 * set. The viewModel field and six of the views are held by the superclass, which receives them
 * from the bindings array.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.runCar.RunCarViewModel;

public class RunCarBindingImpl2 extends RunCarBindingBase {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with all bits set; the constructor's invalidateAll then replaces it with bit 19
     * alone.
     */
    public long mDirtyFlags = -1L;
    public final TextView runCarCostText;
    public final ConstraintLayout topHelmetLayout;
    public final TextView lockStopText;
    public final TextView runCarMileageText;
    public final LinearLayout bottomHelmetLayout;
    public final TextView ringBellText;
    public final TextView freeTimeText;
    public final TextView timeText;
    public final TextView runCarTimeText;
    public final LinearLayout runViewLayout;
    public final TextView batteryText;

    static {
        sIncludes = null;
        // Gives two view ids fixed slots, 17 and 18, in the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.milevio.user.R.id.constraintLayout, 17);
        sViewsWithIds.put(com.milevio.user.R.id.textView42, 18);
    }

    public RunCarBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // 19 is the size of the bindings array, slots 0 to 18, which covers the largest slot put
        // in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    public RunCarBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 18 is the count of observed local fields, the ids 0 to 17 that onFieldChange and
        // updateRegistration use; the views cast here are handed to the superclass, which stores
        // them.
        super(bindingComponent, view, 18, (LinearLayout) bindings[17], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[14]);
        this.runViewLayout = (LinearLayout) bindings[0];
        // mapBindings has already found each view through its tag, so the tag is cleared once the
        // view is held in a field.
        this.runViewLayout.setTag(null);
        this.batteryText = (TextView) bindings[10];
        this.batteryText.setTag(null);
        this.timeText = (TextView) bindings[11];
        this.timeText.setTag(null);
        this.bottomHelmetLayout = (LinearLayout) bindings[12];
        this.bottomHelmetLayout.setTag(null);
        this.ringBellText = (TextView) bindings[15];
        this.ringBellText.setTag(null);
        this.freeTimeText = (TextView) bindings[2];
        this.freeTimeText.setTag(null);
        this.runCarTimeText = (TextView) bindings[3];
        this.runCarTimeText.setTag(null);
        this.runCarMileageText = (TextView) bindings[4];
        this.runCarMileageText.setTag(null);
        this.runCarCostText = (TextView) bindings[6];
        this.runCarCostText.setTag(null);
        this.topHelmetLayout = (ConstraintLayout) bindings[7];
        this.topHelmetLayout.setTag(null);
        this.lockStopText = (TextView) bindings[8];
        this.lockStopText.setTag(null);
        // The views held by the superclass get the same tag clearing as the ones stored here.
        this.rideTipView.setTag(null);
        this.bicycleNoView.setTag(null);
        this.delayCheckView.setTag(null);
        this.lockActionView.setTag(null);
        this.billingRulesView.setTag(null);
        this.helmetLockView.setTag(null);
        setRootTag(view);
        // Sets bit 19 so the first executeBindings runs every value block and writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 18 alone after setViewModel.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // marks every binding dirty
            this.mDirtyFlags = 524288;
        }
        // Called after the lock is released; it schedules executeBindings rather than running the
        // view updates inside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the only one accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((RunCarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RunCarViewModel viewModel) {
        // The model is assigned before the bit is set under the lock, so an executeBindings that
        // sees bit 18 also reads the new model after its own lock.
        this.viewModel = viewModel;
        synchronized (this) {
            // 262144 is 1<<18, a bit that every value block's mask in executeBindings includes, so
            // a new model refreshes all views and moves each listener registration onto the new
            // model's fields.
            this.mDirtyFlags |= 262144;
        }
        // Notifies observers of this binding that variable 3 changed, separately from the view
        // refresh.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case localFieldId is the registration id passed to updateRegistration for the same
        // field. Each handler sets bit localFieldId, for example id 9 sets 512 = 1<<9. Reordering
        // cases without changing those ids would refresh the wrong view.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBatteryStr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTimeStr((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelLockStop((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelHelmetStr((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelFreeTime((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelHelmetBg((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onChangeViewModelRunCarCost((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelRunCarNum((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelIsRingBell((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelBatteryDrawable((ObservableField<Drawable>) object, fieldId);
            case 10:
                return onChangeViewModelRunCarTips((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelRunCarMileage((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelHelmetLeft((ObservableField<Drawable>) object, fieldId);
            case 13:
                return onChangeViewModelRunCarTime((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelIsTopHelmet((ObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelIsBottomHelmet((ObservableInt) object, fieldId);
            case 16:
                return onChangeViewModelIsRunView((ObservableInt) object, fieldId);
            case 17:
                return onChangeViewModelLogoImg((ObservableField<Drawable>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBatteryStr(ObservableField<String> observableField, int fieldId) {
        // fieldId 0 is the id ObservableField.set reports for a whole-value change; any other id
        // returns false and leaves the mask alone. Every handler below follows this pattern with
        // its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 (1) selects only the batteryText text; its start drawable uses bit 9.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeStr(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLockStop(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 (4) refreshes the text of both lockStopText and lockActionView, which
                // share one value.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHelmetStr(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 3 (8) drives only the helmetLockView text; its background and left icon use
                // bits 5 and 12.
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFreeTime(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHelmetBg(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunCarCost(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunCarNum(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRingBell(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 (256) changes only ringBellText visibility, not its click command.
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBatteryDrawable(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 9 (512) is the batteryText start drawable, kept apart from its text on bit
                // 0.
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunCarTips(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunCarMileage(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHelmetLeft(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunCarTime(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTopHelmet(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBottomHelmet(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRunView(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 (65536) controls runViewLayout visibility.
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogoImg(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 17 (131072) is the highest field bit, used for the rideTipView left
                // drawable.
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a field change that lands while
            // views are being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once after the lock; when it is null every value below becomes null or 0 and every
        // listener is dropped.
        RunCarViewModel runCarViewModel = this.viewModel;
        String batteryStr;
        String timeStr;
        BindingCommand helmetNavigationCommand;
        BindingCommand beepCommand;
        BindingCommand bottomButtonCommand;
        BindingCommand delayCheckRentCommand;
        int isRunView;
        Drawable logoImg;
        Drawable helmetBg;
        String helmetStr;
        String freeTime;
        String runCarCost;
        String runCarNum;
        Drawable batteryDrawable;
        String runCarTips;
        String runCarMileage;
        Drawable helmetLeft;
        int isTopHelmet;
        int isBottomHelmet;
        BindingCommand billingRulesCommand;
        int isRingBell;
        String runCarTime;
        String lockStop;
        // 1048575 is bits 0 to 19 all set; if none of them is set, every local takes its default
        // and every view block below is skipped too.
        if ((dirtyFlags & 1048575) != 0) {
            // Each field mask is the field's bit plus bits 18 and 19, for example 786433 = 1 +
            // 262144 + 524288, so this block runs on a change to this field, a new model or
            // invalidateAll.
            if ((dirtyFlags & 786433) != 0) {
                ObservableField<String> batteryStrField;
                if (runCarViewModel != null) {
                    batteryStrField = runCarViewModel.mileageText;
                } else {
                    batteryStrField = null;
                }
                // Registers local id 0 on the current field, replacing any listener on a previous
                // model's field; with a null field id 0 is left unobserved. The id must match case
                // 0 in onFieldChange.
                updateRegistration(0, batteryStrField);
                if (batteryStrField != null) {
                    batteryStr = batteryStrField.get();
                } else {
                    batteryStr = null;
                }
            } else {
                // This default is never written to a view, since the batteryText setText below
                // uses the same mask.
                batteryStr = null;
            }
            if ((dirtyFlags & 786434) != 0) {
                ObservableField<String> timeStrField;
                if (runCarViewModel != null) {
                    timeStrField = runCarViewModel.unlockTimeText;
                } else {
                    timeStrField = null;
                }
                updateRegistration(1, timeStrField);
                if (timeStrField != null) {
                    timeStr = timeStrField.get();
                } else {
                    timeStr = null;
                }
            } else {
                timeStr = null;
            }
            // The five commands are read without any listener, so only bits 18 and 19 (786432)
            // reload them; with a null model all five become null.
            if ((dirtyFlags & 786432) != 0 && runCarViewModel != null) {
                billingRulesCommand = runCarViewModel.billingRulesCommand;
                helmetNavigationCommand = runCarViewModel.helmetCommand;
                beepCommand = runCarViewModel.beepCommand;
                bottomButtonCommand = runCarViewModel.bottomButtonCommand;
                delayCheckRentCommand = runCarViewModel.delayCheckCommand;
            } else {
                billingRulesCommand = null;
                beepCommand = null;
                bottomButtonCommand = null;
                delayCheckRentCommand = null;
                helmetNavigationCommand = null;
            }
            if ((dirtyFlags & 786436) != 0) {
                ObservableField<String> lockStopField;
                if (runCarViewModel != null) {
                    // bottomButtonText feeds lockStop, which is later written to both lockStopText
                    // and lockActionView.
                    lockStopField = runCarViewModel.bottomButtonText;
                } else {
                    lockStopField = null;
                }
                updateRegistration(2, lockStopField);
                if (lockStopField != null) {
                    lockStop = lockStopField.get();
                } else {
                    lockStop = null;
                }
            } else {
                lockStop = null;
            }
            if ((dirtyFlags & 786440) != 0) {
                ObservableField<String> helmetStrField;
                if (runCarViewModel != null) {
                    helmetStrField = runCarViewModel.helmetLockText;
                } else {
                    helmetStrField = null;
                }
                updateRegistration(3, helmetStrField);
                if (helmetStrField != null) {
                    helmetStr = helmetStrField.get();
                } else {
                    helmetStr = null;
                }
            } else {
                helmetStr = null;
            }
            if ((dirtyFlags & 786448) != 0) {
                ObservableField<String> freeTimeField;
                if (runCarViewModel != null) {
                    freeTimeField = runCarViewModel.faultTipText;
                } else {
                    freeTimeField = null;
                }
                updateRegistration(4, freeTimeField);
                if (freeTimeField != null) {
                    freeTime = freeTimeField.get();
                } else {
                    freeTime = null;
                }
            } else {
                freeTime = null;
            }
            // 786464 = 32 + 786432, bit 5, the helmetLockView background.
            if ((dirtyFlags & 786464) != 0) {
                ObservableField<Drawable> helmetBgField;
                if (runCarViewModel != null) {
                    helmetBgField = runCarViewModel.helmetLineBackground;
                } else {
                    helmetBgField = null;
                }
                updateRegistration(5, helmetBgField);
                if (helmetBgField != null) {
                    helmetBg = helmetBgField.get();
                } else {
                    helmetBg = null;
                }
            } else {
                helmetBg = null;
            }
            if ((dirtyFlags & 786496) != 0) {
                ObservableField<String> runCarCostField;
                if (runCarViewModel != null) {
                    runCarCostField = runCarViewModel.amountText;
                } else {
                    runCarCostField = null;
                }
                updateRegistration(6, runCarCostField);
                if (runCarCostField != null) {
                    runCarCost = runCarCostField.get();
                } else {
                    runCarCost = null;
                }
            } else {
                runCarCost = null;
            }
            if ((dirtyFlags & 786560) != 0) {
                ObservableField<String> runCarNumField;
                if (runCarViewModel != null) {
                    runCarNumField = runCarViewModel.bicycleNoText;
                } else {
                    runCarNumField = null;
                }
                updateRegistration(7, runCarNumField);
                if (runCarNumField != null) {
                    runCarNum = runCarNumField.get();
                } else {
                    runCarNum = null;
                }
            } else {
                runCarNum = null;
            }
            // 786688 = 256 + 786432; the int read here is used directly as a View visibility
            // value.
            if ((dirtyFlags & 786688) != 0) {
                ObservableInt isRingBellField;
                if (runCarViewModel != null) {
                    isRingBellField = runCarViewModel.tempParkVisibility;
                } else {
                    isRingBellField = null;
                }
                updateRegistration(8, isRingBellField);
                if (isRingBellField != null) {
                    isRingBell = isRingBellField.get();
                } else {
                    // 0 equals View.VISIBLE, so with no model or no field the view is shown.
                    isRingBell = 0;
                }
            } else {
                isRingBell = 0;
            }
            if ((dirtyFlags & 786944) != 0) {
                ObservableField<Drawable> batteryDrawableField;
                if (runCarViewModel != null) {
                    batteryDrawableField = runCarViewModel.batteryIcon;
                } else {
                    batteryDrawableField = null;
                }
                updateRegistration(9, batteryDrawableField);
                if (batteryDrawableField != null) {
                    batteryDrawable = batteryDrawableField.get();
                } else {
                    batteryDrawable = null;
                }
            } else {
                batteryDrawable = null;
            }
            if ((dirtyFlags & 787456) != 0) {
                ObservableField<String> runCarTipsField;
                if (runCarViewModel != null) {
                    runCarTipsField = runCarViewModel.rideTipText;
                } else {
                    runCarTipsField = null;
                }
                updateRegistration(10, runCarTipsField);
                if (runCarTipsField != null) {
                    runCarTips = runCarTipsField.get();
                } else {
                    runCarTips = null;
                }
            } else {
                runCarTips = null;
            }
            // 788480 = 2048 + 786432, bit 11, the mileage value shown in runCarMileageText.
            if ((dirtyFlags & 788480) != 0) {
                ObservableField<String> runCarMileageField;
                if (runCarViewModel != null) {
                    runCarMileageField = runCarViewModel.mileageValue;
                } else {
                    runCarMileageField = null;
                }
                updateRegistration(11, runCarMileageField);
                if (runCarMileageField != null) {
                    runCarMileage = runCarMileageField.get();
                } else {
                    runCarMileage = null;
                }
            } else {
                runCarMileage = null;
            }
            if ((dirtyFlags & 790528) != 0) {
                ObservableField<Drawable> helmetLeftField;
                if (runCarViewModel != null) {
                    helmetLeftField = runCarViewModel.helmetIcon;
                } else {
                    helmetLeftField = null;
                }
                updateRegistration(12, helmetLeftField);
                if (helmetLeftField != null) {
                    helmetLeft = helmetLeftField.get();
                } else {
                    helmetLeft = null;
                }
            } else {
                helmetLeft = null;
            }
            // 794624 = 8192 + 786432, bit 13, the use time text shown in runCarTimeText.
            if ((dirtyFlags & 794624) != 0) {
                ObservableField<String> runCarTimeField;
                if (runCarViewModel != null) {
                    runCarTimeField = runCarViewModel.useTimeText;
                } else {
                    runCarTimeField = null;
                }
                updateRegistration(13, runCarTimeField);
                if (runCarTimeField != null) {
                    runCarTime = runCarTimeField.get();
                } else {
                    runCarTime = null;
                }
            } else {
                runCarTime = null;
            }
            if ((dirtyFlags & 802816) != 0) {
                ObservableInt isTopHelmetField;
                if (runCarViewModel != null) {
                    isTopHelmetField = runCarViewModel.helmetOnVisibility;
                } else {
                    isTopHelmetField = null;
                }
                updateRegistration(14, isTopHelmetField);
                if (isTopHelmetField != null) {
                    isTopHelmet = isTopHelmetField.get();
                } else {
                    isTopHelmet = 0;
                }
            } else {
                isTopHelmet = 0;
            }
            // 819200 = 32768 + 786432, bit 15, the visibility of bottomHelmetLayout.
            if ((dirtyFlags & 819200) != 0) {
                ObservableInt isBottomHelmetField;
                if (runCarViewModel != null) {
                    isBottomHelmetField = runCarViewModel.helmetOffVisibility;
                } else {
                    isBottomHelmetField = null;
                }
                updateRegistration(15, isBottomHelmetField);
                if (isBottomHelmetField != null) {
                    isBottomHelmet = isBottomHelmetField.get();
                } else {
                    isBottomHelmet = 0;
                }
            } else {
                isBottomHelmet = 0;
            }
            if ((dirtyFlags & 851968) != 0) {
                ObservableInt isRunViewField;
                if (runCarViewModel != null) {
                    isRunViewField = runCarViewModel.rentOrderVisibility;
                } else {
                    isRunViewField = null;
                }
                updateRegistration(16, isRunViewField);
                if (isRunViewField != null) {
                    isRunView = isRunViewField.get();
                } else {
                    isRunView = 0;
                }
            } else {
                isRunView = 0;
            }
            // 917504 = 131072 + 786432, bit 17, the icon for the left side of rideTipView.
            if ((dirtyFlags & 917504) != 0) {
                ObservableField<Drawable> logoImgField;
                if (runCarViewModel != null) {
                    logoImgField = runCarViewModel.helmetWarnIcon;
                } else {
                    logoImgField = null;
                }
                updateRegistration(17, logoImgField);
                if (logoImgField != null) {
                    logoImg = logoImgField.get();
                } else {
                    logoImg = null;
                }
            } else {
                logoImg = null;
            }
        } else {
            // These defaults only satisfy definite assignment; with no bit set, no view block
            // below runs.
            batteryDrawable = null;
            isRunView = 0;
            isBottomHelmet = 0;
            batteryStr = null;
            isRingBell = 0;
            beepCommand = null;
            bottomButtonCommand = null;
            delayCheckRentCommand = null;
            billingRulesCommand = null;
            freeTime = null;
            runCarTime = null;
            helmetNavigationCommand = null;
            timeStr = null;
            runCarMileage = null;
            runCarCost = null;
            isTopHelmet = 0;
            lockStop = null;
            logoImg = null;
            runCarTips = null;
            runCarNum = null;
            helmetBg = null;
            helmetLeft = null;
            helmetStr = null;
        }
        // Each view write reuses its value block's mask, so a view is written only when its value
        // was just recomputed; 851968 = 65536 + 786432 is bit 16.
        if ((dirtyFlags & 851968) != 0) {
            this.runViewLayout.setVisibility(isRunView);
        }
        if ((dirtyFlags & 786944) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.batteryText, batteryDrawable);
        }
        if ((dirtyFlags & 786433) != 0) {
            TextViewBindingAdapter.setText(this.batteryText, batteryStr);
        }
        if ((dirtyFlags & 786434) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeStr);
        }
        if ((dirtyFlags & 819200) != 0) {
            this.bottomHelmetLayout.setVisibility(isBottomHelmet);
        }
        if ((dirtyFlags & 786688) != 0) {
            this.ringBellText.setVisibility(isRingBell);
        }
        if ((dirtyFlags & 786432) != 0) {
            // All six click handlers are rebound together; bottomButtonCommand goes to both
            // lockStopText and lockActionView, and null commands are passed through when the model
            // is null.
            ViewAdapter.onClickCommand(this.ringBellText, beepCommand, false);
            ViewAdapter.onClickCommand(this.lockStopText, bottomButtonCommand, false);
            ViewAdapter.onClickCommand(this.delayCheckView, delayCheckRentCommand, false);
            ViewAdapter.onClickCommand(this.lockActionView, bottomButtonCommand, false);
            ViewAdapter.onClickCommand(this.billingRulesView, billingRulesCommand, false);
            ViewAdapter.onClickCommand(this.helmetLockView, helmetNavigationCommand, false);
        }
        if ((dirtyFlags & 786448) != 0) {
            TextViewBindingAdapter.setText(this.freeTimeText, freeTime);
        }
        if ((dirtyFlags & 794624) != 0) {
            TextViewBindingAdapter.setText(this.runCarTimeText, runCarTime);
        }
        if ((dirtyFlags & 788480) != 0) {
            TextViewBindingAdapter.setText(this.runCarMileageText, runCarMileage);
        }
        if ((dirtyFlags & 786496) != 0) {
            TextViewBindingAdapter.setText(this.runCarCostText, runCarCost);
        }
        if ((dirtyFlags & 802816) != 0) {
            this.topHelmetLayout.setVisibility(isTopHelmet);
        }
        if ((dirtyFlags & 786436) != 0) {
            // The same lockStop string is written to two views, so both always show the same text.
            TextViewBindingAdapter.setText(this.lockStopText, lockStop);
            TextViewBindingAdapter.setText(this.lockActionView, lockStop);
        }
        if ((dirtyFlags & 917504) != 0) {
            // rideTipView gets its drawable from bit 17 and its text from bit 10, so either can
            // change without rewriting the other.
            TextViewBindingAdapter.setDrawableLeft(this.rideTipView, logoImg);
        }
        if ((dirtyFlags & 787456) != 0) {
            TextViewBindingAdapter.setText(this.rideTipView, runCarTips);
        }
        if ((dirtyFlags & 786560) != 0) {
            TextViewBindingAdapter.setText(this.bicycleNoView, runCarNum);
        }
        if ((dirtyFlags & 786464) != 0) {
            // helmetLockView is written from four independent masks: background here, left
            // drawable on bit 12, text on bit 3 and click command on bits 18 and 19.
            ViewBindingAdapter.setBackground(this.helmetLockView, helmetBg);
        }
        if ((dirtyFlags & 790528) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.helmetLockView, helmetLeft);
        }
        if ((dirtyFlags & 786440) != 0) {
            TextViewBindingAdapter.setText(this.helmetLockView, helmetStr);
        }
    }
}
