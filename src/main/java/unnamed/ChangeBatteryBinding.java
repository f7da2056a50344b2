/*
 * Binds the battery-change screen's views to a ChangeBatteryViewModel through one 16-bit dirty
 * mask. Each observable field of the view model reports changes to onFieldChange, which sets one
 * bit for that field. setViewModel sets bit 0x4000 and invalidateAll sets bit 0x8000.
 * executeBindings takes and clears the mask. It then re-reads and re-registers only the fields
 * whose own bit, or either top bit, is set, and pushes their values into text, backgrounds,
 * visibility and click commands. The constructor calls invalidateAll, so the first pass fills
 * every view.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.milevio.user.R;
import com.jalvivio.user.ui.changeBattery.ChangeBatteryViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public class ChangeBatteryBinding extends BatteryBindingBase {

    /**
     * No layouts are included in this screen, so mapBindings receives null for includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Holds the id-to-slot table that the static block at the end fills during class
     * initialization, before any instance can be built.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout; 
    public final CustomTitleBar titleBar;
    public final ConstraintLayout estimateLayout; 
    public final ConstraintLayout tipsLayout; 
    public final TextView hourText; 
    public final TextView tipsInfoText; 
    public final TextView tipsTitleText; 
    public final TextView tipsTimeText; 
    public final TextView carNumText; 
    public final LinearLayout ordinaryLayout; 
    public final TextView ordinaryText; 
    public final LinearLayout urgentLayout; 
    public final TextView urgentText; 
    public final TextView tipsStr1Text; 
    public final TextView timeRangeText; 
    public final TextView tipsStr2Text; 
    
    /**
     * Bits 0x1 to 0x2000 stand for the fourteen observable fields, 0x4000 for a new view model and
     * 0x8000 for a full invalidation. After construction, every write happens under
     * synchronized(this). The -1 start value is replaced by 0x8000 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    /**
     * Collects 19 view slots, numbered 0 to 18, from the inflated root and passes them to the
     * array constructor.
     */
    public ChangeBatteryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The 14 is the number of observable slots and matches local ids 0 to 13 in onFieldChange and
     * updateRegistration. Slots 18, 12 and 15 go to the base class as one ImageView and two
     * TextViews.
     */
    public ChangeBatteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
                , (ImageView) bindings[18]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field, and the same is done for
        // every kept view and for the two base-class views below.
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.estimateLayout = (ConstraintLayout) bindings[10];
        this.estimateLayout.setTag(null);
        this.tipsLayout = (ConstraintLayout) bindings[11];
        this.tipsLayout.setTag(null);
        this.hourText = (TextView) bindings[13];
        this.hourText.setTag(null);
        this.tipsInfoText = (TextView) bindings[14];
        this.tipsInfoText.setTag(null);
        this.tipsTitleText = (TextView) bindings[16];
        this.tipsTitleText.setTag(null);
        this.tipsTimeText = (TextView) bindings[17];
        this.tipsTimeText.setTag(null);
        this.carNumText = (TextView) bindings[2];
        this.carNumText.setTag(null);
        this.ordinaryLayout = (LinearLayout) bindings[3];
        this.ordinaryLayout.setTag(null);
        this.ordinaryText = (TextView) bindings[4];
        this.ordinaryText.setTag(null);
        this.urgentLayout = (LinearLayout) bindings[5];
        this.urgentLayout.setTag(null);
        this.urgentText = (TextView) bindings[6];
        this.urgentText.setTag(null);
        this.tipsStr1Text = (TextView) bindings[7];
        this.tipsStr1Text.setTag(null);
        this.timeRangeText = (TextView) bindings[8];
        this.timeRangeText.setTag(null);
        this.tipsStr2Text = (TextView) bindings[9];
        this.tipsStr2Text.setTag(null);
        // timeHintText and submitButton are base-class fields that the super call filled from the
        // bindings array.
        this.timeHintText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // CHECKSTYLE:OFF
        invalidateAll();
        // CHECKSTYLE:ON
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x8000 is set, but every mask in executeBindings includes it. As a result,
            // the next pass re-reads all fourteen fields and rebinds all six commands.
            dirtyFlags = 0x8000L;
        }
        // Schedules the pass that will consume the flags just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. A bit raised while a pass runs
            // keeps this true for the following pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is taken. Any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setViewModel((ChangeBatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChangeBatteryViewModel viewModel) {
        // Bit 0x4000 is part of every field mask and of the command mask. Replacing or clearing
        // the view model therefore re-reads all fields and rebinds all commands.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        // Announces the change under the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Each case number is the local id that executeBindings passes to updateRegistration for
        // that field. An id outside 0 to 13 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarNum((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrgentStr((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBtnStr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeDayStr((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeHourStr((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelOrdinaryBg((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelTipsTitleStr((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTipsStr1((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTipsStr2((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelOrdinaryStr((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelTipsInfoStr((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsEstimateCar((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelUrgentBg((ObservableField<Drawable>) object, fieldId);
            case 13 :
                return onChangeViewModelTipsTimeStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0, vehicleNumber: only a fieldId of 0 sets bit 0x1 and returns true. Any other
     * fieldId leaves the flags alone and returns false. Each handler below repeats this shape with
     * its own bit.
     */
    private boolean onChangeViewModelCarNum(ObservableField<String> ViewModelCarNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, urgentFeeText: bit 0x2 makes the next pass re-read it into urgentText.
     */
    private boolean onChangeViewModelUrgentStr(ObservableField<String> ViewModelUrgentStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, reserveBtnText: bit 0x4 refreshes the text of submitButton.
     */
    private boolean onChangeViewModelBtnStr(ObservableField<String> ViewModelBtnStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, timeHint: bit 0x8 refreshes timeHintText.
     */
    private boolean onChangeViewModelTimeDayStr(ObservableField<String> ViewModelTimeDayStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, extraText: bit 0x10 refreshes hourText.
     */
    private boolean onChangeViewModelTimeHourStr(ObservableField<String> ViewModelTimeHourStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, ordinaryBtnBg: bit 0x20 refreshes the background of ordinaryLayout.
     */
    private boolean onChangeViewModelOrdinaryBg(ObservableField<Drawable> ViewModelOrdinaryBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, descTitle: bit 0x40 refreshes tipsTitleText.
     */
    private boolean onChangeViewModelTipsTitleStr(ObservableField<String> ViewModelTipsTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, timeTitle: bit 0x80 refreshes tipsStr1Text.
     */
    private boolean onChangeViewModelTipsStr1(ObservableField<String> ViewModelTipsStr1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, tipText: bit 0x100 refreshes tipsStr2Text.
     */
    private boolean onChangeViewModelTipsStr2(ObservableField<String> ViewModelTipsStr2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, monthFreeText: bit 0x200 refreshes ordinaryText.
     */
    private boolean onChangeViewModelOrdinaryStr(ObservableField<String> ViewModelOrdinaryStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, descText: bit 0x400 refreshes tipsTimeText.
     */
    private boolean onChangeViewModelTipsInfoStr(ObservableField<String> ViewModelTipsInfoStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, urgentViewVisibility: bit 0x800 refreshes the visibility of estimateLayout.
     */
    private boolean onChangeViewModelIsEstimateCar(ObservableField<Integer> ViewModelIsEstimateCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, urgentBtnBg: bit 0x1000 refreshes the background of urgentLayout.
     */
    private boolean onChangeViewModelUrgentBg(ObservableField<Drawable> ViewModelUrgentBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, timeRange: bit 0x2000 refreshes timeRangeText.
     */
    private boolean onChangeViewModelTipsTimeStr(ObservableField<String> ViewModelTipsTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and requests another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand viewModelGotoChangeBatteryFromReservation = null;
        android.graphics.drawable.Drawable viewModelUrgentBgGet = null;
        java.lang.String viewModelUrgentStrGet = null;
        android.graphics.drawable.Drawable viewModelOrdinaryBgGet = null;
        BindingCommand viewModelShowTimeDialog = null;
        BindingCommand viewModelShowOrdinaryBatteryDialog = null;
        BindingCommand viewModelShowUrgentBatteryDialog = null;
        BindingCommand viewModelClickNoop = null;
        java.lang.String viewModelOrdinaryStrGet = null;
        java.lang.String viewModelTipsInfoStrGet = null;
        java.lang.String viewModelCarNumGet = null;
        java.lang.String viewModelTipsStr1Get = null;
        java.lang.String viewModelTipsTimeStrGet = null;
        BindingCommand viewModelGotoBackFromChangeBattery = null;
        java.lang.String viewModelTimeDayStrGet = null;
        java.lang.String viewModelBtnStrGet = null;
        int viewModelIsEstimateCarBoolean = 0;
        java.lang.String viewModelTipsTitleStrGet = null;
        ObservableField<java.lang.String> viewModelUrgentStr = null;
        java.lang.String viewModelTipsStr2Get = null;
        ObservableField<java.lang.String> viewModelTimeHourStr = null;
        ObservableField<java.lang.Integer> viewModelIsEstimateCar = null;
        ObservableField<java.lang.String> viewModelTimeDayStr = null;
        ObservableField<java.lang.String> viewModelTipsTimeStr = null;
        ObservableField<java.lang.String> viewModelBtnStr = null;
        ObservableField<java.lang.String> viewModelTipsTitleStr = null;
        ObservableField<java.lang.String> viewModelTipsStr1 = null;
        ObservableField<java.lang.String> viewModelTipsStr2 = null;
        ObservableField<android.graphics.drawable.Drawable> viewModelUrgentBg = null;
        // The view model is read once into a local, so a setViewModel call during the pass cannot
        // mix two models in one run.
        ChangeBatteryViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelCarNum = null;
        ObservableField<android.graphics.drawable.Drawable> viewModelOrdinaryBg = null;
        java.lang.Integer viewModelIsEstimateCarGet = null;
        ObservableField<java.lang.String> viewModelOrdinaryStr = null;
        ObservableField<java.lang.String> viewModelTipsInfoStr = null;
        java.lang.String viewModelTimeHourStrGet = null;

        // 0xffff covers all sixteen bits, so an empty mask skips every read. Every later check is
        // also false for an empty mask.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each field's mask is its own bit plus 0x4000 and 0x8000. For example, after only
            // vehicleNumber changes the mask is 0x1. Then 0x1 & 0xc001 is nonzero while 0x1 &
            // 0xc002 is zero, so only this block and the carNumText update run.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carNum
                        viewModelCarNum = viewModel.vehicleNumber;
                    }
                    // Registering the current field under local id 0 sends its later changes to
                    // onFieldChange case 0. With a null view model, a null field is registered and
                    // null is later passed to setText.
                    updateRegistration(0, viewModelCarNum);


                    if (viewModelCarNum != null) {
                        // read viewModel.carNum.get()
                        viewModelCarNumGet = viewModelCarNum.get();
                    }
            }
            // This block uses the same rule: bit 0x2 or either top bit re-reads urgentFeeText and
            // re-registers it under id 1.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urgentStr
                        viewModelUrgentStr = viewModel.urgentFeeText;
                    }
                    updateRegistration(1, viewModelUrgentStr);


                    if (viewModelUrgentStr != null) {
                        // read viewModel.urgentStr.get()
                        viewModelUrgentStrGet = viewModelUrgentStr.get();
                    }
            }
            // Bit 0x4 or either top bit re-reads reserveBtnText, which becomes the submitButton
            // text.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnStr
                        viewModelBtnStr = viewModel.reserveBtnText;
                    }
                    updateRegistration(2, viewModelBtnStr);


                    if (viewModelBtnStr != null) {
                        // read viewModel.btnStr.get()
                        viewModelBtnStrGet = viewModelBtnStr.get();
                    }
            }
            // Bit 0x8 or either top bit re-reads timeHint under id 3.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeDayStr
                        viewModelTimeDayStr = viewModel.timeHint;
                    }
                    updateRegistration(3, viewModelTimeDayStr);


                    if (viewModelTimeDayStr != null) {
                        // read viewModel.timeDayStr.get()
                        viewModelTimeDayStrGet = viewModelTimeDayStr.get();
                    }
            }
            // Bit 0x10 or either top bit re-reads extraText under id 4, which is shown in
            // hourText.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeHourStr
                        viewModelTimeHourStr = viewModel.extraText;
                    }
                    updateRegistration(4, viewModelTimeHourStr);


                    if (viewModelTimeHourStr != null) {
                        // read viewModel.timeHourStr.get()
                        viewModelTimeHourStrGet = viewModelTimeHourStr.get();
                    }
            }
            // A Drawable field is handled the same way as the strings: bit 0x20 re-reads
            // ordinaryBtnBg under id 5.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ordinaryBg
                        viewModelOrdinaryBg = viewModel.ordinaryBtnBg;
                    }
                    updateRegistration(5, viewModelOrdinaryBg);


                    if (viewModelOrdinaryBg != null) {
                        // read viewModel.ordinaryBg.get()
                        viewModelOrdinaryBgGet = viewModelOrdinaryBg.get();
                    }
            }
            // Bit 0x40 or either top bit re-reads descTitle under id 6.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsTitleStr
                        viewModelTipsTitleStr = viewModel.descTitle;
                    }
                    updateRegistration(6, viewModelTipsTitleStr);


                    if (viewModelTipsTitleStr != null) {
                        // read viewModel.tipsTitleStr.get()
                        viewModelTipsTitleStrGet = viewModelTipsTitleStr.get();
                    }
            }
            // Bit 0x80 or either top bit re-reads timeTitle under id 7.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsStr1
                        viewModelTipsStr1 = viewModel.timeTitle;
                    }
                    updateRegistration(7, viewModelTipsStr1);


                    if (viewModelTipsStr1 != null) {
                        // read viewModel.tipsStr1.get()
                        viewModelTipsStr1Get = viewModelTipsStr1.get();
                    }
            }
            // Bit 0x100 or either top bit re-reads tipText under id 8.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsStr2
                        viewModelTipsStr2 = viewModel.tipText;
                    }
                    updateRegistration(8, viewModelTipsStr2);


                    if (viewModelTipsStr2 != null) {
                        // read viewModel.tipsStr2.get()
                        viewModelTipsStr2Get = viewModelTipsStr2.get();
                    }
            }
            // Bit 0x200 or either top bit re-reads monthFreeText under id 9.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ordinaryStr
                        viewModelOrdinaryStr = viewModel.monthFreeText;
                    }
                    updateRegistration(9, viewModelOrdinaryStr);


                    if (viewModelOrdinaryStr != null) {
                        // read viewModel.ordinaryStr.get()
                        viewModelOrdinaryStrGet = viewModelOrdinaryStr.get();
                    }
            }
            // Bit 0x400 or either top bit re-reads descText under id 10.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsInfoStr
                        viewModelTipsInfoStr = viewModel.descText;
                    }
                    updateRegistration(10, viewModelTipsInfoStr);


                    if (viewModelTipsInfoStr != null) {
                        // read viewModel.tipsInfoStr.get()
                        viewModelTipsInfoStrGet = viewModelTipsInfoStr.get();
                    }
            }
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. estimateLayout is
            // therefore shown when the view model, the field or its value is null.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEstimateCar
                        viewModelIsEstimateCar = viewModel.urgentViewVisibility;
                    }
                    updateRegistration(11, viewModelIsEstimateCar);


                    if (viewModelIsEstimateCar != null) {
                        // read viewModel.isEstimateCar.get()
                        viewModelIsEstimateCarGet = viewModelIsEstimateCar.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isEstimateCar.get())
                    viewModelIsEstimateCarBoolean = ViewDataBinding.safeUnbox(viewModelIsEstimateCarGet);
            }
            // 0xd000 is 0x1000 plus 0x4000 and 0x8000, the same rule as the other blocks.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urgentBg
                        viewModelUrgentBg = viewModel.urgentBtnBg;
                    }
                    updateRegistration(12, viewModelUrgentBg);


                    if (viewModelUrgentBg != null) {
                        // read viewModel.urgentBg.get()
                        viewModelUrgentBgGet = viewModelUrgentBg.get();
                    }
            }
            // 0xe000 is 0x2000 plus the two top bits, so timeRange is re-read under id 13.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsTimeStr
                        viewModelTipsTimeStr = viewModel.timeRange;
                    }
                    updateRegistration(13, viewModelTipsTimeStr);


                    if (viewModelTipsTimeStr != null) {
                        // read viewModel.tipsTimeStr.get()
                        viewModelTipsTimeStrGet = viewModelTipsTimeStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc000L) != 0) {

            // Commands are not observable, so they are read and rebound only when the view model
            // is set or everything is invalidated (bits 0xc000). A field change alone leaves the
            // click handlers as they were.
            if (viewModel != null) {
                viewModelGotoChangeBatteryFromReservation = viewModel.timeCommand;
            }
            if (viewModel != null) {
                viewModelShowUrgentBatteryDialog = viewModel.urgentCommand;
            }
            if (viewModel != null) {
                viewModelClickNoop = viewModel.noopCommand;
            }
            if (viewModel != null) {
                viewModelShowTimeDialog = viewModel.submitCommand;
            }
            if (viewModel != null) {
                viewModelGotoBackFromChangeBattery = viewModel.closeCommand;
            }
            if (viewModel != null) {
                viewModelShowOrdinaryBatteryDialog = viewModel.ordinaryCommand;
            }

            // When the view model is null, each command read above is skipped and all six commands
            // passed here are null.
            ViewAdapter.onClickCommand(this.titleBar, viewModelGotoBackFromChangeBattery, false);
            ViewAdapter.onClickCommand(this.tipsLayout, viewModelGotoChangeBatteryFromReservation, false);
            ViewAdapter.onClickCommand(this.tipsInfoText, viewModelClickNoop, false);
            ViewAdapter.onClickCommand(this.ordinaryLayout, viewModelShowOrdinaryBatteryDialog, false);
            ViewAdapter.onClickCommand(this.urgentLayout, viewModelShowUrgentBatteryDialog, false);
            ViewAdapter.onClickCommand(this.submitButton, viewModelShowTimeDialog, false);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // The Integer from urgentViewVisibility goes straight to setVisibility, so its value
            // is used as a View visibility constant.
            this.estimateLayout.setVisibility(viewModelIsEstimateCarBoolean);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // extraText, read under bit 0x10, is shown in hourText.
            TextViewBindingAdapter.setText(this.hourText, viewModelTimeHourStrGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            TextViewBindingAdapter.setText(this.tipsTitleText, viewModelTipsTitleStrGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // descText, read under bit 0x400, is written to tipsTimeText.
            TextViewBindingAdapter.setText(this.tipsTimeText, viewModelTipsInfoStrGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The vehicleNumber value read under bit 0x1 goes to carNumText.
            TextViewBindingAdapter.setText(this.carNumText, viewModelCarNumGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // The drawable from ordinaryBtnBg replaces the background of ordinaryLayout under bit
            // 0x20 or either top bit.
            ViewBindingAdapter.setBackground(this.ordinaryLayout, viewModelOrdinaryBgGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // monthFreeText, read under bit 0x200, is shown in ordinaryText.
            TextViewBindingAdapter.setText(this.ordinaryText, viewModelOrdinaryStrGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            // The drawable from urgentBtnBg replaces the background of urgentLayout under mask
            // 0xd000.
            ViewBindingAdapter.setBackground(this.urgentLayout, viewModelUrgentBgGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // urgentFeeText, read under bit 0x2, is shown in urgentText.
            TextViewBindingAdapter.setText(this.urgentText, viewModelUrgentStrGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // timeTitle, read under bit 0x80, goes to tipsStr1Text.
            TextViewBindingAdapter.setText(this.tipsStr1Text, viewModelTipsStr1Get);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // timeRange, read under mask 0xe000, is shown in timeRangeText.
            TextViewBindingAdapter.setText(this.timeRangeText, viewModelTipsTimeStrGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // tipText, read under bit 0x100, goes to tipsStr2Text.
            TextViewBindingAdapter.setText(this.tipsStr2Text, viewModelTipsStr2Get);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // timeHintText belongs to the base class but is updated here like the local views.
            TextViewBindingAdapter.setText(this.timeHintText, viewModelTimeDayStrGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // reserveBtnText sets the label of the base-class submitButton under bit 0x4 or either
            // top bit.
            TextViewBindingAdapter.setText(this.submitButton, viewModelBtnStrGet);
        }
    }
    static {
        // Only iv_ok is mapped by id, to slot 18, which the constructor hands to the base class as
        // an ImageView. The other 18 slots are located without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_ok, 18);
    }
    // flag mapping
        // flag 0 (0x1L): viewModel.carNum
        // flag 1 (0x2L): viewModel.urgentStr
        // flag 2 (0x4L): viewModel.btnStr
        // flag 3 (0x8L): viewModel.timeDayStr
        // flag 4 (0x10L): viewModel.timeHourStr
        // flag 5 (0x20L): viewModel.ordinaryBg
        // flag 6 (0x40L): viewModel.tipsTitleStr
        // flag 7 (0x80L): viewModel.tipsStr1
        // flag 8 (0x100L): viewModel.tipsStr2
        // flag 9 (0x200L): viewModel.ordinaryStr
        // flag 10 (0x400L): viewModel.tipsInfoStr
        // flag 11 (0x800L): viewModel.isEstimateCar
        // flag 12 (0x1000L): viewModel.urgentBg
        // flag 13 (0x2000L): viewModel.tipsTimeStr
        // flag 14 (0x4000L): viewModel
        // flag 15 (0x8000L): null
        // end
}
