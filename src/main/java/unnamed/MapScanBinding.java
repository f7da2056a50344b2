/*
 * Binds the map screen's scan panel to a MapViewModel. Eight ObservableFields feed text and
 * drawables, and seven BindingCommands become click handlers. Changes arrive through
 * onFieldChange, which sets one dirty bit per field, while setViewModel and invalidateAll set bits
 * that force every block. executeBindings takes a snapshot of those bits and clears them under the
 * instance lock. It then re-reads only the affected fields, re-registers their listeners and
 * writes only the affected views. Most view fields come from the base class; this class adds four
 * more and clears the layout tag of every bound view.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.map.MapViewModel;

public class MapScanBinding extends ContentMainNewCarInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_right, 15);
        sViewsWithIds.put(R.id.view_left, 16);
        sViewsWithIds.put(R.id.iv_online, 17);
        sViewsWithIds.put(R.id.tv_scan_address, 18);
        sViewsWithIds.put(R.id.constraintLayout, 19);
        sViewsWithIds.put(R.id.linearLayout11, 20);
        sViewsWithIds.put(R.id.iv_car_bg, 21);
    }
    
    public final TextView tvSurplusTime;
    public final ImageView ivScanButton;
    public final LinearLayout llScanCar;
    public final TextView tvMore;

    // Bits 0x1-0x80 track the observed fields, 0x100 the view model, 0x200 a full rebind
    public long mDirtyFlags = -1L;

    public MapScanBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 22 slots. Slots 0 to 14 are the tagged views whose tags the
        // constructor clears below, and 15 to 21 are the views that have only an id, listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MapScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields tracked, matching the local field ids 0 to 7 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[17]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            );
        this.actionButton.setTag(null);
        this.imageRight.setTag(null);
        // Slot 0 is the layout root.
        this.llScanCar = (LinearLayout) bindings[0];
        this.llScanCar.setTag(null);
        this.tvSurplusTime = (TextView) bindings[11];
        this.tvSurplusTime.setTag(null);
        this.ivScanButton = (ImageView) bindings[2];
        this.ivScanButton.setTag(null);
        this.tvMore = (TextView) bindings[7];
        this.tvMore.setTag(null);
        this.actionLabel.setTag(null);
        this.textCarNum.setTag(null);
        this.textBattery.setTag(null);
        this.textInfoCar.setTag(null);
        this.textAgreement.setTag(null);
        this.textHavePricing.setTag(null);
        this.textCharging.setTag(null);
        this.textMileage.setTag(null);
        this.textDistance.setTag(null);
        setRootTag(root);
        
        // Overwrites the initial -1 with 0x200, a bit contained in every mask in executeBindings,
        // so the first pass reads every field and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit added by a field change after the
            // last snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 bicycleNumberText, 1 scanIcon,
        // 2 bookButtonText, 3 mileageText, 4 faultNotice, 5 batteryIcon, 6 countdownText, 7
        // startPriceText. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarNum((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelScanBtnImg((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelInfoCarStr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCarMileage((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCarDistance((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelBatteryDrawable((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelSurplusTime((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelCarCharging((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarNum(ObservableField<String> ViewModelCarNum, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports from set; any other id
        // is ignored. Returning true lets the base binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR rather than assignment keeps bits set by earlier changes that no pass has
                    // consumed yet.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanBtnImg(ObservableField<Drawable> ViewModelScanBtnImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoCarStr(ObservableField<String> ViewModelInfoCarStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarMileage(ObservableField<String> ViewModelCarMileage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarDistance(ObservableField<String> ViewModelCarDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryDrawable(ObservableField<Drawable> ViewModelBatteryDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: countdownText.set(...) arrives as localFieldId 6 and ORs in 0x40. The next pass
     * sees dirtyFlags 0x40, which passes only the 0x3ff and 0x340 tests. It re-reads countdownText
     * and sets tvSurplusTime's text, leaving every other view and click handler alone.
     */
    private boolean onChangeViewModelSurplusTime(ObservableField<String> ViewModelSurplusTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarCharging(ObservableField<String> ViewModelCarCharging, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model; other ids return false without side effects.
        if (3 == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every field mask, so the next pass re-reads all eight fields and
            // rebinds all click handlers from the new model.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable 3 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and zeroing the flags in one locked step means a change landing
            // during the pass sets fresh bits and schedules another pass, instead of being wiped
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single model reference.
        MapViewModel viewModel = this.viewModel;
        // Every local starts null. A value is written to a view only under the same mask that
        // computed it, so a skipped read block never leaks a stale or null value into a view.
        ObservableField<String> viewModelCarNum = null;
        String viewModelCarNumGet = null;
        ObservableField<Drawable> viewModelScanBtnImg = null;
        Drawable viewModelScanBtnImgGet = null;
        BindingCommand viewModelDetailCommand = null;
        BindingCommand viewModelOnClickBluetoothCommand = null;
        BindingCommand viewModelShowUserInfoCommand = null;
        BindingCommand viewModelRetryCommand = null;
        BindingCommand viewModelTvHavePricingCommand = null;
        BindingCommand viewModelScanCommand = null;
        BindingCommand viewModelAgreementCommand = null;
        ObservableField<String> viewModelInfoCarStr = null;
        String viewModelInfoCarStrGet = null;
        ObservableField<String> viewModelCarMileage = null;
        String viewModelCarMileageGet = null;
        ObservableField<String> viewModelCarDistance = null;
        String viewModelCarDistanceGet = null;
        ObservableField<Drawable> viewModelBatteryDrawable = null;
        Drawable viewModelBatteryDrawableGet = null;
        ObservableField<String> viewModelSurplusTime = null;
        String viewModelSurplusTimeGet = null;
        ObservableField<String> viewModelCarCharging = null;
        String viewModelCarChargingGet = null;

        // 0x3ff covers all ten bits. Each inner mask is 0x300 plus one field bit, so a field is
        // re-read when it changed, when the model was replaced, or when everything was
        // invalidated.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if((dirtyFlags & 0x301L) != 0) {

                        if(viewModel != null) {
                            viewModelCarNum = viewModel.bicycleNumberText;
                        }
                        // Runs even when the field is null: registering null drops the listener on
                        // index 0, and a different field moves it. This keeps changes on an old
                        // model's field from reaching this binding.
                        updateRegistration(0, viewModelCarNum);

                        if(viewModelCarNum != null) {
                            viewModelCarNumGet = viewModelCarNum.get();
                        }
                }
                if((dirtyFlags & 0x302L) != 0) {

                        if(viewModel != null) {
                            viewModelScanBtnImg = viewModel.scanIcon;
                        }
                        updateRegistration(1, viewModelScanBtnImg);

                        if(viewModelScanBtnImg != null) {
                            viewModelScanBtnImgGet = viewModelScanBtnImg.get();
                        }
                }
                // Commands are not observed, so they are read only on a model change or a full
                // rebind. With a null model they stay null, and the click handlers are bound to
                // null.
                if((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                        viewModelDetailCommand = viewModel.scanParkCommand;
                        viewModelOnClickBluetoothCommand = viewModel.beepCommand;
                        viewModelShowUserInfoCommand = viewModel.rideCommand;
                        viewModelRetryCommand = viewModel.refreshCommand;
                        viewModelTvHavePricingCommand = viewModel.billingRulesCommand;
                        viewModelScanCommand = viewModel.unlockCommand;
                        viewModelAgreementCommand = viewModel.loginActionCommand;
                }
                if((dirtyFlags & 0x304L) != 0) {

                        if(viewModel != null) {
                            viewModelInfoCarStr = viewModel.bookButtonText;
                        }
                        updateRegistration(2, viewModelInfoCarStr);

                        if(viewModelInfoCarStr != null) {
                            viewModelInfoCarStrGet = viewModelInfoCarStr.get();
                        }
                }
                if((dirtyFlags & 0x308L) != 0) {

                        if(viewModel != null) {
                            viewModelCarMileage = viewModel.mileageText;
                        }
                        updateRegistration(3, viewModelCarMileage);

                        if(viewModelCarMileage != null) {
                            viewModelCarMileageGet = viewModelCarMileage.get();
                        }
                }
                if((dirtyFlags & 0x310L) != 0) {

                        if(viewModel != null) {
                            viewModelCarDistance = viewModel.faultNotice;
                        }
                        updateRegistration(4, viewModelCarDistance);

                        if(viewModelCarDistance != null) {
                            viewModelCarDistanceGet = viewModelCarDistance.get();
                        }
                }
                if((dirtyFlags & 0x320L) != 0) {

                        if(viewModel != null) {
                            viewModelBatteryDrawable = viewModel.batteryIcon;
                        }
                        updateRegistration(5, viewModelBatteryDrawable);

                        if(viewModelBatteryDrawable != null) {
                            viewModelBatteryDrawableGet = viewModelBatteryDrawable.get();
                        }
                }
                if((dirtyFlags & 0x340L) != 0) {

                        if(viewModel != null) {
                            viewModelSurplusTime = viewModel.countdownText;
                        }
                        updateRegistration(6, viewModelSurplusTime);

                        if(viewModelSurplusTime != null) {
                            viewModelSurplusTimeGet = viewModelSurplusTime.get();
                        }
                }
                if((dirtyFlags & 0x380L) != 0) {

                        if(viewModel != null) {
                            viewModelCarCharging = viewModel.startPriceText;
                        }
                        updateRegistration(7, viewModelCarCharging);

                        if(viewModelCarCharging != null) {
                            viewModelCarChargingGet = viewModelCarCharging.get();
                        }
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Click wiring follows the command fields, not the local names. actionButton runs
            // unlockCommand, imageRight beepCommand, ivScanButton refreshCommand, tvMore
            // scanParkCommand, textAgreement loginActionCommand and textHavePricing
            // billingRulesCommand. Both tvSurplusTime and textInfoCar run rideCommand.
            ViewAdapter.onClickCommand(this.actionButton, viewModelScanCommand, false);
            ViewAdapter.onClickCommand(this.imageRight, viewModelOnClickBluetoothCommand, false);
            ViewAdapter.onClickCommand(this.tvSurplusTime, viewModelShowUserInfoCommand, false);
            ViewAdapter.onClickCommand(this.ivScanButton, viewModelRetryCommand, false);
            ViewAdapter.onClickCommand(this.tvMore, viewModelDetailCommand, false);
            ViewAdapter.onClickCommand(this.textInfoCar, viewModelShowUserInfoCommand, false);
            ViewAdapter.onClickCommand(this.textAgreement, viewModelAgreementCommand, false);
            ViewAdapter.onClickCommand(this.textHavePricing, viewModelTvHavePricingCommand, false);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // tvSurplusTime receives both countdownText and a click handler, so two different
            // masks can touch it in one pass.
            TextViewBindingAdapter.setText(this.tvSurplusTime, viewModelSurplusTimeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The scan button image is drawn as the left drawable of actionLabel, not on
            // ivScanButton.
            TextViewBindingAdapter.setDrawableLeft(this.actionLabel, viewModelScanBtnImgGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // textCarNum shows bicycleNumberText, and textInfoCar below shows bookButtonText while
            // also carrying rideCommand.
            TextViewBindingAdapter.setText(this.textCarNum, viewModelCarNumGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // batteryIcon is set as the start drawable, which follows layout direction, while
            // scanIcon above uses the fixed left side.
            TextViewBindingAdapter.setDrawableStart(this.textBattery, viewModelBatteryDrawableGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.textInfoCar, viewModelInfoCarStrGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // startPriceText goes to textCharging, mileageText to textMileage and faultNotice to
            // textDistance; view names and field names differ, so any change must follow the field
            // reads above.
            TextViewBindingAdapter.setText(this.textCharging, viewModelCarChargingGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.textMileage, viewModelCarMileageGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.textDistance, viewModelCarDistanceGet);
        }
    }
}
