/*
 * Connects a TraceViewModel's observable fields and click commands to the views of one layout, so
 * each view's text, visibility, top drawable or click handler follows the model. The constructors
 * find the views by slot, clear their tags and mark everything dirty. mDirtyFlags is the shared
 * state, and changes to it are made under a lock on this binding. Field listeners and setViewModel
 * record what changed as bits in it. A later executeBindings pass takes and clears those bits,
 * re-reads only the matching model fields, re-registers their listeners and writes the values into
 * the views. Until a view model is set through setViewModel or setVariable, text bindings receive
 * null and visibilities resolve to 0.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.trace.TraceViewModel;
import com.youth.banner.Banner;

public class TraceBinding2 extends BaseTraceBinding  {

    /**
     * No included layouts are declared, so mapBindings builds no nested bindings and fills slots
     * only from tagged views and the ids in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array. Only the
     * banner and its placeholder are listed here; every other view is found through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 38 must match the index the constructor casts to Banner, and it must stay below the
        // 40 slots passed to mapBindings; slot 39 is the banner's placeholder.
        sViewsWithIds.put(com.milevio.user.R.id.banner, 38);
        sViewsWithIds.put(com.milevio.user.R.id.bannerPlaceholder, 39);
    }

    public final TextView bicycleCardText;
    public final LinearLayout couponsLayout;
    public final LinearLayout balanceOf1Layout;
    /**
     * This view has no text binding of its own; it only receives the same faultCommand click
     * handler that payStrText gets.
     */
    public final TextView payEntryText;
    public final TextView startTimeHintText;
    public final LinearLayout reductionLayout;
    public final LinearLayout dispatchLayout;
    public final TextView helmetText;
    public final LinearLayout helmetFeeLayout;
    public final LinearLayout cyclingMoneyLayout;
    public final TextView reductionValueText;
    public final TextView carNumHintText;
    public final TextView reductionStrText;
    /**
     * The three icon views are paired in order with commentIcon1 to commentIcon3 for their top
     * drawable. For clicks, icon 1 gets satisfactionCommand0, icon 2 satisfactionCommand1 and icon
     * 3 satisfactionCommand2.
     */
    public final TextView selectIcon1View;
    public final TextView selectIcon2View;
    public final TextView selectIcon3View;
    /**
     * The only RelativeLayout slot. Only its visibility is bound, from rechargeVisibility, while
     * payTimeText inside the row carries the settlement time.
     */
    public final RelativeLayout payTimeLayout;
    public final LinearLayout rideCardLayout;
    public final TextView carNumText;
    public final TextView endTimeText;
    public final TextView cyclingMoneyStrText;
    public final TextView payStrText;
    public final TextView startTimeText;
    public final TextView payTimeText;
    public final TextView endTimeHintText;
    /**
     * Bits 0 to 30 mark the observable with that local field id as changed. Bit 31 (0x80000000)
     * marks a new view model and bit 32 (0x100000000) marks a full rebind, so 0x1ffffffff covers
     * all 33 bits in use. The constructor's invalidateAll call overwrites the -1 starting value
     * before any pass reads it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Entry point when binding to an already inflated root view. mapBindings walks the view tree
     * once and fills the slot array that the second constructor unpacks.
     */
    public TraceBinding2(DataBindingComponent bindingComponent, View root) {
        // 40 is the total number of slots, indices 0 to 39. Adding a view to the layout means
        // raising this count and the slot indices below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below must match the real type of the view at that slot, or construction fails
     * with a ClassCastException. The 31 handed to the base class is the number of observable local
     * field ids, matching cases 0 to 30 in onFieldChange. The banner in slot 38 and the
     * placeholder in slot 39 are passed on but never bound in this class.
     */
    public TraceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 31
            , (Banner) bindings[38]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[36]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[35]
            , (TextView) bindings[28]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[31]
            , (View) bindings[39]
            );
        // The tags only let mapBindings find views, so they are cleared on views owned by the base
        // class as well as on those stored here. Slots 38 and 39 are found by id rather than by
        // tag and are not touched.
        this.topActionText.setTag(null);
        this.contentLayout.setTag(null);
        // Each view is stored before its tag is cleared, because setTag is called through the
        // field just assigned.
        this.dispatchLayout = (LinearLayout) bindings[10];
        this.dispatchLayout.setTag(null);
        this.helmetFeeLayout = (LinearLayout) bindings[12];
        this.helmetFeeLayout.setTag(null);
        this.helmetText = (TextView) bindings[13];
        this.helmetText.setTag(null);
        this.reductionLayout = (LinearLayout) bindings[14];
        this.reductionLayout.setTag(null);
        this.reductionStrText = (TextView) bindings[15];
        this.reductionStrText.setTag(null);
        this.reductionValueText = (TextView) bindings[16];
        this.reductionValueText.setTag(null);
        this.couponsLayout = (LinearLayout) bindings[17];
        this.couponsLayout.setTag(null);
        this.rideCardLayout = (LinearLayout) bindings[19];
        this.rideCardLayout.setTag(null);
        this.bicycleCardText = (TextView) bindings[20];
        this.bicycleCardText.setTag(null);
        this.balanceOf1Layout = (LinearLayout) bindings[21];
        this.balanceOf1Layout.setTag(null);
        this.carNumText = (TextView) bindings[23];
        this.carNumText.setTag(null);
        this.startTimeText = (TextView) bindings[24];
        this.startTimeText.setTag(null);
        this.endTimeText = (TextView) bindings[25];
        this.endTimeText.setTag(null);
        this.payTimeLayout = (RelativeLayout) bindings[26];
        this.payTimeLayout.setTag(null);
        this.payTimeText = (TextView) bindings[27];
        this.payTimeText.setTag(null);
        this.cyclingMoneyLayout = (LinearLayout) bindings[29];
        this.cyclingMoneyLayout.setTag(null);
        this.payEntryText = (TextView) bindings[3];
        this.payEntryText.setTag(null);
        this.cyclingMoneyStrText = (TextView) bindings[30];
        this.cyclingMoneyStrText.setTag(null);
        this.selectIcon1View = (TextView) bindings[32];
        this.selectIcon1View.setTag(null);
        this.selectIcon2View = (TextView) bindings[33];
        this.selectIcon2View.setTag(null);
        this.selectIcon3View = (TextView) bindings[34];
        this.selectIcon3View.setTag(null);
        this.payStrText = (TextView) bindings[37];
        this.payStrText.setTag(null);
        this.startTimeHintText = (TextView) bindings[4];
        this.startTimeHintText.setTag(null);
        this.carNumHintText = (TextView) bindings[5];
        this.carNumHintText.setTag(null);
        this.endTimeHintText = (TextView) bindings[6];
        this.endTimeHintText.setTag(null);
        // The remaining views held by the base class are cleared after this class's own views;
        // this ordering has no effect on the result.
        this.bottomActionText.setTag(null);
        this.carNumView.setTag(null);
        this.payNumText.setTag(null);
        this.deductionText.setTag(null);
        this.moneyPay1Text.setTag(null);
        this.payView.setTag(null);
        this.orderNumText.setTag(null);
        this.dispatchText.setTag(null);
        this.runTimeText.setTag(null);
        this.durationText.setTag(null);
        this.allowCommentLayout.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets bit 32 and schedules the first pass, so the views get their initial values without
        // waiting for a model change.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 0, which holds moveAmountText, and feeds
     * dispatchText. Only fieldId 0 marks bit 0x1; it is the whole-value change an ObservableField
     * reports from set. Any other id returns false, so no rebind is requested. The OR keeps bits
     * that other changes set before the next pass.
     */
    private boolean onChangeViewModelDispatch(ObservableField<String> ViewModelDispatch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 sets bit 0x2 (1 << 1). The next pass then re-reads orderSnText and writes it
     * to orderNumText.
     */
    private boolean onChangeViewModelOrderNum(ObservableField<String> ViewModelOrderNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 sets bit 0x4 (1 << 2), which gates only the visibility of allowCommentLayout,
     * taken from commentVisibility.
     */
    private boolean onChangeViewModelIsAllowComment(ObservableField<Integer> ViewModelIsAllowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 3 sets bit 0x8 (1 << 3). The next pass re-reads durationText for the
     * durationText view; slot 25 holds the same model field for runTimeText.
     */
    private boolean onChangeViewModelDuration(ObservableField<String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 4 sets bit 0x10 (1 << 4), which re-reads couponVisibility and applies it to
     * couponsLayout.
     */
    private boolean onChangeViewModelIsCoupons(ObservableField<Integer> ViewModelIsCoupons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 5 sets bit 0x20 (1 << 5), which re-reads bicycleCardVisibility and applies it to
     * rideCardLayout.
     */
    private boolean onChangeViewModelIsRideCard(ObservableField<Integer> ViewModelIsRideCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 6 sets bit 0x40 (1 << 6), which re-reads bicycleCardText and writes it to the
     * view of the same name.
     */
    private boolean onChangeViewModelBicycleCard(ObservableField<String> ViewModelBicycleCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 7 sets bit 0x80 (1 << 7), which re-reads rideEndVisibility and applies it to
     * payView. The text of payView is gated separately by bit 0x200000.
     */
    private boolean onChangeViewModelIsPay(ObservableField<Integer> ViewModelIsPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 8 sets bit 0x100 (1 << 8). The start time then goes to two views, startTimeText
     * and startTimeHintText.
     */
    private boolean onChangeViewModelStartTime(ObservableField<String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 9 sets bit 0x200 (1 << 9), which re-reads helmetVisibility and applies it to
     * helmetFeeLayout.
     */
    private boolean onChangeViewModelIsHelmetFee(ObservableField<Integer> ViewModelIsHelmetFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 10 sets bit 0x400 (1 << 10), which re-reads ridingAmountText and writes it to
     * payNumText.
     */
    private boolean onChangeViewModelPayNum(ObservableField<String> ViewModelPayNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 11 sets bit 0x800 (1 << 11), which re-reads cardSummaryVisibility and applies it
     * to cyclingMoneyLayout.
     */
    private boolean onChangeViewModelIsCyclingMoney(ObservableField<Integer> ViewModelIsCyclingMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 12 sets bit 0x1000 (1 << 12), which re-reads frugalAmountTip and writes it to
     * reductionValueText.
     */
    private boolean onChangeViewModelReductionValueStr(ObservableField<String> ViewModelReductionValueStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 13 sets bit 0x2000 (1 << 13), which re-reads balancePayText and writes it to
     * moneyPay1Text.
     */
    private boolean onChangeViewModelMoneyPay1(ObservableField<String> ViewModelMoneyPay1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 14 sets bit 0x4000 (1 << 14). The end time then goes to endTimeText and
     * endTimeHintText.
     */
    private boolean onChangeViewModelEndTime(ObservableField<String> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 15 sets bit 0x8000 (1 << 15), which re-reads commentIcon1 and sets it as the top
     * drawable of selectIcon1View.
     */
    private boolean onChangeViewModelSelectDrawable1(ObservableField<Drawable> ViewModelSelectDrawable1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 16 sets bit 0x10000 (1 << 16), which re-reads extraText and writes it to
     * payStrText.
     */
    private boolean onChangeViewModelPayStr(ObservableField<String> ViewModelPayStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 17 sets bit 0x20000 (1 << 17), which re-reads frugalAmountVisibility and applies
     * it to reductionLayout.
     */
    private boolean onChangeViewModelIsReduction(ObservableField<Integer> ViewModelIsReduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 18 sets bit 0x40000 (1 << 18). The one value read from bicycleSnText is then
     * written to three views: carNumText, carNumHintText and carNumView.
     */
    private boolean onChangeViewModelCarNum(ObservableField<String> ViewModelCarNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 19 sets bit 0x80000 (1 << 19), which re-reads frugalTimeTip and writes it to
     * reductionStrText.
     */
    private boolean onChangeViewModelReductionStr(ObservableField<String> ViewModelReductionStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 20 sets bit 0x100000 (1 << 20), which re-reads cardSummaryText and writes it to
     * cyclingMoneyStrText.
     */
    private boolean onChangeViewModelCyclingMoneyStr(ObservableField<String> ViewModelCyclingMoneyStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 21 sets bit 0x200000 (1 << 21), which re-reads payAmountText and writes it as
     * the text of payView.
     */
    private boolean onChangeViewModelIsPayStr(ObservableField<String> ViewModelIsPayStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 22 sets bit 0x400000 (1 << 22), which re-reads helmetAmountText and writes it to
     * helmetText.
     */
    private boolean onChangeViewModelHelmet(ObservableField<String> ViewModelHelmet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 23 sets bit 0x800000 (1 << 23), which re-reads balancePayVisibility and applies
     * it to balanceOf1Layout.
     */
    private boolean onChangeViewModelIsBalanceOf1(ObservableField<Integer> ViewModelIsBalanceOf1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 24 sets bit 0x1000000 (1 << 24), which re-reads commentIcon2 and sets it as the
     * top drawable of selectIcon2View.
     */
    private boolean onChangeViewModelSelectDrawable2(ObservableField<Drawable> ViewModelSelectDrawable2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 25 sets bit 0x2000000 (1 << 25). The next pass re-reads durationText, the same
     * model field as slot 3, and writes it to runTimeText.
     */
    private boolean onChangeViewModelRunTime(ObservableField<String> ViewModelRunTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 26 sets bit 0x4000000 (1 << 26), which re-reads moveAmountVisibility and applies
     * it to dispatchLayout.
     */
    private boolean onChangeViewModelIsDispatch(ObservableField<Integer> ViewModelIsDispatch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 27 sets bit 0x8000000 (1 << 27), which re-reads rechargeVisibility and applies
     * it to payTimeLayout.
     */
    private boolean onChangeViewModelIsPayTime(ObservableField<Integer> ViewModelIsPayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 28 sets bit 0x10000000 (1 << 28), which re-reads settlementTimeText and writes
     * it to payTimeText.
     */
    private boolean onChangeViewModelPayTime(ObservableField<String> ViewModelPayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 29 sets bit 0x20000000 (1 << 29), which re-reads commentIcon3 and sets it as the
     * top drawable of selectIcon3View.
     */
    private boolean onChangeViewModelSelectDrawable3(ObservableField<Drawable> ViewModelSelectDrawable3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 30 sets bit 0x40000000 (1 << 30), the highest field bit, which re-reads
     * deductText and writes it to deductionText. Bit 31 belongs to the view model and must not be
     * reused for a field.
     */
    private boolean onChangeViewModelDeduction(ObservableField<String> ViewModelDeduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change from the observable registered under localFieldId to its handler. Each
     * unchecked cast relies on updateRegistration having put an ObservableField of the matching
     * value type into that slot. A true result asks the base class for a rebind, and ids outside 0
     * to 30 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDispatch((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderNum((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAllowComment((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDuration((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCoupons((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRideCard((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBicycleCard((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsPay((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelStartTime((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsHelmetFee((ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelPayNum((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsCyclingMoney((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelReductionValueStr((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelMoneyPay1((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelEndTime((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelSelectDrawable1((ObservableField<Drawable>) object, fieldId);
            case 16 :
                return onChangeViewModelPayStr((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelIsReduction((ObservableField<Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelCarNum((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelReductionStr((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeViewModelCyclingMoneyStr((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeViewModelIsPayStr((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeViewModelHelmet((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeViewModelIsBalanceOf1((ObservableField<Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelSelectDrawable2((ObservableField<Drawable>) object, fieldId);
            case 25 :
                return onChangeViewModelRunTime((ObservableField<String>) object, fieldId);
            case 26 :
                return onChangeViewModelIsDispatch((ObservableField<Integer>) object, fieldId);
            case 27 :
                return onChangeViewModelIsPayTime((ObservableField<Integer>) object, fieldId);
            case 28 :
                return onChangeViewModelPayTime((ObservableField<String>) object, fieldId);
            case 29 :
                return onChangeViewModelSelectDrawable3((ObservableField<Drawable>) object, fieldId);
            case 30 :
                return onChangeViewModelDeduction((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind. It re-reads only what the dirty bits select,
     * then writes each computed value to its views behind the same mask used to compute it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A change reported during this
        // pass then sets fresh bits and schedules another pass, instead of being wiped by a late
        // reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means the whole pass works against one view model, even if
        // setViewModel replaces it meanwhile.
        TraceViewModel ViewModel = mViewModel;
        // Each local stays null or 0 unless its read block runs. Every write-back at the end
        // checks the same mask as its read block, so a local that was not computed is never
        // written to a view.
        BindingCommand ViewModelSelectCommand1 = null;
        BindingCommand ViewModelSelectCommand2 = null;
        BindingCommand ViewModelSelectCommand3 = null;
        BindingCommand ViewModelCyclingMoneyCommand = null;
        BindingCommand ViewModelActionCommand = null;
        BindingCommand ViewModelPayCommand = null;
        BindingCommand ViewModelPayStrCommand = null;
        ObservableField<String> ViewModelDispatch = null;
        String ViewModelDispatchGet = null;
        ObservableField<String> ViewModelOrderNum = null;
        String ViewModelOrderNumGet = null;
        ObservableField<Integer> ViewModelIsAllowComment = null;
        Integer ViewModelIsAllowCommentGet = null;
        int ViewModelIsAllowCommentVisibility = 0;
        ObservableField<String> ViewModelDuration = null;
        String ViewModelDurationGet = null;
        ObservableField<Integer> ViewModelIsCoupons = null;
        Integer ViewModelIsCouponsGet = null;
        int ViewModelIsCouponsVisibility = 0;
        ObservableField<Integer> ViewModelIsRideCard = null;
        Integer ViewModelIsRideCardGet = null;
        int ViewModelIsRideCardVisibility = 0;
        ObservableField<String> ViewModelBicycleCard = null;
        String ViewModelBicycleCardGet = null;
        ObservableField<Integer> ViewModelIsPay = null;
        Integer ViewModelIsPayGet = null;
        int ViewModelIsPayVisibility = 0;
        ObservableField<String> ViewModelStartTime = null;
        String ViewModelStartTimeGet = null;
        ObservableField<Integer> ViewModelIsHelmetFee = null;
        Integer ViewModelIsHelmetFeeGet = null;
        int ViewModelIsHelmetFeeVisibility = 0;
        ObservableField<String> ViewModelPayNum = null;
        String ViewModelPayNumGet = null;
        ObservableField<Integer> ViewModelIsCyclingMoney = null;
        Integer ViewModelIsCyclingMoneyGet = null;
        int ViewModelIsCyclingMoneyVisibility = 0;
        ObservableField<String> ViewModelReductionValueStr = null;
        String ViewModelReductionValueStrGet = null;
        ObservableField<String> ViewModelMoneyPay1 = null;
        String ViewModelMoneyPay1Get = null;
        ObservableField<String> ViewModelEndTime = null;
        String ViewModelEndTimeGet = null;
        ObservableField<Drawable> ViewModelSelectDrawable1 = null;
        Drawable ViewModelSelectDrawable1Get = null;
        ObservableField<String> ViewModelPayStr = null;
        String ViewModelPayStrGet = null;
        ObservableField<Integer> ViewModelIsReduction = null;
        Integer ViewModelIsReductionGet = null;
        int ViewModelIsReductionVisibility = 0;
        ObservableField<String> ViewModelCarNum = null;
        String ViewModelCarNumGet = null;
        ObservableField<String> ViewModelReductionStr = null;
        String ViewModelReductionStrGet = null;
        ObservableField<String> ViewModelCyclingMoneyStr = null;
        String ViewModelCyclingMoneyStrGet = null;
        ObservableField<String> ViewModelIsPayStr = null;
        String ViewModelIsPayStrGet = null;
        ObservableField<String> ViewModelHelmet = null;
        String ViewModelHelmetGet = null;
        ObservableField<Integer> ViewModelIsBalanceOf1 = null;
        Integer ViewModelIsBalanceOf1Get = null;
        int ViewModelIsBalanceOf1Visibility = 0;
        ObservableField<Drawable> ViewModelSelectDrawable2 = null;
        Drawable ViewModelSelectDrawable2Get = null;
        ObservableField<String> ViewModelRunTime = null;
        String ViewModelRunTimeGet = null;
        ObservableField<Integer> ViewModelIsDispatch = null;
        Integer ViewModelIsDispatchGet = null;
        int ViewModelIsDispatchVisibility = 0;
        ObservableField<Integer> ViewModelIsPayTime = null;
        Integer ViewModelIsPayTimeGet = null;
        int ViewModelIsPayTimeVisibility = 0;
        ObservableField<String> ViewModelPayTime = null;
        String ViewModelPayTimeGet = null;
        ObservableField<Drawable> ViewModelSelectDrawable3 = null;
        Drawable ViewModelSelectDrawable3Get = null;
        ObservableField<String> ViewModelDeduction = null;
        String ViewModelDeductionGet = null;

        // 0x1ffffffff covers bits 0 to 32, every bit this class uses, so nothing is read when the
        // snapshot is empty.
        if ((dirtyFlags & 0x1ffffffffL) != 0) {

            // Commands are read only when bit 31 or bit 32 is set, because they are plain fields
            // with no listener. A new view model or a full rebind is the only way they change.
            // With a null view model they stay null.
            if ((dirtyFlags & 0x180000000L) != 0 && ViewModel != null) {
                // read the click commands of ViewModel
                ViewModelSelectCommand2 = ViewModel.satisfactionCommand1;
                ViewModelSelectCommand1 = ViewModel.satisfactionCommand0;
                ViewModelCyclingMoneyCommand = ViewModel.bicycleCardCommand;
                ViewModelActionCommand = ViewModel.appealCommand;
                ViewModelPayCommand = ViewModel.payCommand;
                ViewModelPayStrCommand = ViewModel.faultCommand;
                ViewModelSelectCommand3 = ViewModel.satisfactionCommand2;
            }
            // 0x180000001 is bit 0 plus bits 31 and 32, so the block runs for a change in this
            // field, a new view model or a full rebind. For example, a snapshot of 0x80000000
            // alone still matches. Every block below has the same shape with its own low bit.
            if ((dirtyFlags & 0x180000001L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.moveAmountText
                    ViewModelDispatch = ViewModel.moveAmountText;
                }
                // Called even when the field is null, so slot 0 always follows whatever the
                // current view model holds. A field from a replaced view model does not keep
                // feeding onFieldChange under this id.
                updateRegistration(0, ViewModelDispatch);

                if (ViewModelDispatch != null) {
                    // read ViewModel.moveAmountText.get()
                    ViewModelDispatchGet = ViewModelDispatch.get();
                }
            }
            if ((dirtyFlags & 0x180000002L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.orderSnText
                    ViewModelOrderNum = ViewModel.orderSnText;
                }
                // Slot 1 is re-pointed before the value is read, so a change arriving from here on
                // is seen by the next pass.
                updateRegistration(1, ViewModelOrderNum);

                if (ViewModelOrderNum != null) {
                    // read ViewModel.orderSnText.get()
                    ViewModelOrderNumGet = ViewModelOrderNum.get();
                }
            }
            if ((dirtyFlags & 0x180000004L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.commentVisibility
                    ViewModelIsAllowComment = ViewModel.commentVisibility;
                }
                updateRegistration(2, ViewModelIsAllowComment);

                if (ViewModelIsAllowComment != null) {
                    // read ViewModel.commentVisibility.get()
                    ViewModelIsAllowCommentGet = ViewModelIsAllowComment.get();
                }
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A missing view
                // model or an unset value therefore leaves allowCommentLayout shown.
                ViewModelIsAllowCommentVisibility = ViewDataBinding.safeUnbox(ViewModelIsAllowCommentGet);
            }
            if ((dirtyFlags & 0x180000008L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.durationText
                    ViewModelDuration = ViewModel.durationText;
                }
                updateRegistration(3, ViewModelDuration);

                if (ViewModelDuration != null) {
                    // read ViewModel.durationText.get()
                    ViewModelDurationGet = ViewModelDuration.get();
                }
            }
            if ((dirtyFlags & 0x180000010L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.couponVisibility
                    ViewModelIsCoupons = ViewModel.couponVisibility;
                }
                updateRegistration(4, ViewModelIsCoupons);

                if (ViewModelIsCoupons != null) {
                    // read ViewModel.couponVisibility.get()
                    ViewModelIsCouponsGet = ViewModelIsCoupons.get();
                }
                // As with the comment row, a null couponVisibility value gives 0, so couponsLayout
                // is shown rather than hidden.
                ViewModelIsCouponsVisibility = ViewDataBinding.safeUnbox(ViewModelIsCouponsGet);
            }
            if ((dirtyFlags & 0x180000020L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.bicycleCardVisibility
                    ViewModelIsRideCard = ViewModel.bicycleCardVisibility;
                }
                updateRegistration(5, ViewModelIsRideCard);

                if (ViewModelIsRideCard != null) {
                    // read ViewModel.bicycleCardVisibility.get()
                    ViewModelIsRideCardGet = ViewModelIsRideCard.get();
                }
                ViewModelIsRideCardVisibility = ViewDataBinding.safeUnbox(ViewModelIsRideCardGet);
            }
            if ((dirtyFlags & 0x180000040L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.bicycleCardText
                    ViewModelBicycleCard = ViewModel.bicycleCardText;
                }
                updateRegistration(6, ViewModelBicycleCard);

                if (ViewModelBicycleCard != null) {
                    // read ViewModel.bicycleCardText.get()
                    ViewModelBicycleCardGet = ViewModelBicycleCard.get();
                }
            }
            if ((dirtyFlags & 0x180000080L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.rideEndVisibility
                    ViewModelIsPay = ViewModel.rideEndVisibility;
                }
                updateRegistration(7, ViewModelIsPay);

                if (ViewModelIsPay != null) {
                    // read ViewModel.rideEndVisibility.get()
                    ViewModelIsPayGet = ViewModelIsPay.get();
                }
                // rideEndVisibility controls whether payView is shown; its text comes from
                // payAmountText in slot 21 under a different bit.
                ViewModelIsPayVisibility = ViewDataBinding.safeUnbox(ViewModelIsPayGet);
            }
            if ((dirtyFlags & 0x180000100L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.startTimeText
                    ViewModelStartTime = ViewModel.startTimeText;
                }
                updateRegistration(8, ViewModelStartTime);

                if (ViewModelStartTime != null) {
                    // read ViewModel.startTimeText.get()
                    ViewModelStartTimeGet = ViewModelStartTime.get();
                }
            }
            if ((dirtyFlags & 0x180000200L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.helmetVisibility
                    ViewModelIsHelmetFee = ViewModel.helmetVisibility;
                }
                updateRegistration(9, ViewModelIsHelmetFee);

                if (ViewModelIsHelmetFee != null) {
                    // read ViewModel.helmetVisibility.get()
                    ViewModelIsHelmetFeeGet = ViewModelIsHelmetFee.get();
                }
                ViewModelIsHelmetFeeVisibility = ViewDataBinding.safeUnbox(ViewModelIsHelmetFeeGet);
            }
            if ((dirtyFlags & 0x180000400L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.ridingAmountText
                    ViewModelPayNum = ViewModel.ridingAmountText;
                }
                updateRegistration(10, ViewModelPayNum);

                if (ViewModelPayNum != null) {
                    // read ViewModel.ridingAmountText.get()
                    ViewModelPayNumGet = ViewModelPayNum.get();
                }
            }
            if ((dirtyFlags & 0x180000800L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.cardSummaryVisibility
                    ViewModelIsCyclingMoney = ViewModel.cardSummaryVisibility;
                }
                updateRegistration(11, ViewModelIsCyclingMoney);

                if (ViewModelIsCyclingMoney != null) {
                    // read ViewModel.cardSummaryVisibility.get()
                    ViewModelIsCyclingMoneyGet = ViewModelIsCyclingMoney.get();
                }
                ViewModelIsCyclingMoneyVisibility = ViewDataBinding.safeUnbox(ViewModelIsCyclingMoneyGet);
            }
            if ((dirtyFlags & 0x180001000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.frugalAmountTip
                    ViewModelReductionValueStr = ViewModel.frugalAmountTip;
                }
                updateRegistration(12, ViewModelReductionValueStr);

                if (ViewModelReductionValueStr != null) {
                    // read ViewModel.frugalAmountTip.get()
                    ViewModelReductionValueStrGet = ViewModelReductionValueStr.get();
                }
            }
            if ((dirtyFlags & 0x180002000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.balancePayText
                    ViewModelMoneyPay1 = ViewModel.balancePayText;
                }
                updateRegistration(13, ViewModelMoneyPay1);

                if (ViewModelMoneyPay1 != null) {
                    // read ViewModel.balancePayText.get()
                    ViewModelMoneyPay1Get = ViewModelMoneyPay1.get();
                }
            }
            if ((dirtyFlags & 0x180004000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.endTimeText
                    ViewModelEndTime = ViewModel.endTimeText;
                }
                updateRegistration(14, ViewModelEndTime);

                if (ViewModelEndTime != null) {
                    // read ViewModel.endTimeText.get()
                    ViewModelEndTimeGet = ViewModelEndTime.get();
                }
            }
            // Drawable fields are passed on without unboxing; a null value reaches setDrawableTop
            // as null.
            if ((dirtyFlags & 0x180008000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.commentIcon1
                    ViewModelSelectDrawable1 = ViewModel.commentIcon1;
                }
                updateRegistration(15, ViewModelSelectDrawable1);

                if (ViewModelSelectDrawable1 != null) {
                    // read ViewModel.commentIcon1.get()
                    ViewModelSelectDrawable1Get = ViewModelSelectDrawable1.get();
                }
            }
            if ((dirtyFlags & 0x180010000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.extraText
                    ViewModelPayStr = ViewModel.extraText;
                }
                updateRegistration(16, ViewModelPayStr);

                if (ViewModelPayStr != null) {
                    // read ViewModel.extraText.get()
                    ViewModelPayStrGet = ViewModelPayStr.get();
                }
            }
            if ((dirtyFlags & 0x180020000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.frugalAmountVisibility
                    ViewModelIsReduction = ViewModel.frugalAmountVisibility;
                }
                updateRegistration(17, ViewModelIsReduction);

                if (ViewModelIsReduction != null) {
                    // read ViewModel.frugalAmountVisibility.get()
                    ViewModelIsReductionGet = ViewModelIsReduction.get();
                }
                ViewModelIsReductionVisibility = ViewDataBinding.safeUnbox(ViewModelIsReductionGet);
            }
            if ((dirtyFlags & 0x180040000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.bicycleSnText
                    ViewModelCarNum = ViewModel.bicycleSnText;
                }
                updateRegistration(18, ViewModelCarNum);

                if (ViewModelCarNum != null) {
                    // read ViewModel.bicycleSnText.get()
                    ViewModelCarNumGet = ViewModelCarNum.get();
                }
            }
            if ((dirtyFlags & 0x180080000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.frugalTimeTip
                    ViewModelReductionStr = ViewModel.frugalTimeTip;
                }
                updateRegistration(19, ViewModelReductionStr);

                if (ViewModelReductionStr != null) {
                    // read ViewModel.frugalTimeTip.get()
                    ViewModelReductionStrGet = ViewModelReductionStr.get();
                }
            }
            if ((dirtyFlags & 0x180100000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.cardSummaryText
                    ViewModelCyclingMoneyStr = ViewModel.cardSummaryText;
                }
                updateRegistration(20, ViewModelCyclingMoneyStr);

                if (ViewModelCyclingMoneyStr != null) {
                    // read ViewModel.cardSummaryText.get()
                    ViewModelCyclingMoneyStrGet = ViewModelCyclingMoneyStr.get();
                }
            }
            if ((dirtyFlags & 0x180200000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.payAmountText
                    ViewModelIsPayStr = ViewModel.payAmountText;
                }
                updateRegistration(21, ViewModelIsPayStr);

                if (ViewModelIsPayStr != null) {
                    // read ViewModel.payAmountText.get()
                    ViewModelIsPayStrGet = ViewModelIsPayStr.get();
                }
            }
            if ((dirtyFlags & 0x180400000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.helmetAmountText
                    ViewModelHelmet = ViewModel.helmetAmountText;
                }
                updateRegistration(22, ViewModelHelmet);

                if (ViewModelHelmet != null) {
                    // read ViewModel.helmetAmountText.get()
                    ViewModelHelmetGet = ViewModelHelmet.get();
                }
            }
            if ((dirtyFlags & 0x180800000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.balancePayVisibility
                    ViewModelIsBalanceOf1 = ViewModel.balancePayVisibility;
                }
                updateRegistration(23, ViewModelIsBalanceOf1);

                if (ViewModelIsBalanceOf1 != null) {
                    // read ViewModel.balancePayVisibility.get()
                    ViewModelIsBalanceOf1Get = ViewModelIsBalanceOf1.get();
                }
                ViewModelIsBalanceOf1Visibility = ViewDataBinding.safeUnbox(ViewModelIsBalanceOf1Get);
            }
            if ((dirtyFlags & 0x181000000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.commentIcon2
                    ViewModelSelectDrawable2 = ViewModel.commentIcon2;
                }
                updateRegistration(24, ViewModelSelectDrawable2);

                if (ViewModelSelectDrawable2 != null) {
                    // read ViewModel.commentIcon2.get()
                    ViewModelSelectDrawable2Get = ViewModelSelectDrawable2.get();
                }
            }
            if ((dirtyFlags & 0x182000000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.durationText
                    ViewModelRunTime = ViewModel.durationText;
                }
                updateRegistration(25, ViewModelRunTime);

                if (ViewModelRunTime != null) {
                    // read ViewModel.durationText.get()
                    ViewModelRunTimeGet = ViewModelRunTime.get();
                }
            }
            if ((dirtyFlags & 0x184000000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.moveAmountVisibility
                    ViewModelIsDispatch = ViewModel.moveAmountVisibility;
                }
                updateRegistration(26, ViewModelIsDispatch);

                if (ViewModelIsDispatch != null) {
                    // read ViewModel.moveAmountVisibility.get()
                    ViewModelIsDispatchGet = ViewModelIsDispatch.get();
                }
                ViewModelIsDispatchVisibility = ViewDataBinding.safeUnbox(ViewModelIsDispatchGet);
            }
            if ((dirtyFlags & 0x188000000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.rechargeVisibility
                    ViewModelIsPayTime = ViewModel.rechargeVisibility;
                }
                updateRegistration(27, ViewModelIsPayTime);

                if (ViewModelIsPayTime != null) {
                    // read ViewModel.rechargeVisibility.get()
                    ViewModelIsPayTimeGet = ViewModelIsPayTime.get();
                }
                ViewModelIsPayTimeVisibility = ViewDataBinding.safeUnbox(ViewModelIsPayTimeGet);
            }
            if ((dirtyFlags & 0x190000000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.settlementTimeText
                    ViewModelPayTime = ViewModel.settlementTimeText;
                }
                updateRegistration(28, ViewModelPayTime);

                if (ViewModelPayTime != null) {
                    // read ViewModel.settlementTimeText.get()
                    ViewModelPayTimeGet = ViewModelPayTime.get();
                }
            }
            if ((dirtyFlags & 0x1a0000000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.commentIcon3
                    ViewModelSelectDrawable3 = ViewModel.commentIcon3;
                }
                updateRegistration(29, ViewModelSelectDrawable3);

                if (ViewModelSelectDrawable3 != null) {
                    // read ViewModel.commentIcon3.get()
                    ViewModelSelectDrawable3Get = ViewModelSelectDrawable3.get();
                }
            }
            if ((dirtyFlags & 0x1c0000000L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.deductText
                    ViewModelDeduction = ViewModel.deductText;
                }
                updateRegistration(30, ViewModelDeduction);

                if (ViewModelDeduction != null) {
                    // read ViewModel.deductText.get()
                    ViewModelDeductionGet = ViewModelDeduction.get();
                }
            }
        }
        // Applies the click commands read above to nine views whenever bit 31 or 32 is set.
        // payEntryText and payStrText share faultCommand, topActionText and bottomActionText share
        // appealCommand, and cyclingMoneyLayout gets bicycleCardCommand.
        if ((dirtyFlags & 0x180000000L) != 0) {
            ViewAdapter.onClickCommand(this.topActionText, ViewModelActionCommand, false);
            ViewAdapter.onClickCommand(this.cyclingMoneyLayout, ViewModelCyclingMoneyCommand, false);
            ViewAdapter.onClickCommand(this.payEntryText, ViewModelPayStrCommand, false);
            ViewAdapter.onClickCommand(this.selectIcon1View, ViewModelSelectCommand1, false);
            ViewAdapter.onClickCommand(this.selectIcon2View, ViewModelSelectCommand2, false);
            ViewAdapter.onClickCommand(this.selectIcon3View, ViewModelSelectCommand3, false);
            ViewAdapter.onClickCommand(this.payStrText, ViewModelPayStrCommand, false);
            ViewAdapter.onClickCommand(this.bottomActionText, ViewModelActionCommand, false);
            ViewAdapter.onClickCommand(this.payView, ViewModelPayCommand, false);
        }
        if ((dirtyFlags & 0x184000000L) != 0) {
            // The dispatch row's visibility comes from moveAmountVisibility, while dispatchText
            // inside it gets moveAmountText under bit 0x1.
            this.dispatchLayout.setVisibility(ViewModelIsDispatchVisibility);
        }
        if ((dirtyFlags & 0x180000200L) != 0) {
            this.helmetFeeLayout.setVisibility(ViewModelIsHelmetFeeVisibility);
        }
        if ((dirtyFlags & 0x180400000L) != 0) {
            TextViewBindingAdapter.setText(this.helmetText, ViewModelHelmetGet);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {
            this.reductionLayout.setVisibility(ViewModelIsReductionVisibility);
        }
        if ((dirtyFlags & 0x180080000L) != 0) {
            TextViewBindingAdapter.setText(this.reductionStrText, ViewModelReductionStrGet);
        }
        if ((dirtyFlags & 0x180001000L) != 0) {
            TextViewBindingAdapter.setText(this.reductionValueText, ViewModelReductionValueStrGet);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {
            this.couponsLayout.setVisibility(ViewModelIsCouponsVisibility);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {
            this.rideCardLayout.setVisibility(ViewModelIsRideCardVisibility);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {
            TextViewBindingAdapter.setText(this.bicycleCardText, ViewModelBicycleCardGet);
        }
        if ((dirtyFlags & 0x180800000L) != 0) {
            this.balanceOf1Layout.setVisibility(ViewModelIsBalanceOf1Visibility);
        }
        // The same bicycleSnText value is written to three views in one step, so they always show
        // identical text after a pass.
        if ((dirtyFlags & 0x180040000L) != 0) {
            TextViewBindingAdapter.setText(this.carNumText, ViewModelCarNumGet);
            TextViewBindingAdapter.setText(this.carNumHintText, ViewModelCarNumGet);
            TextViewBindingAdapter.setText(this.carNumView, ViewModelCarNumGet);
        }
        // The start time appears both in startTimeText and in startTimeHintText.
        if ((dirtyFlags & 0x180000100L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, ViewModelStartTimeGet);
            TextViewBindingAdapter.setText(this.startTimeHintText, ViewModelStartTimeGet);
        }
        // The end time appears both in endTimeText and in endTimeHintText.
        if ((dirtyFlags & 0x180004000L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeText, ViewModelEndTimeGet);
            TextViewBindingAdapter.setText(this.endTimeHintText, ViewModelEndTimeGet);
        }
        if ((dirtyFlags & 0x188000000L) != 0) {
            this.payTimeLayout.setVisibility(ViewModelIsPayTimeVisibility);
        }
        if ((dirtyFlags & 0x190000000L) != 0) {
            TextViewBindingAdapter.setText(this.payTimeText, ViewModelPayTimeGet);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {
            this.cyclingMoneyLayout.setVisibility(ViewModelIsCyclingMoneyVisibility);
        }
        if ((dirtyFlags & 0x180100000L) != 0) {
            TextViewBindingAdapter.setText(this.cyclingMoneyStrText, ViewModelCyclingMoneyStrGet);
        }
        // setDrawableTop replaces only the top compound drawable of the icon view. A null drawable
        // removes the top icon.
        if ((dirtyFlags & 0x180008000L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.selectIcon1View, ViewModelSelectDrawable1Get);
        }
        if ((dirtyFlags & 0x181000000L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.selectIcon2View, ViewModelSelectDrawable2Get);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.selectIcon3View, ViewModelSelectDrawable3Get);
        }
        if ((dirtyFlags & 0x180010000L) != 0) {
            // payStrText shows extraText, while its click goes to faultCommand, which was set
            // earlier in the pass.
            TextViewBindingAdapter.setText(this.payStrText, ViewModelPayStrGet);
        }
        if ((dirtyFlags & 0x180000400L) != 0) {
            TextViewBindingAdapter.setText(this.payNumText, ViewModelPayNumGet);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0) {
            TextViewBindingAdapter.setText(this.deductionText, ViewModelDeductionGet);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {
            TextViewBindingAdapter.setText(this.moneyPay1Text, ViewModelMoneyPay1Get);
        }
        // payView takes its text, visibility and click command from three different model members,
        // each under its own bit.
        if ((dirtyFlags & 0x180200000L) != 0) {
            TextViewBindingAdapter.setText(this.payView, ViewModelIsPayStrGet);
        }
        if ((dirtyFlags & 0x180000080L) != 0) {
            this.payView.setVisibility(ViewModelIsPayVisibility);
        }
        if ((dirtyFlags & 0x180000002L) != 0) {
            TextViewBindingAdapter.setText(this.orderNumText, ViewModelOrderNumGet);
        }
        if ((dirtyFlags & 0x180000001L) != 0) {
            TextViewBindingAdapter.setText(this.dispatchText, ViewModelDispatchGet);
        }
        // runTimeText and durationText both show ViewModel.durationText but update under separate
        // bits, 0x2000000 and 0x8.
        if ((dirtyFlags & 0x182000000L) != 0) {
            TextViewBindingAdapter.setText(this.runTimeText, ViewModelRunTimeGet);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, ViewModelDurationGet);
        }
        // A visibility of 0 from safeUnbox shows the comment row when commentVisibility is null or
        // unset.
        if ((dirtyFlags & 0x180000004L) != 0) {
            this.allowCommentLayout.setVisibility(ViewModelIsAllowCommentVisibility);
        }
    }

    /**
     * Only variable id 3 is handled, and it is routed to setViewModel. The cast fails with a
     * ClassCastException for a value that is not a TraceViewModel. Any other id returns false so
     * the caller can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((TraceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TraceViewModel ViewModel) {
        // The field is written outside the lock. The next pass reads it once into a local and uses
        // that object throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 31 appears in every read mask. The next pass therefore re-reads all 31 fields
            // and the click commands from the new object and moves every listener registration
            // over to it.
            mDirtyFlags |= 0x80000000L;
        }
        // Tells observers of this binding that id 3, the same id setVariable accepts, has changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than running it now. Setting another view model before
        // that pass only ORs bit 31 again, so the pass sees just the latest object.
        super.requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, including right after construction or
     * invalidateAll, because both leave bit 32 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns instead of ORing, which drops other pending bits. Nothing is lost, because bit 32 is
     * part of every mask in executeBindings and forces every block to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100000000L;
        }
        // The actual re-read happens in the scheduled executeBindings pass, not here.
        requestRebind();
    }
}
