/*
 * Binds the views of a fragment layout to an UnlockZCViewModel and keeps them in step with the
 * model's observable fields through one bit mask of pending changes. The constructor maps the
 * inflated view tree into a 49-slot array, keeps the bound views in fields here or hands them to
 * the superclass, and then calls invalidateAll so the first pass refreshes everything. Each
 * observable change, and each setAdapter or setViewModel call, ORs a bit into dirtyFlags and asks
 * for a rebind. executeBindings later takes and clears the mask, re-registers and reads only the
 * sources whose bits are set, and writes only the matching views. The outputs are text,
 * visibility, a start drawable, click commands and a horizontal item list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.jalvivio.user.ui.unlockZC.UnlockZCViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

/**
 * Its own state is the view references and dirtyFlags. The adapter and viewModel fields it writes,
 * and the twenty-one views it passes up in the constructor, belong to FragmentUnlockZcBinding.
 */
public class UnlockZcBinding extends FragmentUnlockZcBinding {

    /**
     * Null because the layout declares no included sub-layouts, so mapBindings has nothing extra
     * to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that are found by id rather than by binding
     * tag. It is filled once in the static block below and read by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * These views take part in binding expressions. Each one is cast from its slot in the bindings
     * array and has its tag cleared in the constructor.
     */
    public final ConstraintLayout containerLayout;
    public final CustomTitleBar titleBar;
    public final TextView backText;
    public final TextView comboNumView;
    public final TextView increaseView;
    public final TextView hourLabelView;
    public final ConstraintLayout hourLayout;
    public final TextView depositValueView;
    public final TextView depositTipView;
    public final TextView beepView;
    public final TextView countdownView;
    public final TextView bookButtonView;
    public final ConstraintLayout hourContent;
    public final TextView agreementView;
    public final TextView hidePayView;
    public final LinearLayout extraRowLayout;
    public final TextView rentPriceView;
    public final TextView rentDetailView;
    public final LinearLayout depositRowLayout;
    public final LinearLayout balanceRowLayout;
    public final TextView balanceRowView;
    public final LinearLayout couponRowLayout;
    public final TextView couponRowView;
    public final TextView deductRowView;
    public final TextView rulesView;
    public final RecyclerView itemRecycler;
    public final LinearLayout hourPanelLayout;
    public final TextView comboUnitView;
    /**
     * Pending-change mask. Bits 0 to 27 (0x1 to 0x8000000) each stand for the observable
     * registered under the same local field id. Bit 28 (0x10000000) is the adapter variable, bit
     * 29 (0x20000000) the view model, and bit 30 (0x40000000) a full refresh. The starting -1
     * marks everything pending until the constructor's invalidateAll narrows it to bit 30. After
     * construction, each read or write is made under synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        // Registers eight views by id into slots 41 to 48, the top of the 49-slot array. The
        // constructor casts all eight of these slots for the superclass, so those views reach it
        // without carrying a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.milevio.user.R.id.linearLayout19, 41);
        sViewsWithIds.put(com.milevio.user.R.id.map, 42);
        sViewsWithIds.put(com.milevio.user.R.id.linearLayout11, 43);
        sViewsWithIds.put(com.milevio.user.R.id.iv_car_bg, 44);
        sViewsWithIds.put(com.milevio.user.R.id.linearLayout12, 45);
        sViewsWithIds.put(com.milevio.user.R.id.textView25, 46);
        sViewsWithIds.put(com.milevio.user.R.id.layout_evaluate_bottom, 47);
        sViewsWithIds.put(com.milevio.user.R.id.textView40, 48);
    }

    /**
     * Builds the bindings array from the inflated tree. The 49 is the slot count, so every index
     * the other constructor reads must stay below 49.
     */
    public UnlockZcBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 49, sIncludes, sViewsWithIds));
    }
    public UnlockZcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 28 is the number of observable slots this binding may register, matching local field
        // ids 0 to 27 in onFieldChange and dirty bits 0 to 27. The superclass takes its views in
        // the order of its own constructor parameters, so the slot order listed here must follow
        // that signature.
        super(bindingComponent, root, 28
                , (ImageView) bindings[44]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[27]
                , (TextureMapView) bindings[42]
                , (TextView) bindings[22]
                , (TextView) bindings[6]
                , (TextView) bindings[46]
                , (TextView) bindings[2]
                , (TextView) bindings[40]
                , (TextView) bindings[48]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[33]
                , (TextView) bindings[26]
                , (TextView) bindings[20]
        );
        // Clears the binding marker tag from each bound view once it sits in its slot, which
        // leaves the tag free for other use. Superclass views and views held here get the same
        // treatment below.
        this.deductLayout.setTag(null);
        this.detailPageLayout.setTag(null);
        // Slot 0 is the root layout, cast to ConstraintLayout.
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.backText = (TextView) bindings[10];
        this.backText.setTag(null);
        this.comboNumView = (TextView) bindings[11];
        this.comboNumView.setTag(null);
        this.increaseView = (TextView) bindings[12];
        this.increaseView.setTag(null);
        this.hourLabelView = (TextView) bindings[13];
        this.hourLabelView.setTag(null);
        this.hourLayout = (ConstraintLayout) bindings[14];
        this.hourLayout.setTag(null);
        this.depositValueView = (TextView) bindings[15];
        this.depositValueView.setTag(null);
        this.depositTipView = (TextView) bindings[16];
        this.depositTipView.setTag(null);
        this.beepView = (TextView) bindings[17];
        this.beepView.setTag(null);
        this.countdownView = (TextView) bindings[18];
        this.countdownView.setTag(null);
        this.bookButtonView = (TextView) bindings[19];
        this.bookButtonView.setTag(null);
        this.hourContent = (ConstraintLayout) bindings[21];
        this.hourContent.setTag(null);
        this.agreementView = (TextView) bindings[23];
        this.agreementView.setTag(null);
        this.hidePayView = (TextView) bindings[28];
        this.hidePayView.setTag(null);
        this.extraRowLayout = (LinearLayout) bindings[29];
        this.extraRowLayout.setTag(null);
        this.rentPriceView = (TextView) bindings[30];
        this.rentPriceView.setTag(null);
        this.rentDetailView = (TextView) bindings[31];
        this.rentDetailView.setTag(null);
        this.depositRowLayout = (LinearLayout) bindings[32];
        this.depositRowLayout.setTag(null);
        this.balanceRowLayout = (LinearLayout) bindings[34];
        this.balanceRowLayout.setTag(null);
        this.balanceRowView = (TextView) bindings[35];
        this.balanceRowView.setTag(null);
        this.couponRowLayout = (LinearLayout) bindings[36];
        this.couponRowLayout.setTag(null);
        this.couponRowView = (TextView) bindings[37];
        this.couponRowView.setTag(null);
        this.deductRowView = (TextView) bindings[39];
        this.deductRowView.setTag(null);
        this.rulesView = (TextView) bindings[5];
        this.rulesView.setTag(null);
        // The item RecyclerView; its layout manager and adapter are set only in executeBindings,
        // never here.
        this.itemRecycler = (RecyclerView) bindings[7];
        this.itemRecycler.setTag(null);
        this.hourPanelLayout = (LinearLayout) bindings[8];
        this.hourPanelLayout.setTag(null);
        this.comboUnitView = (TextView) bindings[9];
        this.comboUnitView.setTag(null);
        // These views belong to the superclass; only their tags are handled here, and
        // executeBindings writes their text, drawable, visibility and clicks.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        this.addressText.setTag(null);
        this.statusText.setTag(null);
        this.distanceText.setTag(null);
        this.durationText.setTag(null);
        this.depositText.setTag(null);
        this.tipText.setTag(null);
        this.actionText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll must come last, after
        // every field is assigned, because the rebind it requests reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with handlers that OR bits in from change callbacks.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            // Ids 0 to 27 map one to one onto dirty bits 1L shifted left by the id.
            case 0 :
                return onChangeViewModelDepositTitle((ObservableField<String>) observable, fieldId);
            case 1 :
                return onChangeViewModelCoupon((ObservableField<String>) observable, fieldId);
            case 2 :
                return onChangeViewModelDepositStr((ObservableField<String>) observable, fieldId);
            case 3 :
                return onChangeViewModelObservableListBtn((ObservableList<ItemViewModel>) observable, fieldId);
            case 4 :
                return onChangeViewModelIsDetailDeposit((ObservableField<Integer>) observable, fieldId);
            case 5 :
                return onChangeViewModelDetailBalance((ObservableField<String>) observable, fieldId);
            case 6 :
                return onChangeViewModelBatteryDrawable((ObservableField<Drawable>) observable, fieldId);
            case 7 :
                return onChangeViewModelZcCountStr((ObservableField<String>) observable, fieldId);
            case 8 :
                return onChangeViewModelDetailDeposit((ObservableField<String>) observable, fieldId);
            case 9 :
                return onChangeViewModelSurplusTime((ObservableField<String>) observable, fieldId);
            case 10 :
                return onChangeViewModelIsDetailDeduct((ObservableField<Integer>) observable, fieldId);
            case 11 :
                return onChangeViewModelIsVisibility((ObservableField<Integer>) observable, fieldId);
            case 12 :
                return onChangeViewModelZcCountPayStr((ObservableField<String>) observable, fieldId);
            case 13 :
                return onChangeViewModelDetailAllDeduct((ObservableField<String>) observable, fieldId);
            case 14 :
                return onChangeViewModelCarNum((ObservableField<String>) observable, fieldId);
            case 15 :
                return onChangeViewModelIsDetailPage((ObservableField<Integer>) observable, fieldId);
            case 16 :
                return onChangeViewModelIsDetailBalance((ObservableField<Integer>) observable, fieldId);
            case 17 :
                return onChangeViewModelIsVisibilityUnlock((ObservableField<Integer>) observable, fieldId);
            case 18 :
                return onChangeViewModelInfoCarStr((ObservableField<String>) observable, fieldId);
            case 19 :
                return onChangeViewModelIsInfoCar((ObservableField<Integer>) observable, fieldId);
            case 20 :
                return onChangeViewModelViolation((ObservableField<String>) observable, fieldId);
            case 21 :
                return onChangeViewModelDetailPackage((ObservableField<String>) observable, fieldId);
            case 22 :
                return onChangeViewModelZcCount((ObservableField<String>) observable, fieldId);
            case 23 :
                return onChangeViewModelDetailPackageMoney((ObservableField<String>) observable, fieldId);
            case 24 :
                return onChangeViewModelMileage((ObservableField<String>) observable, fieldId);
            case 25 :
                return onChangeViewModelIsDetailPackage((ObservableField<Integer>) observable, fieldId);
            case 26 :
                return onChangeViewModelIsDetailCoupon((ObservableField<Integer>) observable, fieldId);
            case 27 :
                return onChangeViewModelDetailAllPay((ObservableField<String>) observable, fieldId);
        }
        return false;
    }
    /**
     * The library passes fieldId 0 for a change to the whole observable, as when
     * ObservableField.set stores a new value. Any other id is ignored and returns false. On a
     * match this handler sets bit 0, so the next pass refreshes only depositValueView. Each
     * handler below follows this pattern with its own single bit.
     */
    private boolean onChangeViewModelDepositTitle(ObservableField<String> ViewModelDepositTitle, int fieldId) {
        // Returning false tells the caller that nothing here needs a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 1 drives couponRowView's text. Trace: couponRowText.set(...) calls here with fieldId 0,
     * dirtyFlags becomes 0x2, and on the next pass only the read and write blocks masked with
     * 0x60000002 run.
     */
    private boolean onChangeViewModelCoupon(ObservableField<String> ViewModelCoupon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelDepositStr(ObservableField<String> ViewModelDepositStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 3 is the only per-field bit inside the listChanged mask 0x70000008. Any change reported
     * by itemList therefore re-fetches the list and item binding and hands them to the
     * RecyclerView again.
     */
    private boolean onChangeViewModelObservableListBtn(ObservableList<ItemViewModel> ViewModelObservableListBtn, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelIsDetailDeposit(ObservableField<Integer> ViewModelIsDetailDeposit, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelDetailBalance(ObservableField<String> ViewModelDetailBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Bit 6 guards a Drawable rather than text; the value ends up as the start drawable of
     * priceText.
     */
    private boolean onChangeViewModelBatteryDrawable(ObservableField<Drawable> ViewModelBatteryDrawable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 7 drives comboUnitView's text from comboUnitText.
     */
    private boolean onChangeViewModelZcCountStr(ObservableField<String> ViewModelZcCountStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelDetailDeposit(ObservableField<String> ViewModelDetailDeposit, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeViewModelSurplusTime(ObservableField<String> ViewModelSurplusTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Bit 10 drives the visibility of deductLayout, a view held by the superclass.
     */
    private boolean onChangeViewModelIsDetailDeduct(ObservableField<Integer> ViewModelIsDetailDeduct, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelIsVisibility(ObservableField<Integer> ViewModelIsVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }
    /**
     * Bit 12 carries comboAmountText, which is written into addressText.
     */
    private boolean onChangeViewModelZcCountPayStr(ObservableField<String> ViewModelZcCountPayStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }
    private boolean onChangeViewModelDetailAllDeduct(ObservableField<String> ViewModelDetailAllDeduct, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        return true;
    }
    private boolean onChangeViewModelCarNum(ObservableField<String> ViewModelCarNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        return true;
    }
    /**
     * Bit 15 feeds detailPageLayout's visibility from payPanelVisibility.
     */
    private boolean onChangeViewModelIsDetailPage(ObservableField<Integer> ViewModelIsDetailPage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        return true;
    }
    private boolean onChangeViewModelIsDetailBalance(ObservableField<Integer> ViewModelIsDetailBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        return true;
    }
    private boolean onChangeViewModelIsVisibilityUnlock(ObservableField<Integer> ViewModelIsVisibilityUnlock, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        return true;
    }
    /**
     * Bit 18 carries bookButtonText, which is written into bookButtonView's text.
     */
    private boolean onChangeViewModelInfoCarStr(ObservableField<String> ViewModelInfoCarStr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        return true;
    }
    /**
     * Bit 19 controls only bookButtonView's visibility. Its text changes under bit 18, so either
     * one can be updated without the other.
     */
    private boolean onChangeViewModelIsInfoCar(ObservableField<Integer> ViewModelIsInfoCar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        return true;
    }
    private boolean onChangeViewModelViolation(ObservableField<String> ViewModelViolation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        return true;
    }
    private boolean onChangeViewModelDetailPackage(ObservableField<String> ViewModelDetailPackage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x200000L;
        }
        return true;
    }
    /**
     * Bit 22 carries comboNumText, which is written into comboNumView.
     */
    private boolean onChangeViewModelZcCount(ObservableField<String> ViewModelZcCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x400000L;
        }
        return true;
    }
    private boolean onChangeViewModelDetailPackageMoney(ObservableField<String> ViewModelDetailPackageMoney, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x800000L;
        }
        return true;
    }
    /**
     * Bit 24 carries the view model's titleText, which is written into durationText, not into the
     * titleText view.
     */
    private boolean onChangeViewModelMileage(ObservableField<String> ViewModelMileage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1000000L;
        }
        return true;
    }
    private boolean onChangeViewModelIsDetailPackage(ObservableField<Integer> ViewModelIsDetailPackage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2000000L;
        }
        return true;
    }
    private boolean onChangeViewModelIsDetailCoupon(ObservableField<Integer> ViewModelIsDetailCoupon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4000000L;
        }
        return true;
    }
    /**
     * Bit 27 is the highest per-field bit. The next bit up, 0x10000000, already belongs to the
     * adapter variable, so the field bits and the three variable bits are packed with no gap.
     */
    private boolean onChangeViewModelDetailAllPay(ObservableField<String> ViewModelDetailAllPay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8000000L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Takes the mask and zeroes it under the lock. A change that arrives while views are being
        // written then sets a fresh bit and gets another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both variables once, so every block in this pass works on the same adapter and
        // view model even if a setter runs in the meantime.
        final BindingRecyclerViewAdapter adapterInstance = adapter;
        final UnlockZCViewModel ViewModelInstance = viewModel;
        // the list must be rebound when the list itself, the adapter, the view model or everything changed
        boolean listChanged = (dirtyFlags & 0x70000008L) != 0;

        // Defaults used when the view model or a field is null: text is written as null and each
        // visibility stays 0, which is View.VISIBLE.
        String viewModelDepositTitleGet = null;
        String viewModelCouponGet = null;
        String viewModelDepositStrGet = null;
        ObservableList viewModelObservableListBtn = null;
        ItemBinding viewModelItemBinding = null;
        int viewModelIsDetailDepositGet = 0;
        String viewModelDetailBalanceGet = null;
        Drawable viewModelBatteryDrawableGet = null;
        String viewModelZcCountStrGet = null;
        String viewModelDetailDepositGet = null;
        String viewModelSurplusTimeGet = null;
        int viewModelIsDetailDeductGet = 0;
        int viewModelIsVisibilityGet = 0;
        String viewModelZcCountPayStrGet = null;
        String viewModelDetailAllDeductGet = null;
        String viewModelCarNumGet = null;
        int viewModelIsDetailPageGet = 0;
        int viewModelIsDetailBalanceGet = 0;
        int viewModelIsVisibilityUnlockGet = 0;
        String viewModelInfoCarStrGet = null;
        int viewModelIsInfoCarGet = 0;
        String viewModelViolationGet = null;
        String viewModelDetailPackageGet = null;
        String viewModelZcCountGet = null;
        String viewModelDetailPackageMoneyGet = null;
        String viewModelMileageGet = null;
        int viewModelIsDetailPackageGet = 0;
        int viewModelIsDetailCouponGet = 0;
        String viewModelDetailAllPayGet = null;

        // These stay null when no view model is set, and the click step below then passes null
        // commands to the adapter.
        BindingCommand viewModelGoBack = null;
        BindingCommand viewModelIncrease = null;
        BindingCommand viewModelRule = null;
        BindingCommand viewModelBeep = null;
        BindingCommand viewModelClose = null;
        BindingCommand viewModelBook = null;
        BindingCommand viewModelAgreement = null;
        BindingCommand viewModelHidePay = null;
        BindingCommand viewModelTitleClick = null;
        BindingCommand viewModelMaturity = null;
        BindingCommand viewModelOnTipView = null;
        BindingCommand viewModelOnBeep = null;
        BindingCommand<TextView> viewModelReceiveView = null;

        // 0x7fffffff spans bits 0 to 30, so this guard skips the whole read phase only when
        // nothing is pending.
        if ((dirtyFlags & 0x7fffffffL) != 0) {
            // Each read block tests its own bit plus 0x60000000 (view-model bit 29 and
            // full-refresh bit 30), because a new view model or an invalidateAll must re-fetch
            // every observable. For example, after setViewModel the mask 0x20000000 enters the
            // read block of all 28 observables, while a lone coupon change 0x2 enters only the
            // coupon block.
            if ((dirtyFlags & 0x60000001L) != 0) {
                ObservableField<String> viewModelDepositTitle = null;
                if (ViewModelInstance != null) {
                    viewModelDepositTitle = ViewModelInstance.depositText;
                }
                // Registration comes before the read. It moves slot 0's listener onto the current
                // field, or drops it when the field is null. A later set on that field then calls
                // onFieldChange(0, …), and a field left behind on an old view model stops
                // notifying.
                updateRegistration(0, viewModelDepositTitle);
                if (viewModelDepositTitle != null) {
                    viewModelDepositTitleGet = viewModelDepositTitle.get();
                }
            }
            // Commands are plain fields with no observable slot, so they are read again only on a
            // new view model or a full refresh. A command reassigned on the same view model is not
            // picked up until one of those bits is set.
            if ((dirtyFlags & 0x60000000L) != 0 && ViewModelInstance != null) {
                viewModelIncrease = ViewModelInstance.increaseCommand;
                viewModelRule = ViewModelInstance.rulesCommand;
                viewModelBeep = ViewModelInstance.beepCommand;
                viewModelClose = ViewModelInstance.closeCommand;
                // The locals here don't share the names of the fields they hold: decreaseCommand
                // is read into viewModelGoBack and payCommand into viewModelMaturity. The click
                // step wires views by these locals.
                viewModelGoBack = ViewModelInstance.decreaseCommand;
                viewModelAgreement = ViewModelInstance.agreementCommand;
                viewModelBook = ViewModelInstance.bookCommand;
                viewModelOnTipView = ViewModelInstance.confirmCommand;
                viewModelTitleClick = ViewModelInstance.agreeCommand;
                viewModelHidePay = ViewModelInstance.hidePayCommand;
                viewModelOnBeep = ViewModelInstance.unlockCommand;
                viewModelReceiveView = ViewModelInstance.bindViewCommand;
                viewModelMaturity = ViewModelInstance.payCommand;
            }
            if ((dirtyFlags & 0x60000002L) != 0) {
                ObservableField<String> viewModelCoupon = null;
                if (ViewModelInstance != null) {
                    viewModelCoupon = ViewModelInstance.couponRowText;
                }
                updateRegistration(1, viewModelCoupon);
                if (viewModelCoupon != null) {
                    viewModelCouponGet = viewModelCoupon.get();
                }
            }
            if ((dirtyFlags & 0x60000004L) != 0) {
                ObservableField<String> viewModelDepositStr = null;
                if (ViewModelInstance != null) {
                    viewModelDepositStr = ViewModelInstance.depositTipText;
                }
                updateRegistration(2, viewModelDepositStr);
                if (viewModelDepositStr != null) {
                    viewModelDepositStrGet = viewModelDepositStr.get();
                }
            }
            // listChanged covers bit 3, the adapter bit, the view-model bit and full refresh. The
            // list and its ItemBinding are read together, so the adapter step always receives both
            // from the same view model.
            if (listChanged) {
                if (ViewModelInstance != null) {
                    viewModelObservableListBtn = ViewModelInstance.itemList;
                    viewModelItemBinding = ViewModelInstance.itemBinding;
                }
                // Registered even when null, which detaches the listener from a previous list so
                // that list's changes no longer set bit 3.
                updateRegistration(3, viewModelObservableListBtn);
            }
            if ((dirtyFlags & 0x60000010L) != 0) {
                ObservableField<Integer> viewModelIsDetailDeposit = null;
                if (ViewModelInstance != null) {
                    viewModelIsDetailDeposit = ViewModelInstance.depositRowVisibility;
                }
                updateRegistration(4, viewModelIsDetailDeposit);
                // safeUnbox turns a null Integer into 0. A missing field or view model therefore
                // shows the deposit row (0 is View.VISIBLE) instead of throwing.
                viewModelIsDetailDepositGet = ViewDataBinding.safeUnbox(viewModelIsDetailDeposit != null ? viewModelIsDetailDeposit.get() : null);
            }
            if ((dirtyFlags & 0x60000020L) != 0) {
                ObservableField<String> viewModelDetailBalance = null;
                if (ViewModelInstance != null) {
                    viewModelDetailBalance = ViewModelInstance.balanceRowText;
                }
                updateRegistration(5, viewModelDetailBalance);
                if (viewModelDetailBalance != null) {
                    viewModelDetailBalanceGet = viewModelDetailBalance.get();
                }
            }
            // batteryIcon is the only Drawable source; its value is kept as-is and may be null.
            if ((dirtyFlags & 0x60000040L) != 0) {
                ObservableField<Drawable> viewModelBatteryDrawable = null;
                if (ViewModelInstance != null) {
                    viewModelBatteryDrawable = ViewModelInstance.batteryIcon;
                }
                updateRegistration(6, viewModelBatteryDrawable);
                if (viewModelBatteryDrawable != null) {
                    viewModelBatteryDrawableGet = viewModelBatteryDrawable.get();
                }
            }
            if ((dirtyFlags & 0x60000080L) != 0) {
                ObservableField<String> viewModelZcCountStr = null;
                if (ViewModelInstance != null) {
                    viewModelZcCountStr = ViewModelInstance.comboUnitText;
                }
                updateRegistration(7, viewModelZcCountStr);
                if (viewModelZcCountStr != null) {
                    viewModelZcCountStrGet = viewModelZcCountStr.get();
                }
            }
            if ((dirtyFlags & 0x60000100L) != 0) {
                ObservableField<String> viewModelDetailDeposit = null;
                if (ViewModelInstance != null) {
                    viewModelDetailDeposit = ViewModelInstance.depositRowText;
                }
                updateRegistration(8, viewModelDetailDeposit);
                if (viewModelDetailDeposit != null) {
                    viewModelDetailDepositGet = viewModelDetailDeposit.get();
                }
            }
            if ((dirtyFlags & 0x60000200L) != 0) {
                ObservableField<String> viewModelSurplusTime = null;
                if (ViewModelInstance != null) {
                    viewModelSurplusTime = ViewModelInstance.countdownText;
                }
                updateRegistration(9, viewModelSurplusTime);
                if (viewModelSurplusTime != null) {
                    viewModelSurplusTimeGet = viewModelSurplusTime.get();
                }
            }
            if ((dirtyFlags & 0x60000400L) != 0) {
                ObservableField<Integer> viewModelIsDetailDeduct = null;
                if (ViewModelInstance != null) {
                    viewModelIsDetailDeduct = ViewModelInstance.deductRowVisibility;
                }
                updateRegistration(10, viewModelIsDetailDeduct);
                viewModelIsDetailDeductGet = ViewDataBinding.safeUnbox(viewModelIsDetailDeduct != null ? viewModelIsDetailDeduct.get() : null);
            }
            // This single value, hourPanelVisibility, later sets four views at once:
            // hourLabelView, hourLayout, hourContent and hourPanelLayout.
            if ((dirtyFlags & 0x60000800L) != 0) {
                ObservableField<Integer> viewModelIsVisibility = null;
                if (ViewModelInstance != null) {
                    viewModelIsVisibility = ViewModelInstance.hourPanelVisibility;
                }
                updateRegistration(11, viewModelIsVisibility);
                viewModelIsVisibilityGet = ViewDataBinding.safeUnbox(viewModelIsVisibility != null ? viewModelIsVisibility.get() : null);
            }
            if ((dirtyFlags & 0x60001000L) != 0) {
                ObservableField<String> viewModelZcCountPayStr = null;
                if (ViewModelInstance != null) {
                    viewModelZcCountPayStr = ViewModelInstance.comboAmountText;
                }
                updateRegistration(12, viewModelZcCountPayStr);
                if (viewModelZcCountPayStr != null) {
                    viewModelZcCountPayStrGet = viewModelZcCountPayStr.get();
                }
            }
            if ((dirtyFlags & 0x60002000L) != 0) {
                ObservableField<String> viewModelDetailAllDeduct = null;
                if (ViewModelInstance != null) {
                    viewModelDetailAllDeduct = ViewModelInstance.deductRowText;
                }
                updateRegistration(13, viewModelDetailAllDeduct);
                if (viewModelDetailAllDeduct != null) {
                    viewModelDetailAllDeductGet = viewModelDetailAllDeduct.get();
                }
            }
            if ((dirtyFlags & 0x60004000L) != 0) {
                ObservableField<String> viewModelCarNum = null;
                // The view model's priceText feeds subtitleText in the layout. The superclass's
                // priceText view receives batteryIcon as a drawable instead.
                if (ViewModelInstance != null) {
                    viewModelCarNum = ViewModelInstance.priceText;
                }
                updateRegistration(14, viewModelCarNum);
                if (viewModelCarNum != null) {
                    viewModelCarNumGet = viewModelCarNum.get();
                }
            }
            if ((dirtyFlags & 0x60008000L) != 0) {
                ObservableField<Integer> viewModelIsDetailPage = null;
                if (ViewModelInstance != null) {
                    viewModelIsDetailPage = ViewModelInstance.payPanelVisibility;
                }
                updateRegistration(15, viewModelIsDetailPage);
                viewModelIsDetailPageGet = ViewDataBinding.safeUnbox(viewModelIsDetailPage != null ? viewModelIsDetailPage.get() : null);
            }
            if ((dirtyFlags & 0x60010000L) != 0) {
                ObservableField<Integer> viewModelIsDetailBalance = null;
                if (ViewModelInstance != null) {
                    viewModelIsDetailBalance = ViewModelInstance.balanceRowVisibility;
                }
                updateRegistration(16, viewModelIsDetailBalance);
                viewModelIsDetailBalanceGet = ViewDataBinding.safeUnbox(viewModelIsDetailBalance != null ? viewModelIsDetailBalance.get() : null);
            }
            // timeSelectVisibility later shows or hides actionText, the view wired to
            // unlockCommand.
            if ((dirtyFlags & 0x60020000L) != 0) {
                ObservableField<Integer> viewModelIsVisibilityUnlock = null;
                if (ViewModelInstance != null) {
                    viewModelIsVisibilityUnlock = ViewModelInstance.timeSelectVisibility;
                }
                updateRegistration(17, viewModelIsVisibilityUnlock);
                viewModelIsVisibilityUnlockGet = ViewDataBinding.safeUnbox(viewModelIsVisibilityUnlock != null ? viewModelIsVisibilityUnlock.get() : null);
            }
            if ((dirtyFlags & 0x60040000L) != 0) {
                ObservableField<String> viewModelInfoCarStr = null;
                if (ViewModelInstance != null) {
                    viewModelInfoCarStr = ViewModelInstance.bookButtonText;
                }
                updateRegistration(18, viewModelInfoCarStr);
                if (viewModelInfoCarStr != null) {
                    viewModelInfoCarStrGet = viewModelInfoCarStr.get();
                }
            }
            if ((dirtyFlags & 0x60080000L) != 0) {
                ObservableField<Integer> viewModelIsInfoCar = null;
                if (ViewModelInstance != null) {
                    viewModelIsInfoCar = ViewModelInstance.dayPanelVisibility;
                }
                updateRegistration(19, viewModelIsInfoCar);
                viewModelIsInfoCarGet = ViewDataBinding.safeUnbox(viewModelIsInfoCar != null ? viewModelIsInfoCar.get() : null);
            }
            if ((dirtyFlags & 0x60100000L) != 0) {
                ObservableField<String> viewModelViolation = null;
                if (ViewModelInstance != null) {
                    viewModelViolation = ViewModelInstance.tipText;
                }
                updateRegistration(20, viewModelViolation);
                if (viewModelViolation != null) {
                    viewModelViolationGet = viewModelViolation.get();
                }
            }
            if ((dirtyFlags & 0x60200000L) != 0) {
                ObservableField<String> viewModelDetailPackage = null;
                if (ViewModelInstance != null) {
                    viewModelDetailPackage = ViewModelInstance.rentPriceText;
                }
                updateRegistration(21, viewModelDetailPackage);
                if (viewModelDetailPackage != null) {
                    viewModelDetailPackageGet = viewModelDetailPackage.get();
                }
            }
            if ((dirtyFlags & 0x60400000L) != 0) {
                ObservableField<String> viewModelZcCount = null;
                if (ViewModelInstance != null) {
                    viewModelZcCount = ViewModelInstance.comboNumText;
                }
                updateRegistration(22, viewModelZcCount);
                if (viewModelZcCount != null) {
                    viewModelZcCountGet = viewModelZcCount.get();
                }
            }
            if ((dirtyFlags & 0x60800000L) != 0) {
                ObservableField<String> viewModelDetailPackageMoney = null;
                if (ViewModelInstance != null) {
                    viewModelDetailPackageMoney = ViewModelInstance.rentDetailText;
                }
                updateRegistration(23, viewModelDetailPackageMoney);
                if (viewModelDetailPackageMoney != null) {
                    viewModelDetailPackageMoneyGet = viewModelDetailPackageMoney.get();
                }
            }
            if ((dirtyFlags & 0x61000000L) != 0) {
                ObservableField<String> viewModelMileage = null;
                if (ViewModelInstance != null) {
                    viewModelMileage = ViewModelInstance.titleText;
                }
                updateRegistration(24, viewModelMileage);
                if (viewModelMileage != null) {
                    viewModelMileageGet = viewModelMileage.get();
                }
            }
            if ((dirtyFlags & 0x62000000L) != 0) {
                ObservableField<Integer> viewModelIsDetailPackage = null;
                if (ViewModelInstance != null) {
                    viewModelIsDetailPackage = ViewModelInstance.extraRowVisibility;
                }
                updateRegistration(25, viewModelIsDetailPackage);
                viewModelIsDetailPackageGet = ViewDataBinding.safeUnbox(viewModelIsDetailPackage != null ? viewModelIsDetailPackage.get() : null);
            }
            if ((dirtyFlags & 0x64000000L) != 0) {
                ObservableField<Integer> viewModelIsDetailCoupon = null;
                if (ViewModelInstance != null) {
                    viewModelIsDetailCoupon = ViewModelInstance.couponRowVisibility;
                }
                updateRegistration(26, viewModelIsDetailCoupon);
                viewModelIsDetailCouponGet = ViewDataBinding.safeUnbox(viewModelIsDetailCoupon != null ? viewModelIsDetailCoupon.get() : null);
            }
            // needPayText is written into timeText.
            if ((dirtyFlags & 0x68000000L) != 0) {
                ObservableField<String> viewModelDetailAllPay = null;
                if (ViewModelInstance != null) {
                    viewModelDetailAllPay = ViewModelInstance.needPayText;
                }
                updateRegistration(27, viewModelDetailAllPay);
                if (viewModelDetailAllPay != null) {
                    viewModelDetailAllPayGet = viewModelDetailAllPay.get();
                }
            }
        }

        // Write phase. Each view update repeats the mask of the read that produced its value, so a
        // view is never written with the default of a read block that was skipped.
        if ((dirtyFlags & 0x60000400L) != 0) {
            this.deductLayout.setVisibility(viewModelIsDetailDeductGet);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            this.detailPageLayout.setVisibility(viewModelIsDetailPageGet);
        }
        // Click wiring reruns on a new view model or a full refresh. The first nine calls target
        // views held here; the last five target superclass views.
        if ((dirtyFlags & 0x60000000L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, viewModelClose, false);
            // backText and increaseView pass true as the adapter's third argument, and every other
            // click here passes false. safeUnbox(Boolean.TRUE) is simply true.
            ViewAdapter.onClickCommand(this.backText, viewModelGoBack, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.increaseView, viewModelIncrease, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.beepView, viewModelBeep, false);
            // countdownView and bookButtonView both fire the same bookCommand.
            ViewAdapter.onClickCommand(this.countdownView, viewModelBook, false);
            ViewAdapter.onClickCommand(this.bookButtonView, viewModelBook, false);
            ViewAdapter.onClickCommand(this.agreementView, viewModelAgreement, false);
            ViewAdapter.onClickCommand(this.hidePayView, viewModelHidePay, false);
            ViewAdapter.onClickCommand(this.rulesView, viewModelRule, false);
            // replyCurrentView hands the titleText view itself to bindViewCommand. This is
            // separate from the click command attached to the same view on the next line.
            ViewAdapter.replyCurrentView(this.titleText, viewModelReceiveView);
            ViewAdapter.onClickCommand(this.titleText, viewModelTitleClick, false);
            ViewAdapter.onClickCommand(this.statusText, viewModelMaturity, false);
            ViewAdapter.onClickCommand(this.tipText, viewModelOnTipView, false);
            ViewAdapter.onClickCommand(this.actionText, viewModelOnBeep, false);
        }
        // comboNumView shows comboNumText under bit 22.
        if ((dirtyFlags & 0x60400000L) != 0) {
            TextViewBindingAdapter.setText(this.comboNumView, viewModelZcCountGet);
        }
        // One visibility value sets all four hour views, so they always show or hide together.
        if ((dirtyFlags & 0x60000800L) != 0) {
            this.hourLabelView.setVisibility(viewModelIsVisibilityGet);
            this.hourLayout.setVisibility(viewModelIsVisibilityGet);
            this.hourContent.setVisibility(viewModelIsVisibilityGet);
            this.hourPanelLayout.setVisibility(viewModelIsVisibilityGet);
        }
        // Bit 0 source depositText lands in depositValueView.
        if ((dirtyFlags & 0x60000001L) != 0) {
            TextViewBindingAdapter.setText(this.depositValueView, viewModelDepositTitleGet);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            TextViewBindingAdapter.setText(this.depositTipView, viewModelDepositStrGet);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            TextViewBindingAdapter.setText(this.countdownView, viewModelSurplusTimeGet);
        }
        // Visibility and text of bookButtonView come from two observables (bits 19 and 18), so
        // either can change without rewriting the other.
        if ((dirtyFlags & 0x60080000L) != 0) {
            this.bookButtonView.setVisibility(viewModelIsInfoCarGet);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            TextViewBindingAdapter.setText(this.bookButtonView, viewModelInfoCarStrGet);
        }
        // extraRowVisibility, under bit 25, shows or hides the whole extra row.
        if ((dirtyFlags & 0x62000000L) != 0) {
            this.extraRowLayout.setVisibility(viewModelIsDetailPackageGet);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            TextViewBindingAdapter.setText(this.rentPriceView, viewModelDetailPackageGet);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            TextViewBindingAdapter.setText(this.rentDetailView, viewModelDetailPackageMoneyGet);
        }
        // The deposit, balance and coupon rows each have their own visibility bit, apart from the
        // text inside them.
        if ((dirtyFlags & 0x60000010L) != 0) {
            this.depositRowLayout.setVisibility(viewModelIsDetailDepositGet);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            this.balanceRowLayout.setVisibility(viewModelIsDetailBalanceGet);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            TextViewBindingAdapter.setText(this.balanceRowView, viewModelDetailBalanceGet);
        }
        // couponRowVisibility (bit 26) toggles the row, and couponRowText (bit 1) fills its text
        // on the next block.
        if ((dirtyFlags & 0x64000000L) != 0) {
            this.couponRowLayout.setVisibility(viewModelIsDetailCouponGet);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            TextViewBindingAdapter.setText(this.couponRowView, viewModelCouponGet);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {
            TextViewBindingAdapter.setText(this.deductRowView, viewModelDetailAllDeductGet);
        }
        // Only a full refresh sets the layout manager, which happens on the pass after the
        // constructor's invalidateAll and after any later invalidateAll. Within a pass it runs
        // before the adapter step that follows.
        if ((dirtyFlags & 0x40000000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.itemRecycler, LayoutManagers.linearHorizontal());
        }
        // Hands the item binding, the list and the adapter instance to the RecyclerView whenever
        // any of them, or the view model, may have changed.
        if (listChanged) {
            BindingRecyclerViewAdapters.setAdapter(this.itemRecycler, viewModelItemBinding, viewModelObservableListBtn, adapterInstance, null, null, null);
        }
        if ((dirtyFlags & 0x60000080L) != 0) {
            TextViewBindingAdapter.setText(this.comboUnitView, viewModelZcCountStrGet);
        }
        // subtitleText shows the view model's priceText under bit 14.
        if ((dirtyFlags & 0x60004000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelCarNumGet);
        }
        // Sets batteryIcon as priceText's start drawable; a null drawable is passed through as
        // null.
        if ((dirtyFlags & 0x60000040L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.priceText, viewModelBatteryDrawableGet);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelDetailAllPayGet);
        }
        // addressText shows comboAmountText under bit 12.
        if ((dirtyFlags & 0x60001000L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelZcCountPayStrGet);
        }
        // distanceText shows the view model's tipText under bit 20.
        if ((dirtyFlags & 0x60100000L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, viewModelViolationGet);
        }
        // durationText shows the view model's titleText under bit 24.
        if ((dirtyFlags & 0x61000000L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelMileageGet);
        }
        // depositText, a superclass view, shows depositRowText under bit 8; the view model's
        // depositText goes to depositValueView instead.
        if ((dirtyFlags & 0x60000100L) != 0) {
            TextViewBindingAdapter.setText(this.depositText, viewModelDetailDepositGet);
        }
        // actionText, which fires unlockCommand, is shown or hidden by timeSelectVisibility under
        // bit 17.
        if ((dirtyFlags & 0x60020000L) != 0) {
            this.actionText.setVisibility(viewModelIsVisibilityUnlockGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 : {
                setAdapter((BindingRecyclerViewAdapter) variable);
                return true;
            }
            case 3 : {
                setViewModel((UnlockZCViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(UnlockZCViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20000000L;
        }
        // Uses id 3, the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
