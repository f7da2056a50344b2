/*
 * Binds one layout's views to a MapViewModel and a RecyclerView adapter. It takes the views
 * located by mapBindings, listens to nine observable view-model fields, and copies their values
 * and click commands into the views. Each observable field owns one bit of dirtyFlags: slot n is
 * bit 1<<n, so 0x1 to 0x100. Setting the adapter adds 0x200, setting the view model adds 0x400,
 * and invalidateAll sets 0x800. Field callbacks and setters only set bits and request a rebind;
 * executeBindings later takes and clears the bits under this object's lock and updates only the
 * views whose mask meets them. The first pass comes from the invalidateAll call that ends the
 * constructor.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import androidx.databinding.ObservableList;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.map.MapViewModel;

//@formatter:off
@SuppressWarnings("unchecked")
public class ScanCardBinding extends BottomLayoutBinding {

    /**
     * Null because this layout maps no included layouts into the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 26 to 41, for views found by id rather than by binding
     * tag; the constructor reads those slots by the same numbers.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llApply;
    @NonNull
    public final LinearLayout llCharge;
    @NonNull
    public final LinearLayout llServices;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final LinearLayout llFailure;
    @NonNull
    public final LinearLayout llTrip;
    @NonNull
    public final LinearLayout llRecharge;
    @NonNull
    public final LinearLayout llScan;
    @NonNull
    public final ImageView ivScanIcon;
    @NonNull
    public final TextView tvScanAddress;
    @NonNull
    public final RelativeLayout rlBanner;
    @NonNull
    public final RecyclerView rvTop;
    @NonNull
    public final RecyclerView rvBottom;
    @NonNull
    public final LinearLayout llCard;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final LinearLayout llBottomButtons;
    /**
     * Pending-update bitmask. Every write shown here happens inside synchronized(this), and
     * executeBindings reads and clears it under the same lock.
     */
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers continue after 0 to 25, the slots of tagged views. They must stay
        // unique, since the constructor casts each slot to a fixed view type.
        sViewsWithIds.put(com.milevio.user.R.id.view_right, 26);
        sViewsWithIds.put(com.milevio.user.R.id.view_left, 27);
        sViewsWithIds.put(com.milevio.user.R.id.tv_scan_address, 28);
        sViewsWithIds.put(com.milevio.user.R.id.ll_bottom_btn, 29);
        sViewsWithIds.put(com.milevio.user.R.id.iv_apply, 30);
        sViewsWithIds.put(com.milevio.user.R.id.iv_failure, 31);
        sViewsWithIds.put(com.milevio.user.R.id.iv_charge, 32);
        sViewsWithIds.put(com.milevio.user.R.id.iv_services, 33);
        sViewsWithIds.put(com.milevio.user.R.id.iv_trip, 34);
        sViewsWithIds.put(com.milevio.user.R.id.ll_bottom_btn_xy, 35);
        sViewsWithIds.put(com.milevio.user.R.id.iv_failure_xy, 36);
        sViewsWithIds.put(com.milevio.user.R.id.iv_services_xy, 37);
        sViewsWithIds.put(com.milevio.user.R.id.iv_charge_xy, 38);
        sViewsWithIds.put(com.milevio.user.R.id.iv_trip_xy, 39);
        sViewsWithIds.put(com.milevio.user.R.id.iv_apply_xy, 40);
        sViewsWithIds.put(com.milevio.user.R.id.textView28, 41);
    }

    /**
     * Builds the view lookup for a freshly inflated view and hands the resulting array to the main
     * constructor.
     */
    public ScanCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 42 is the size of the bindings array, one more than the highest slot (41) used in
        // sViewsWithIds or in the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
    }

    /**
     * bindings holds one located view per slot, and each slot is cast to the type at its layout
     * position, so a slot number that no longer matches the layout fails with ClassCastException
     * at construction.
     */
    public ScanCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 9 is the number of observable slots, 0 to 8, that onFieldChange dispatches and
        // executeBindings registers through updateRegistration.
        super(bindingComponent, view, 9
                , (com.youth.banner.Banner) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[28]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[26]
        );
        // Marks everything dirty while the constructor runs; invalidateAll at the end replaces
        // this with 0x800, which every update mask below includes.
        this.dirtyFlags = -1L;
        // Clearing each bound view's tag removes the marker mapBindings used to find it, leaving
        // the tag free for other use.
        this.banner.setTag(null);
        this.mainButton.setTag(null);
        this.llMainPanel.setTag(null);
        this.llCustomerService.setTag(null);
        this.ivCustomerService.setTag(null);
        this.switchIcon.setTag(null);
        this.ivScanPark.setTag(null);
        // Views the base class does not receive are kept in this class's own fields, again looked
        // up by slot number.
        this.llApply = (LinearLayout) bindings[10];
        this.llApply.setTag(null);
        this.llCharge = (LinearLayout) bindings[11];
        this.llCharge.setTag(null);
        this.llServices = (LinearLayout) bindings[13];
        this.llServices.setTag(null);
        this.tvApply = (TextView) bindings[14];
        this.tvApply.setTag(null);
        this.llFailure = (LinearLayout) bindings[15];
        this.llFailure.setTag(null);
        this.llTrip = (LinearLayout) bindings[17];
        this.llTrip.setTag(null);
        this.llRecharge = (LinearLayout) bindings[18];
        this.llRecharge.setTag(null);
        this.llScan = (LinearLayout) bindings[19];
        this.llScan.setTag(null);
        this.ivScanIcon = (ImageView) bindings[2];
        this.ivScanIcon.setTag(null);
        this.tvScanAddress = (TextView) bindings[20];
        this.tvScanAddress.setTag(null);
        this.rlBanner = (RelativeLayout) bindings[22];
        this.rlBanner.setTag(null);
        this.rvTop = (RecyclerView) bindings[24];
        this.rvTop.setTag(null);
        this.rvBottom = (RecyclerView) bindings[25];
        this.rvBottom.setTag(null);
        this.llCard = (LinearLayout) bindings[4];
        this.llCard.setTag(null);
        this.tvLeft = (TextView) bindings[5];
        this.tvLeft.setTag(null);
        this.tvRight = (TextView) bindings[6];
        this.tvRight.setTag(null);
        this.llBottomButtons = (LinearLayout) bindings[9];
        this.llBottomButtons.setTag(null);
        this.mainButtonLabel.setTag(null);
        this.llCycling.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(view);
        // Must stay last: it schedules the first full pass, which needs every field above to be
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case turns it into bit
        // 1<<slot; for example, slot 3 (cardItems) becomes 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelScanBtnImg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1:
                return onChangeViewModelScanBtnStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelCardOr((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelObservableListBtn((ObservableList<CyclingItemViewModel>) object, fieldId);
            case 4:
                return onChangeViewModelLongDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5:
                return onChangeViewModelIsLease((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelBannerOr((androidx.databinding.ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelObservableList((ObservableList<ListItemViewModel>) object, fieldId);
            case 8:
                return onChangeViewModelShortDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelScanBtnImg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelScanBtnImg, int fieldId) {
        // Only the whole-object notification, field id 0, marks the icon dirty; a change reported
        // with any other id is ignored and returns false. Bit 0x1 later refreshes the left
        // drawable of mainButtonLabel.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScanBtnStr(androidx.databinding.ObservableField<java.lang.String> viewModelScanBtnStr, int fieldId) {
        // Bit 0x2 drives the text of mainButtonLabel.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardOr(androidx.databinding.ObservableInt viewModelCardOr, int fieldId) {
        // Bit 0x4 drives the visibility of rlBanner.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObservableListBtn(ObservableList<CyclingItemViewModel> viewModelObservableListBtn, int fieldId) {
        // Bit 0x8 re-runs the adapter setup for rvTop.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLongDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelLongDrawable, int fieldId) {
        // Bit 0x10 drives the background of tvRight.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLease(androidx.databinding.ObservableField<Integer> viewModelIsLease, int fieldId) {
        // Bit 0x20 drives the visibility of llCard.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBannerOr(androidx.databinding.ObservableInt viewModelBannerOr, int fieldId) {
        // Bit 0x40 drives the visibility of banner.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<ListItemViewModel> viewModelObservableList, int fieldId) {
        // Bit 0x80 re-runs the adapter setup for rvBottom.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShortDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelShortDrawable, int fieldId) {
        // Bit 0x100 drives the background of tvLeft.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The method snapshots the bits and zeroes the field under the lock. A change that lands
        // while views are being updated then sets a fresh bit and is handled by a later pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works with one adapter and one
        // view model even if a setter runs meanwhile.
        final BindingRecyclerViewAdapter adapter = this.adapter;
        final MapViewModel viewModel = ScanCardBinding.this.viewModel;
        // Every value starts as null or 0 and stays so when the view model or its field is null;
        // those defaults are what reach the views, for example null commands and visibility 0.
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelScanBtnImg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScanBtnStr = null;
        androidx.databinding.ObservableInt viewModelCardOr = null;
        BindingCommand viewModelOnScanApplyCommand = null;
        BindingCommand viewModelOnChangeCityCommand = null;
        BindingCommand viewModelOnTollStandardClickCommand = null;
        BindingCommand viewModelOnCyclingClickCommand = null;
        BindingCommand viewModelOnStrokeListClickCommand = null;
        BindingCommand viewModelOnTopTipsClickCommand = null;
        BindingCommand viewModelOnSwitchClickCommand = null;
        // 0 equals View.VISIBLE, so rlBanner shows when cardVisibility cannot be read.
        int bcVisible = 0;
        BindingCommand viewModelOnMainActionCommand = null;
        BindingCommand viewModelOnCustomerServiceCommand = null;
        BindingCommand viewModelOnScanParkCommand = null;
        BindingCommand viewModelOnCloseCommand = null;
        BindingCommand viewModelOnReportProblemCommand = null;
        BindingCommand viewModelOnWithdrawCommand = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelLongDrawable = null;
        android.graphics.drawable.Drawable viewModelLongDrawableGet = null;
        ItemBinding viewModelCyclingItemBinding = null;
        ObservableList<CyclingItemViewModel> viewModelObservableListBtn = null;
        androidx.databinding.ObservableInt viewModelBannerOr = null;
        ObservableList<ListItemViewModel> viewModelObservableList = null;
        // Holds bannerVisibility for banner; it stays 0, View.VISIBLE, when the value is
        // unavailable.
        int idle = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsLease = null;
        ItemBinding viewModelItemListBinding = null;
        android.graphics.drawable.Drawable viewModelScanBtnImgGet = null;
        java.lang.String viewModelScanBtnStrGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelShortDrawable = null;
        android.graphics.drawable.Drawable viewModelShortDrawableGet = null;
        java.lang.Integer viewModelIsLeaseGet = null;
        // Holds the unboxed operateVisibility for llCard.
        int isLeaseVisibility = 0;

        // 0xfff covers all twelve bits. Only reads happen inside this block; the view writes
        // follow after it.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is 0x800 | 0x400 | 0x1, so the icon is re-read on a full invalidation, on a
            // new view model, or on a change of the icon field itself.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanIcon
                        viewModelScanBtnImg = viewModel.scanIcon;
                    }
                    // Ties slot 0 to the field just read, so later changes to it reach
                    // onFieldChange case 0; the call runs even when viewModel is null.
                    updateRegistration(0, viewModelScanBtnImg);

                    if (viewModelScanBtnImg != null) {
                        // read viewModel.scanIcon.get()
                        viewModelScanBtnImgGet = viewModelScanBtnImg.get();
                    }
            }
            // Commands are plain fields, not observables, so 0xc00 (a full invalidation or a new
            // view model) is their only trigger, and no slot is registered for them.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerServiceCommand
                        viewModelOnScanApplyCommand = viewModel.customerServiceCommand;
                        // read viewModel.faultCommand
                        viewModelOnChangeCityCommand = viewModel.faultCommand;
                        // read viewModel.customerServiceCommand
                        viewModelOnCustomerServiceCommand = viewModel.customerServiceCommand;
                        // read viewModel.toggleLocationCommand
                        viewModelOnTollStandardClickCommand = viewModel.toggleLocationCommand;
                        // read viewModel.cyclingCommand
                        viewModelOnCyclingClickCommand = viewModel.cyclingCommand;
                        // read viewModel.strokeListCommand
                        viewModelOnStrokeListClickCommand = viewModel.strokeListCommand;
                        // read viewModel.zcModeCommand
                        viewModelOnTopTipsClickCommand = viewModel.zcModeCommand;
                        // read viewModel.refreshCommand
                        viewModelOnCloseCommand = viewModel.refreshCommand;
                        // read viewModel.illegalStopCommand
                        viewModelOnReportProblemCommand = viewModel.illegalStopCommand;
                        // read viewModel.billingRulesCommand
                        viewModelOnSwitchClickCommand = viewModel.billingRulesCommand;
                        // read viewModel.applyParkCommand
                        viewModelOnWithdrawCommand = viewModel.applyParkCommand;
                        // read viewModel.normalModeCommand
                        viewModelOnScanParkCommand = viewModel.normalModeCommand;
                        // read viewModel.mainActionCommand
                        viewModelOnMainActionCommand = viewModel.mainActionCommand;
                    }
            }
            // Follows the same pattern as the icon, with slot 1 and bit 0x2.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainButtonText
                        viewModelScanBtnStr = viewModel.mainButtonText;
                    }
                    updateRegistration(1, viewModelScanBtnStr);

                    if (viewModelScanBtnStr != null) {
                        // read viewModel.mainButtonText.get()
                        viewModelScanBtnStrGet = viewModelScanBtnStr.get();
                    }
            }
            // Example: a change to cardVisibility sets 0x4. Since 0x4 & 0xc04 is non-zero, this
            // block re-reads the value and the later 0xc04 block applies it to rlBanner.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardVisibility
                        viewModelCardOr = viewModel.cardVisibility;
                    }
                    updateRegistration(2, viewModelCardOr);


                    // read viewModel.cardVisibility.get()
                    bcVisible = (viewModelCardOr != null ? viewModelCardOr.get() : 0);
            }
            // 0xe08 also contains 0x200, so a new adapter re-reads the item binding and the list
            // even though neither changed.
            if ((dirtyFlags & 0xe08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardItemBinding
                        viewModelCyclingItemBinding = viewModel.cardItemBinding;
                        // read viewModel.cardItems
                        viewModelObservableListBtn = viewModel.cardItems;
                    }
                    // Slot 3 follows the list itself; cardItemBinding has no slot.
                    updateRegistration(3, viewModelObservableListBtn);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zcModeBackground
                        viewModelLongDrawable = viewModel.zcModeBackground;
                    }
                    updateRegistration(4, viewModelLongDrawable);

                    if (viewModelLongDrawable != null) {
                        // read viewModel.zcModeBackground.get()
                        viewModelLongDrawableGet = viewModelLongDrawable.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.operateVisibility
                        viewModelIsLease = viewModel.operateVisibility;
                    }
                    // Slot 5 holds an ObservableField<Integer>, so its value may be null.
                    updateRegistration(5, viewModelIsLease);


                    // read viewModel.operateVisibility.get()
                    viewModelIsLeaseGet = (viewModelIsLease != null ? viewModelIsLease.get() : null);


                    // read ViewDataBinding.safeUnbox(viewModel.operateVisibility.get())
                    isLeaseVisibility = ViewDataBinding.safeUnbox(viewModelIsLeaseGet);
            }
            // The bottom list's counterpart of the 0xe08 block, with bit 0x80 and slot 7.
            if ((dirtyFlags & 0xe80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomAdvItemBinding
                        viewModelItemListBinding = viewModel.bottomAdvItemBinding;
                        // read viewModel.bottomAdvItems
                        viewModelObservableList = viewModel.bottomAdvItems;
                    }
                    updateRegistration(7, viewModelObservableList);
            }
            // Bit 0x40 and slot 6: bannerVisibility feeds banner, not rlBanner.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerVisibility
                        viewModelBannerOr = viewModel.bannerVisibility;
                    }
                    updateRegistration(6, viewModelBannerOr);


                    // read viewModel.bannerVisibility.get()
                    idle = (viewModelBannerOr != null ? viewModelBannerOr.get() : 0);
            }
            // 0xd00 is 0x800 | 0x400 | 0x100; normalModeBackground feeds tvLeft.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.normalModeBackground
                        viewModelShortDrawable = viewModel.normalModeBackground;
                    }
                    updateRegistration(8, viewModelShortDrawable);

                    if (viewModelShortDrawable != null) {
                        // read viewModel.normalModeBackground.get()
                        viewModelShortDrawableGet = viewModelShortDrawable.get();
                    }
            }
        }
        // Each block from here on writes only views whose inputs were read above under the same
        // mask, so no value is applied without having been read in this pass.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.banner.setVisibility(idle);
        }
        // Click commands are rebound only on a full invalidation or a new view model; a new
        // adapter or a field change leaves them as they are.
        if ((dirtyFlags & 0xc00L) != 0) {

            ViewAdapter.onClickCommand(this.mainButton, viewModelOnMainActionCommand, false);
            ViewAdapter.onClickCommand(this.llCustomerService, viewModelOnCustomerServiceCommand, false);
            ViewAdapter.onClickCommand(this.ivCustomerService, viewModelOnCustomerServiceCommand, false);
            ViewAdapter.onClickCommand(this.switchIcon, viewModelOnTollStandardClickCommand, false);
            ViewAdapter.onClickCommand(this.ivScanPark, viewModelOnCloseCommand, false);
            ViewAdapter.onClickCommand(this.llApply, viewModelOnWithdrawCommand, false);
            ViewAdapter.onClickCommand(this.llCharge, viewModelOnChangeCityCommand, false);
            ViewAdapter.onClickCommand(this.llServices, viewModelOnStrokeListClickCommand, false);
            ViewAdapter.onClickCommand(this.tvApply, viewModelOnSwitchClickCommand, false);
            ViewAdapter.onClickCommand(this.llFailure, viewModelOnWithdrawCommand, false);
            ViewAdapter.onClickCommand(this.llTrip, viewModelOnChangeCityCommand, false);
            ViewAdapter.onClickCommand(this.llRecharge, viewModelOnStrokeListClickCommand, false);
            ViewAdapter.onClickCommand(this.llScan, viewModelOnScanApplyCommand, false);
            ViewAdapter.onClickCommand(this.ivScanIcon, viewModelOnReportProblemCommand, false);
            ViewAdapter.onClickCommand(this.tvScanAddress, viewModelOnSwitchClickCommand, false);
            ViewAdapter.onClickCommand(this.tvLeft, viewModelOnScanParkCommand, false);
            ViewAdapter.onClickCommand(this.tvRight, viewModelOnTopTipsClickCommand, false);
            ViewAdapter.onClickCommand(this.llBottomButtons, viewModelOnScanApplyCommand, false);
            ViewAdapter.onClickCommand(this.llCycling, viewModelOnCyclingClickCommand, false);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.rlBanner.setVisibility(bcVisible);
        }
        // Only 0x800 triggers this block, so layout managers are installed on the first pass and
        // after invalidateAll, never on a view-model or field change alone.
        if ((dirtyFlags & 0x800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvTop, LayoutManagers.linearHorizontal());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvBottom, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe08L) != 0) {

            // Runs for new items, a new adapter, a new view model or a full invalidation.
            BindingRecyclerViewAdapters.setAdapter(this.rvTop, viewModelCyclingItemBinding, viewModelObservableListBtn,  adapter,  null,  null, null);
        }
        if ((dirtyFlags & 0xe80L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.rvBottom, viewModelItemListBinding, viewModelObservableList,  adapter,  null,  null, null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Takes the unboxed operateVisibility, which is 0 (visible) when no value was read.
            this.llCard.setVisibility(isLeaseVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // tvLeft gets normalModeBackground here, and tvRight below gets zcModeBackground, each
            // under its own bit.
            ViewBindingAdapter.setBackground(this.tvLeft, viewModelShortDrawableGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            ViewBindingAdapter.setBackground(this.tvRight, viewModelLongDrawableGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // mainButtonLabel takes its icon (0x1) and its text (0x2) from separate blocks, so one
            // can change without rewriting the other.
            TextViewBindingAdapter.setDrawableLeft(this.mainButtonLabel, viewModelScanBtnImgGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.mainButtonLabel, viewModelScanBtnStrGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing drops any pending bits. Nothing is lost, because
                // 0x800 is in every mask and forces a full pass.
                this.dirtyFlags = 0x800L;
        }
        // Schedules executeBindings to run the full pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x800 from invalidateAll, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout accepts variable ids 2 and 3: 2 for the adapter and 3 for the view model.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // Besides 0xfff, bit 0x200 appears only in the 0xe08 and 0xe80 masks, so a new adapter
        // rebinds just rvTop and rvBottom.
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        // Notifies observers of property 2 before requesting the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MapViewModel ViewModel) {
        // Bit 0x400 is in every data mask, so a new view model re-reads all fields and commands
        // and moves all nine registrations to its observables; layout managers are not touched.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
//@formatter:on
