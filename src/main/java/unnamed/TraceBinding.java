/*
 * Keeps a trip-payment screen's views in step with a TraceViewModel. Each of 36 observable fields
 * on the view model is registered in its own numbered slot, and a whole-object change on a slot
 * sets the bit of the same number in dirtyFlags. setViewModel, setAdapter and invalidateAll set
 * the higher bits, which stand for broad changes. executeBindings takes and clears the pending
 * bits under the object's lock, re-reads only the fields whose own bit or a broad bit is set,
 * re-registers listeners on them, then writes texts, visibilities, click commands and the
 * RecyclerView adapter. The constructors look up every view from the inflated root and end with
 * invalidateAll, so the first pass binds everything.
 */
package unnamed;
import androidx.databinding.ObservableList;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.trace.TraceViewModel;
import com.youth.banner.Banner;

/**
 * Binding for the trip screen. It fills the views declared in PayBottomBinding plus its own views
 * from a TraceViewModel and an BindingRecyclerViewAdapter. Changes are tracked as bits in dirtyFlags, and
 * executeBindings applies only the parts whose bits are set.
 */
public class TraceBinding extends PayBottomBinding {
  /**
   * Null tells mapBindings that this layout includes no other binding layouts.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps view ids that carry no binding expression to their slot in the bindings array; it is
   * filled once in the static block and read by mapBindings.
   */
  public static final SparseIntArray viewsWithIds;
  
  /**
   * Shows bicycleSnText from observable slot 21.
   */
  public final TextView carNumText;
  
  /**
   * Its visibility comes from moveAmountVisibility (slot 30); the amount string itself goes to the
   * inherited dispatchText.
   */
  public final LinearLayout dispatchLayout;
  
  /**
   * Its visibility comes from frugalVisibility (slot 32).
   */
  public final LinearLayout reduction1Layout;
  
  /**
   * Shows frugalTimeText (slot 5).
   */
  public final TextView reductionText1;
  
  /**
   * Shows frugalAmountText (slot 33).
   */
  public final TextView reductionValueText1;
  
  /**
   * Its visibility comes from couponVisibility (slot 8); the coupon string goes to the inherited
   * deductionText.
   */
  public final LinearLayout couponsLayout;
  
  /**
   * Its visibility comes from bicycleCardVisibility (slot 9).
   */
  public final LinearLayout rideCardLayout;
  
  /**
   * Shows the view model's bicycleCardText (slot 11).
   */
  public final TextView bicycleCardText;
  
  /**
   * Receives startTimeText (slot 13); the helmet amount is written to allPayText instead.
   */
  public final TextView helmetText;
  
  /**
   * Its visibility comes from helmetVisibility (slot 14).
   */
  public final LinearLayout helmetFeeLayout;
  
  /**
   * Receives helmetAmountText (slot 26); totalAmountText goes to the inherited allPayValueText.
   */
  public final TextView allPayText;
  
  /**
   * Shows deductText (slot 25).
   */
  public final TextView allDeductText;
  
  /**
   * Shows orderSnText (slot 2); the same string is also written to the inherited
   * orderNumValueText.
   */
  public final TextView orderNumText;
  
  /**
   * Gets no text or visibility here, only a click bound to bicycleCardProtocolCommand.
   */
  public final LinearLayout deductButtonLayout;
  
  /**
   * Shows cardSummaryText (slot 22).
   */
  public final TextView cyclingMoneyText;
  
  /**
   * Its click runs appealCommand.
   */
  public final TextView dispatchButton;
  
  /**
   * Its text comes from tipText (slot 20) and its click runs payCommand.
   */
  public final TextView payButton;
  
  /**
   * Its visibility comes from rechargeListVisibility (slot 34).
   */
  public final LinearLayoutCompat payRechargeGroup;
  
  /**
   * Shows remainAmount (slot 24).
   */
  public final TextView rechargeText;
  
  /**
   * Its adapter is rebuilt from rechargeItems, rechargeItemBinding and the adapter variable
   * whenever the list step in executeBindings runs.
   */
  public final RecyclerView recyclerView;
  
  /**
   * Its click runs payCommand, the same command bound to payButton and payConfirmButton.
   */
  public final TextView confirmButton;
  
  /**
   * Its visibility comes from balancePayVisibility (slot 17).
   */
  public final LinearLayout balanceLayout;
  
  /**
   * Its click runs rechargeProtocolCommand.
   */
  public final TextView rechargeButton;
  
  /**
   * Shows the view model's endTimeText (slot 19).
   */
  public final TextView endTimeText;
  
  /**
   * A LinearLayout whose visibility comes from extraVisibility (slot 1); the rule-name string goes
   * to cyclingTitleValueText.
   */
  public final LinearLayout cyclingTitleText;
  
  // one bit per observed view-model field (0-35), adapter (36), view model (37) and full rebind (38)
  public long dirtyFlags = -1L;
  
  static {
    // Slots 44 to 52 hold views found only by id; each of them is handed to the PayBottomBinding
    // constructor, none gets a binding expression here.
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(com.milevio.user.R.id.linearLayout16, 44);
    viewsWithIds.put(com.milevio.user.R.id.textView40, 45);
    viewsWithIds.put(com.milevio.user.R.id.view_pay, 46);
    viewsWithIds.put(com.milevio.user.R.id.constraintLayout4, 47);
    viewsWithIds.put(com.milevio.user.R.id.textView24, 48);
    viewsWithIds.put(com.milevio.user.R.id.tv_select, 49);
    viewsWithIds.put(com.milevio.user.R.id.banner, 50);
    viewsWithIds.put(com.milevio.user.R.id.linearLayout18, 51);
    viewsWithIds.put(com.milevio.user.R.id.linearLayout17, 52);
  }
  
  /**
   * Convenience constructor that locates every view under root itself and then delegates to the
   * three-argument constructor.
   */
  public TraceBinding(DataBindingComponent bindingComponent, View root) {
    // The bindings array has 53 slots, indices 0 to 52, covering the tagged views and the id-only
    // views from viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 53, includedLayouts, viewsWithIds));
  }
  
  /**
   * Slot 25, deductText. As in every onChange method, only fieldId 0 (a whole-object change)
   * counts: it ORs this slot's bit, 1L << 25 = 0x2000000, into dirtyFlags under the lock and
   * returns true so a rebind is requested; any other field id returns false and leaves the flags
   * untouched.
   */
  private boolean onChangeViewModelAllDeduct(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x2000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 23, totalAmountText; bit 0x800000 later drives allPayValueText.
   */
  private boolean onChangeViewModelAllPay(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x800000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 11, the view model's bicycleCardText; bit 0x800 later drives the view of the same name.
   */
  private boolean onChangeViewModelBicycleCard(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x800L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 21, bicycleSnText; bit 0x200000 later drives carNumText.
   */
  private boolean onChangeViewModelCarNum(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x200000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 31, cardRemarksText; bit 0x80000000 later drives cyclingDecText.
   */
  private boolean onChangeViewModelCyclingDec(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x80000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 22, cardSummaryText; bit 0x400000 later drives cyclingMoneyText.
   */
  private boolean onChangeViewModelCyclingMoneyStr(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x400000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 3, cardOriginalAmountText; bit 0x8 later drives cyclingOldText.
   */
  private boolean onChangeViewModelCyclingOld(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 29, cardCashAmountText; bit 0x20000000 later drives cyclingPayText.
   */
  private boolean onChangeViewModelCyclingPay(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x20000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 18, cardRuleNameText; bit 0x40000 later drives cyclingTitleValueText.
   */
  private boolean onChangeViewModelCyclingTitle(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x40000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 35, couponText, the highest observable slot; bit 0x800000000 later drives deductionText.
   */
  private boolean onChangeViewModelDeduction(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x800000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 0, moveAmountText; bit 0x1 later drives dispatchText. onFieldChange reaches it through
   * the fall-through after its switch.
   */
  private boolean onChangeViewModelDispatch(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 4, the view model's durationText; bit 0x10 later drives the view of the same name.
   */
  private boolean onChangeViewModelDuration(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 19, the view model's endTimeText; bit 0x80000 later drives the view of the same name.
   */
  private boolean onChangeViewModelEndTime(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x80000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 26, helmetAmountText; bit 0x4000000 later drives allPayText.
   */
  private boolean onChangeViewModelHelmet(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x4000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 17, balancePayVisibility, an Integer field; bit 0x20000 later sets balanceLayout's
   * visibility.
   */
  private boolean onChangeViewModelIsBalance(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x20000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 1, extraVisibility; bit 0x2 later sets cyclingTitleText's visibility.
   */
  private boolean onChangeViewModelIsBalanceOf(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 8, couponVisibility; bit 0x100 later sets couponsLayout's visibility.
   */
  private boolean onChangeViewModelIsCoupons(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x100L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 10, cardRecommendVisibility; bit 0x400 later sets cyclingLayout's visibility.
   */
  private boolean onChangeViewModelIsCycling(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x400L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 15, deductVisibility; bit 0x8000 later sets deductLayout's visibility.
   */
  private boolean onChangeViewModelIsDeduct(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x8000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 30, moveAmountVisibility; bit 0x40000000 later sets dispatchLayout's visibility.
   */
  private boolean onChangeViewModelIsDispatch(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x40000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 14, helmetVisibility; bit 0x4000 later sets helmetFeeLayout's visibility.
   */
  private boolean onChangeViewModelIsHelmetFee(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x4000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 12, rideEndVisibility; bit 0x1000 later sets payConfirmButton's visibility.
   */
  private boolean onChangeViewModelIsPay(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x1000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 28, completedVisibility; bit 0x10000000 later sets payPageLayout's visibility.
   */
  private boolean onChangeViewModelIsPayPage(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x10000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 34, rechargeListVisibility; bit 0x400000000 later sets payRechargeGroup's visibility.
   */
  private boolean onChangeViewModelIsPayRecharge(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x400000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 32, frugalVisibility; bit 0x100000000 later sets reduction1Layout's visibility.
   */
  private boolean onChangeViewModelIsReduction1(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x100000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 9, bicycleCardVisibility; bit 0x200 later sets rideCardLayout's visibility.
   */
  private boolean onChangeViewModelIsRideCard(ObservableField<Integer> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x200L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 6, ridingAmountText; bit 0x40 later drives moneyPayText.
   */
  private boolean onChangeViewModelMoneyPay(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 7, the rechargeItems list; bit 0x80 is part of the listDirty mask, so a whole-list change
   * rebuilds the RecyclerView adapter on the next pass.
   */
  private boolean onChangeViewModelObservableList2(ObservableList<TraceItemViewModel> observableList, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x80L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 2, orderSnText; bit 0x4 later drives both orderNumText and orderNumValueText.
   */
  private boolean onChangeViewModelOrderNum(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 16, payAmountText; bit 0x10000 later drives payNumText.
   */
  private boolean onChangeViewModelPayNum(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x10000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 20, tipText; bit 0x100000 later sets payButton's text.
   */
  private boolean onChangeViewModelPayStr(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x100000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 24, remainAmount; bit 0x1000000 later drives rechargeText.
   */
  private boolean onChangeViewModelRechargeStr(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x1000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 5, frugalTimeText; bit 0x20 later drives reductionText1.
   */
  private boolean onChangeViewModelReductionStr1(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 33, frugalAmountText; bit 0x200000000 later drives reductionValueText1.
   */
  private boolean onChangeViewModelReductionValueStr1(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x200000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 27, settlementTimeText; bit 0x8000000 later drives runTimeText.
   */
  private boolean onChangeViewModelRunTime(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x8000000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Slot 13, startTimeText; bit 0x2000 later drives helmetText.
   */
  private boolean onChangeViewModelStartTime(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x2000L;
        return true;
      }  
    return false;
  }
  
  /**
   * The base class calls this when an observable registered under localFieldId notifies. The slot
   * numbers are the ones executeBindings passes to updateRegistration, so each case casts to the
   * type it stored in that slot. A slot outside 0 to 35 returns false, which asks for no rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 35:
        return onChangeViewModelDeduction((ObservableField<String>)object, fieldId);
      case 34:
        return onChangeViewModelIsPayRecharge((ObservableField<Integer>)object, fieldId);
      case 33:
        return onChangeViewModelReductionValueStr1((ObservableField<String>)object, fieldId);
      case 32:
        return onChangeViewModelIsReduction1((ObservableField<Integer>)object, fieldId);
      case 31:
        return onChangeViewModelCyclingDec((ObservableField<String>)object, fieldId);
      case 30:
        return onChangeViewModelIsDispatch((ObservableField<Integer>)object, fieldId);
      case 29:
        return onChangeViewModelCyclingPay((ObservableField<String>)object, fieldId);
      case 28:
        return onChangeViewModelIsPayPage((ObservableField<Integer>)object, fieldId);
      case 27:
        return onChangeViewModelRunTime((ObservableField<String>)object, fieldId);
      case 26:
        return onChangeViewModelHelmet((ObservableField<String>)object, fieldId);
      case 25:
        return onChangeViewModelAllDeduct((ObservableField<String>)object, fieldId);
      case 24:
        return onChangeViewModelRechargeStr((ObservableField<String>)object, fieldId);
      case 23:
        return onChangeViewModelAllPay((ObservableField<String>)object, fieldId);
      case 22:
        return onChangeViewModelCyclingMoneyStr((ObservableField<String>)object, fieldId);
      case 21:
        return onChangeViewModelCarNum((ObservableField<String>)object, fieldId);
      case 20:
        return onChangeViewModelPayStr((ObservableField<String>)object, fieldId);
      case 19:
        return onChangeViewModelEndTime((ObservableField<String>)object, fieldId);
      case 18:
        return onChangeViewModelCyclingTitle((ObservableField<String>)object, fieldId);
      case 17:
        return onChangeViewModelIsBalance((ObservableField<Integer>)object, fieldId);
      case 16:
        return onChangeViewModelPayNum((ObservableField<String>)object, fieldId);
      case 15:
        return onChangeViewModelIsDeduct((ObservableField<Integer>)object, fieldId);
      case 14:
        return onChangeViewModelIsHelmetFee((ObservableField<Integer>)object, fieldId);
      case 13:
        return onChangeViewModelStartTime((ObservableField<String>)object, fieldId);
      case 12:
        return onChangeViewModelIsPay((ObservableField<Integer>)object, fieldId);
      case 11:
        return onChangeViewModelBicycleCard((ObservableField<String>)object, fieldId);
      case 10:
        return onChangeViewModelIsCycling((ObservableField<Integer>)object, fieldId);
      case 9:
        return onChangeViewModelIsRideCard((ObservableField<Integer>)object, fieldId);
      case 8:
        return onChangeViewModelIsCoupons((ObservableField<Integer>)object, fieldId);
      case 7:
        return onChangeViewModelObservableList2((ObservableList<TraceItemViewModel>)object, fieldId);
      case 6:
        return onChangeViewModelMoneyPay((ObservableField<String>)object, fieldId);
      case 5:
        return onChangeViewModelReductionStr1((ObservableField<String>)object, fieldId);
      case 4:
        return onChangeViewModelDuration((ObservableField<String>)object, fieldId);
      case 3:
        return onChangeViewModelCyclingOld((ObservableField<String>)object, fieldId);
      case 2:
        return onChangeViewModelOrderNum((ObservableField<String>)object, fieldId);
      case 1:
        return onChangeViewModelIsBalanceOf((ObservableField<Integer>)object, fieldId);
      // Slot 0 breaks out of the switch and is handled by the return after it.
      case 0:
        break;
    } 
    return onChangeViewModelDispatch((ObservableField<String>)object, fieldId);
  }
  
  /**
   * True while any bit is set; executeBindings clears the flags at the start of each pass, so this
   * stays true only until the next pass runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 274877906944 is 1L << 38, the full-rebind bit alone. It replaces any pending bits rather
      // than adding to them; that loses nothing because every read and write mask in
      // executeBindings includes bit 38.
      this.dirtyFlags = 274877906944L;
    } 
    // Asks the base class to schedule a binding pass; the flag is set first so that pass sees it.
    requestRebind();
  }
  
  @Override
  public void setAdapter(BindingRecyclerViewAdapter paramItemAdapter) {
    // The field is assigned before the bit is set, so any pass that sees bit 36 also sees the new
    // adapter.
    this.adapter = paramItemAdapter;
    synchronized (this) {
      // Bit 36 appears only in the listDirty mask. With flags equal to 0x1000000000, listDirty is
      // true but every 0x6000000000-based mask fails, so only the RecyclerView is rebound.
      this.dirtyFlags |= 0x1000000000L;
    } 
    // Property id 2 is the same id setVariable routes to this setter.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 2 is the adapter variable and id 3 the view model; any other id returns false so the
    // caller knows the variable does not belong here.
    if (2 == variableId) {
      setAdapter((BindingRecyclerViewAdapter)variable);
      return true;
    } 
    if (3 == variableId) {
      setViewModel((TraceViewModel)variable);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(TraceViewModel paramTraceViewModel) {
    // Assigned before the flag for the same reason as in setAdapter.
    this.viewModel = paramTraceViewModel;
    synchronized (this) {
      // Bit 37 is in every mask of executeBindings, so a new view model makes the next pass
      // re-read all 36 fields and move every registration to the new object. With a null view
      // model each text becomes null, each visibility 0 and each command null.
      this.dirtyFlags |= 0x2000000000L;
    } 
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  /**
   * The super call passes 36 as the number of observable slots, matching localFieldIds 0 to 35.
   * Views at indices 44 to 52 are the id-only ones from viewsWithIds.
   */
  public TraceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 36, (Banner)bindings[50], (TextView)bindings[3], (ConstraintLayout)bindings[47], (ConstraintLayout)bindings[0], (LinearLayout)bindings[22], (LinearLayout)bindings[44], (LinearLayout)bindings[52], (LinearLayout)bindings[51], (TextView)bindings[42], (TextView)bindings[34], (TextView)bindings[48], (TextView)bindings[24], (TextView)bindings[45], (TextView)bindings[39], (TextView)bindings[17], (TextView)bindings[31], (TextView)bindings[33], (TextView)bindings[32], (TextView)bindings[29], (TextView)bindings[10], (TextView)bindings[40], (TextView)bindings[6], (TextView)bindings[12], (TextView)bindings[49], (TextView)bindings[7], (TextView)bindings[8], (LinearLayout)bindings[28], (ConstraintLayout)bindings[46]);
    // Each bound view's layout tag is cleared once the view has been found in the bindings array.
    this.payLayout.setTag(null);
    this.payPageLayout.setTag(null);
    this.deductLayout.setTag(null);
    this.carNumText = (TextView)bindings[1];
    this.carNumText.setTag(null);
    this.dispatchLayout = (LinearLayout)bindings[11];
    this.dispatchLayout.setTag(null);
    this.reduction1Layout = (LinearLayout)bindings[13];
    this.reduction1Layout.setTag(null);
    this.reductionText1 = (TextView)bindings[14];
    this.reductionText1.setTag(null);
    this.reductionValueText1 = (TextView)bindings[15];
    this.reductionValueText1.setTag(null);
    this.couponsLayout = (LinearLayout)bindings[16];
    this.couponsLayout.setTag(null);
    this.rideCardLayout = (LinearLayout)bindings[18];
    this.rideCardLayout.setTag(null);
    this.bicycleCardText = (TextView)bindings[19];
    this.bicycleCardText.setTag(null);
    this.helmetText = (TextView)bindings[2];
    this.helmetText.setTag(null);
    this.helmetFeeLayout = (LinearLayout)bindings[20];
    this.helmetFeeLayout.setTag(null);
    this.allPayText = (TextView)bindings[21];
    this.allPayText.setTag(null);
    this.allDeductText = (TextView)bindings[23];
    this.allDeductText.setTag(null);
    this.orderNumText = (TextView)bindings[25];
    this.orderNumText.setTag(null);
    this.deductButtonLayout = (LinearLayout)bindings[26];
    this.deductButtonLayout.setTag(null);
    this.cyclingMoneyText = (TextView)bindings[27];
    this.cyclingMoneyText.setTag(null);
    this.dispatchButton = (TextView)bindings[30];
    this.dispatchButton.setTag(null);
    this.payButton = (TextView)bindings[35];
    this.payButton.setTag(null);
    this.payRechargeGroup = (LinearLayoutCompat)bindings[36];
    this.payRechargeGroup.setTag(null);
    this.rechargeText = (TextView)bindings[37];
    this.rechargeText.setTag(null);
    this.recyclerView = (RecyclerView)bindings[38];
    this.recyclerView.setTag(null);
    this.confirmButton = (TextView)bindings[4];
    this.confirmButton.setTag(null);
    this.balanceLayout = (LinearLayout)bindings[41];
    this.balanceLayout.setTag(null);
    this.rechargeButton = (TextView)bindings[43];
    this.rechargeButton.setTag(null);
    this.endTimeText = (TextView)bindings[5];
    this.endTimeText.setTag(null);
    this.cyclingTitleText = (LinearLayout)bindings[9];
    this.cyclingTitleText.setTag(null);
    this.replyView.setTag(null);
    this.payText.setTag(null);
    this.allPayValueText.setTag(null);
    this.payNumText.setTag(null);
    this.deductionText.setTag(null);
    this.cyclingDecText.setTag(null);
    this.cyclingOldText.setTag(null);
    this.cyclingPayText.setTag(null);
    this.cyclingTitleValueText.setTag(null);
    this.moneyPayText.setTag(null);
    this.payConfirmButton.setTag(null);
    this.orderNumValueText.setTag(null);
    this.dispatchText.setTag(null);
    this.runTimeText.setTag(null);
    this.durationText.setTag(null);
    this.cyclingLayout.setTag(null);
    // Links the root view to this binding object.
    setRootTag(root);
    // Sets the full-rebind bit so the first executeBindings writes every view and registers every
    // field.
    invalidateAll();
  }
  
  /**
   * Runs on a scheduled rebind. It reads the pending bits, re-reads the affected view-model values
   * into locals, then writes them to the views.
   */
  @Override
  public void executeBindings() {
    long flags;
    // Taking and clearing the bits in one locked step means a field change that arrives during the
    // pass sets a fresh bit for the next pass instead of being lost.
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // Each variable is read once, so the whole pass uses one view model and one adapter even if a
    // setter runs meanwhile; the setter's bit stays set for the following pass.
    BindingRecyclerViewAdapter itemAdapter = this.adapter;
    TraceViewModel traceViewModel = this.viewModel;
    // 0x7000000080 is bits 7, 36, 37 and 38. For example, flags 0x80 from a list change makes this
    // true, and so do a new adapter, a new view model or a full rebind.
    boolean listDirty = (flags & 0x7000000080L) != 0L;
    BindingCommand deductOnClick;
    BindingCommand payLayoutOnClick;
    ItemBinding itemBinding;
    ObservableList observableList;
    String deduction;
    int isPayRechargeVisibility;
    String dispatch;
    int isBalanceOfVisibility;
    String cyclingOld;
    String duration;
    String reductionStr1;
    BindingCommand payConfirmOnClick;
    BindingCommand replyViewOnClick;
    BindingCommand dispatchOnClick;
    BindingCommand payOnClick;
    BindingCommand<TextView> replyViewCommand;
    BindingCommand rechargeOnClick;
    String moneyPay;
    int isCouponsVisibility;
    int isRideCardVisibility;
    int isCyclingVisibility;
    String bicycleCard;
    int isPayVisibility;
    String startTime;
    int isHelmetFeeVisibility;
    int isDeductVisibility;
    String payNum;
    int isBalanceVisibility;
    String cyclingTitle;
    String endTime;
    String payStr;
    String carNum;
    String cyclingMoneyStr;
    String allPay;
    String rechargeStr;
    String allDeduct;
    String helmet;
    String runTime;
    int isPayPageVisibility;
    String cyclingPay;
    String cyclingDec;
    String reductionValueStr1;
    int isReduction1Visibility;
    int isDispatchVisibility;
    String orderNum;
    // 0x7fffffffff covers bits 0 to 38, every bit this class sets. The else branch is taken only
    // when nothing was pending.
    if ((flags & 0x7fffffffffL) != 0L) {
      // Each field mask is 0x6000000000 (bits 37 and 38) plus the field's own bit. Flags 0x1 from
      // a moveAmountText change match here, and flags 0x2000000000 from setViewModel match every
      // such branch.
      if ((flags & 0x6000000001L) != 0L) {
        // A null view model yields a null field, and so a null text.
        ObservableField<String> field = traceViewModel != null ? traceViewModel.moveAmountText : null;
        // This re-points slot 0 at whichever field object the current view model holds. Passing
        // null drops any listener previously held in the slot.
        updateRegistration(0, field);
        dispatch = field != null ? field.get() : null;
      } else {
        dispatch = null;
      } 
      if ((flags & 0x6000000002L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.extraVisibility : null;
        updateRegistration(1, field);
        // safeUnbox turns a null field or a null value into 0, which is View.VISIBLE, so an unset
        // visibility shows the view.
        isBalanceOfVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isBalanceOfVisibility = 0;
      } 
      if ((flags & 0x6000000004L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.orderSnText : null;
        updateRegistration(2, field);
        orderNum = field != null ? field.get() : null;
      } else {
        orderNum = null;
      } 
      if ((flags & 0x6000000008L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.cardOriginalAmountText : null;
        updateRegistration(3, field);
        cyclingOld = field != null ? field.get() : null;
      } else {
        cyclingOld = null;
      } 
      if ((flags & 0x6000000010L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.durationText : null;
        updateRegistration(4, field);
        duration = field != null ? field.get() : null;
      } else {
        duration = null;
      } 
      if ((flags & 0x6000000020L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.frugalTimeText : null;
        updateRegistration(5, field);
        reductionStr1 = field != null ? field.get() : null;
      } else {
        reductionStr1 = null;
      } 
      // Commands have no observable slot. They are picked up only on a new view model or a full
      // rebind, never on a field change.
      if ((flags & 0x6000000000L) != 0L && traceViewModel != null) {
        deductOnClick = traceViewModel.bicycleCardProtocolCommand;
        payLayoutOnClick = traceViewModel.bicycleCardCommand;
        payConfirmOnClick = traceViewModel.payCommand;
        rechargeOnClick = traceViewModel.rechargeProtocolCommand;
        replyViewOnClick = traceViewModel.toggleAgreementCommand;
        dispatchOnClick = traceViewModel.appealCommand;
        // payCommand is read twice: payConfirmOnClick and payOnClick hold the same command.
        payOnClick = traceViewModel.payCommand;
        replyViewCommand = traceViewModel.agreementViewCommand;
      } else {
        replyViewCommand = null;
        rechargeOnClick = null;
        deductOnClick = null;
        payLayoutOnClick = null;
        payConfirmOnClick = null;
        replyViewOnClick = null;
        dispatchOnClick = null;
        payOnClick = null;
      } 
      if ((flags & 0x6000000040L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.ridingAmountText : null;
        updateRegistration(6, field);
        moneyPay = field != null ? field.get() : null;
      } else {
        moneyPay = null;
      } 
      // The list and its item binding are read together because the adapter call needs both.
      if (listDirty) {
        if (traceViewModel != null) {
          observableList = traceViewModel.rechargeItems;
          itemBinding = traceViewModel.rechargeItemBinding;
        } else {
          observableList = null;
          itemBinding = null;
        } 
        // Only the list is observed. A different rechargeItemBinding is seen only on the next pass
        // where listDirty is set.
        updateRegistration(7, observableList);
      } else {
        observableList = null;
        itemBinding = null;
      } 
      if ((flags & 0x6000000100L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.couponVisibility : null;
        updateRegistration(8, field);
        isCouponsVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isCouponsVisibility = 0;
      } 
      if ((flags & 0x6000000200L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.bicycleCardVisibility : null;
        updateRegistration(9, field);
        isRideCardVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isRideCardVisibility = 0;
      } 
      if ((flags & 0x6000000400L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.cardRecommendVisibility : null;
        updateRegistration(10, field);
        isCyclingVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isCyclingVisibility = 0;
      } 
      if ((flags & 0x6000000800L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.bicycleCardText : null;
        updateRegistration(11, field);
        bicycleCard = field != null ? field.get() : null;
      } else {
        bicycleCard = null;
      } 
      if ((flags & 0x6000001000L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.rideEndVisibility : null;
        updateRegistration(12, field);
        isPayVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isPayVisibility = 0;
      } 
      if ((flags & 0x6000002000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.startTimeText : null;
        updateRegistration(13, field);
        startTime = field != null ? field.get() : null;
      } else {
        startTime = null;
      } 
      if ((flags & 0x6000004000L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.helmetVisibility : null;
        updateRegistration(14, field);
        isHelmetFeeVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isHelmetFeeVisibility = 0;
      } 
      if ((flags & 0x6000008000L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.deductVisibility : null;
        updateRegistration(15, field);
        isDeductVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isDeductVisibility = 0;
      } 
      if ((flags & 0x6000010000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.payAmountText : null;
        updateRegistration(16, field);
        payNum = field != null ? field.get() : null;
      } else {
        payNum = null;
      } 
      if ((flags & 0x6000020000L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.balancePayVisibility : null;
        updateRegistration(17, field);
        isBalanceVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isBalanceVisibility = 0;
      } 
      if ((flags & 0x6000040000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.cardRuleNameText : null;
        updateRegistration(18, field);
        cyclingTitle = field != null ? field.get() : null;
      } else {
        cyclingTitle = null;
      } 
      if ((flags & 0x6000080000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.endTimeText : null;
        updateRegistration(19, field);
        endTime = field != null ? field.get() : null;
      } else {
        endTime = null;
      } 
      if ((flags & 0x6000100000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.tipText : null;
        updateRegistration(20, field);
        payStr = field != null ? field.get() : null;
      } else {
        payStr = null;
      } 
      if ((flags & 0x6000200000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.bicycleSnText : null;
        updateRegistration(21, field);
        carNum = field != null ? field.get() : null;
      } else {
        carNum = null;
      } 
      if ((flags & 0x6000400000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.cardSummaryText : null;
        updateRegistration(22, field);
        cyclingMoneyStr = field != null ? field.get() : null;
      } else {
        cyclingMoneyStr = null;
      } 
      if ((flags & 0x6000800000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.totalAmountText : null;
        updateRegistration(23, field);
        allPay = field != null ? field.get() : null;
      } else {
        allPay = null;
      } 
      if ((flags & 0x6001000000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.remainAmount : null;
        updateRegistration(24, field);
        rechargeStr = field != null ? field.get() : null;
      } else {
        rechargeStr = null;
      } 
      if ((flags & 0x6002000000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.deductText : null;
        updateRegistration(25, field);
        allDeduct = field != null ? field.get() : null;
      } else {
        allDeduct = null;
      } 
      if ((flags & 0x6004000000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.helmetAmountText : null;
        updateRegistration(26, field);
        helmet = field != null ? field.get() : null;
      } else {
        helmet = null;
      } 
      if ((flags & 0x6008000000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.settlementTimeText : null;
        updateRegistration(27, field);
        runTime = field != null ? field.get() : null;
      } else {
        runTime = null;
      } 
      if ((flags & 0x6010000000L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.completedVisibility : null;
        updateRegistration(28, field);
        isPayPageVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isPayPageVisibility = 0;
      } 
      if ((flags & 0x6020000000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.cardCashAmountText : null;
        updateRegistration(29, field);
        cyclingPay = field != null ? field.get() : null;
      } else {
        cyclingPay = null;
      } 
      if ((flags & 0x6040000000L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.moveAmountVisibility : null;
        updateRegistration(30, field);
        isDispatchVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isDispatchVisibility = 0;
      } 
      if ((flags & 0x6080000000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.cardRemarksText : null;
        updateRegistration(31, field);
        cyclingDec = field != null ? field.get() : null;
      } else {
        cyclingDec = null;
      } 
      if ((flags & 0x6100000000L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.frugalVisibility : null;
        updateRegistration(32, field);
        isReduction1Visibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isReduction1Visibility = 0;
      } 
      if ((flags & 0x6200000000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.frugalAmountText : null;
        updateRegistration(33, field);
        reductionValueStr1 = field != null ? field.get() : null;
      } else {
        reductionValueStr1 = null;
      } 
      if ((flags & 0x6400000000L) != 0L) {
        ObservableField<Integer> field = traceViewModel != null ? traceViewModel.rechargeListVisibility : null;
        updateRegistration(34, field);
        isPayRechargeVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
      } else {
        isPayRechargeVisibility = 0;
      } 
      if ((flags & 0x6800000000L) != 0L) {
        ObservableField<String> field = traceViewModel != null ? traceViewModel.couponText : null;
        updateRegistration(35, field);
        deduction = field != null ? field.get() : null;
      } else {
        deduction = null;
      } 
    } else {
      // Nothing was pending, so every value is null or 0. The write guards below then all fail, so
      // none of these values reach a view.
      dispatchOnClick = null;
      payOnClick = null;
      rechargeOnClick = null;
      replyViewCommand = null;
      replyViewOnClick = null;
      isReduction1Visibility = 0;
      isDispatchVisibility = 0;
      payConfirmOnClick = null;
      isPayPageVisibility = 0;
      isDeductVisibility = 0;
      carNum = null;
      deductOnClick = null;
      payLayoutOnClick = null;
      itemBinding = null;
      observableList = null;
      reductionStr1 = null;
      reductionValueStr1 = null;
      isCouponsVisibility = 0;
      isRideCardVisibility = 0;
      bicycleCard = null;
      startTime = null;
      isHelmetFeeVisibility = 0;
      helmet = null;
      allDeduct = null;
      orderNum = null;
      cyclingMoneyStr = null;
      payStr = null;
      isPayRechargeVisibility = 0;
      rechargeStr = null;
      isBalanceVisibility = 0;
      endTime = null;
      isBalanceOfVisibility = 0;
      allPay = null;
      payNum = null;
      deduction = null;
      cyclingDec = null;
      cyclingOld = null;
      cyclingPay = null;
      cyclingTitle = null;
      moneyPay = null;
      isPayVisibility = 0;
      dispatch = null;
      runTime = null;
      duration = null;
      isCyclingVisibility = 0;
    } 
    // Same mask as the command read. All ten click bindings are replaced together, and with a null
    // view model each gets a null command.
    if ((flags & 0x6000000000L) != 0L) {
      ViewAdapter.onClickCommand(this.payLayout, payLayoutOnClick, false);
      ViewAdapter.onClickCommand(this.deductButtonLayout, deductOnClick, false);
      ViewAdapter.onClickCommand(this.dispatchButton, dispatchOnClick, false);
      ViewAdapter.onClickCommand(this.payButton, payOnClick, false);
      // confirmButton reuses payOnClick, and payConfirmOnClick also comes from payCommand, so
      // three views trigger one command.
      ViewAdapter.onClickCommand(this.confirmButton, payOnClick, false);
      ViewAdapter.onClickCommand(this.rechargeButton, rechargeOnClick, false);
      // replyView gets two bindings: replyCurrentView receives agreementViewCommand, typed on
      // TextView, and the next line attaches toggleAgreementCommand as its click.
      ViewAdapter.replyCurrentView(this.replyView, replyViewCommand);
      ViewAdapter.onClickCommand(this.replyView, replyViewOnClick, false);
      // payText and payLayout both run bicycleCardCommand.
      ViewAdapter.onClickCommand(this.payText, payLayoutOnClick, false);
      ViewAdapter.onClickCommand(this.payConfirmButton, payConfirmOnClick, false);
    } 
    // Each write below uses the same mask as the read that produced its value. A local left null
    // or 0 because its read was skipped is never written to a view.
    if ((flags & 0x6010000000L) != 0L)
      this.payPageLayout.setVisibility(isPayPageVisibility); 
    if ((flags & 0x6000008000L) != 0L)
      this.deductLayout.setVisibility(isDeductVisibility); 
    if ((flags & 0x6000200000L) != 0L)
      TextViewBindingAdapter.setText(this.carNumText, carNum); 
    if ((flags & 0x6040000000L) != 0L)
      this.dispatchLayout.setVisibility(isDispatchVisibility); 
    if ((flags & 0x6100000000L) != 0L)
      this.reduction1Layout.setVisibility(isReduction1Visibility); 
    if ((flags & 0x6000000020L) != 0L)
      TextViewBindingAdapter.setText(this.reductionText1, reductionStr1); 
    if ((flags & 0x6200000000L) != 0L)
      TextViewBindingAdapter.setText(this.reductionValueText1, reductionValueStr1); 
    if ((flags & 0x6000000100L) != 0L)
      this.couponsLayout.setVisibility(isCouponsVisibility); 
    if ((flags & 0x6000000200L) != 0L)
      this.rideCardLayout.setVisibility(isRideCardVisibility); 
    if ((flags & 0x6000000800L) != 0L)
      TextViewBindingAdapter.setText(this.bicycleCardText, bicycleCard); 
    // helmetText is given startTimeText's value, read under bit 13.
    if ((flags & 0x6000002000L) != 0L)
      TextViewBindingAdapter.setText(this.helmetText, startTime); 
    if ((flags & 0x6000004000L) != 0L)
      this.helmetFeeLayout.setVisibility(isHelmetFeeVisibility); 
    // allPayText is given helmetAmountText's value, read under bit 26.
    if ((flags & 0x6004000000L) != 0L)
      TextViewBindingAdapter.setText(this.allPayText, helmet); 
    if ((flags & 0x6002000000L) != 0L)
      TextViewBindingAdapter.setText(this.allDeductText, allDeduct); 
    // One read under bit 2 feeds two views, so both always show the same order string.
    if ((flags & 0x6000000004L) != 0L) {
      TextViewBindingAdapter.setText(this.orderNumText, orderNum);
      TextViewBindingAdapter.setText(this.orderNumValueText, orderNum);
    } 
    if ((flags & 0x6000400000L) != 0L)
      TextViewBindingAdapter.setText(this.cyclingMoneyText, cyclingMoneyStr); 
    // tipText sets payButton's label; its click was bound in the command block above.
    if ((flags & 0x6000100000L) != 0L)
      TextViewBindingAdapter.setText(this.payButton, payStr); 
    if ((flags & 0x6400000000L) != 0L)
      this.payRechargeGroup.setVisibility(isPayRechargeVisibility); 
    if ((flags & 0x6001000000L) != 0L)
      TextViewBindingAdapter.setText(this.rechargeText, rechargeStr); 
    // The adapter, the item binding and the list are applied together. The remaining optional
    // arguments are passed as null.
    if (listDirty)
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, itemAdapter, null, null, null); 
    if ((flags & 0x6000020000L) != 0L)
      this.balanceLayout.setVisibility(isBalanceVisibility); 
    if ((flags & 0x6000080000L) != 0L)
      TextViewBindingAdapter.setText(this.endTimeText, endTime); 
    // cyclingTitleText is a LinearLayout whose visibility comes from extraVisibility (bit 1).
    if ((flags & 0x6000000002L) != 0L)
      this.cyclingTitleText.setVisibility(isBalanceOfVisibility); 
    if ((flags & 0x6000800000L) != 0L)
      TextViewBindingAdapter.setText(this.allPayValueText, allPay); 
    if ((flags & 0x6000010000L) != 0L)
      TextViewBindingAdapter.setText(this.payNumText, payNum); 
    if ((flags & 0x6800000000L) != 0L)
      TextViewBindingAdapter.setText(this.deductionText, deduction); 
    if ((flags & 0x6080000000L) != 0L)
      TextViewBindingAdapter.setText(this.cyclingDecText, cyclingDec); 
    if ((flags & 0x6000000008L) != 0L)
      TextViewBindingAdapter.setText(this.cyclingOldText, cyclingOld); 
    if ((flags & 0x6020000000L) != 0L)
      TextViewBindingAdapter.setText(this.cyclingPayText, cyclingPay); 
    if ((flags & 0x6000040000L) != 0L)
      TextViewBindingAdapter.setText(this.cyclingTitleValueText, cyclingTitle); 
    if ((flags & 0x6000000040L) != 0L)
      TextViewBindingAdapter.setText(this.moneyPayText, moneyPay); 
    // payConfirmButton's visibility follows rideEndVisibility (bit 12), independently of the
    // payPageLayout visibility set from bit 28.
    if ((flags & 0x6000001000L) != 0L)
      this.payConfirmButton.setVisibility(isPayVisibility); 
    if ((flags & 0x6000000001L) != 0L)
      TextViewBindingAdapter.setText(this.dispatchText, dispatch); 
    if ((flags & 0x6008000000L) != 0L)
      TextViewBindingAdapter.setText(this.runTimeText, runTime); 
    if ((flags & 0x6000000010L) != 0L)
      TextViewBindingAdapter.setText(this.durationText, duration); 
    // cyclingLayout's visibility comes from cardRecommendVisibility (bit 10), the last of the 36
    // slots written in this pass.
    if ((flags & 0x6000000400L) != 0L)
      this.cyclingLayout.setVisibility(isCyclingVisibility); 
  }
}
