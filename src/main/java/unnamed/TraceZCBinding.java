/*
 * Keeps the views of one layout in step with a TraceZCViewModel through the data binding library.
 * Forty-three observable fields of the model drive the text or visibility of views, one of them
 * holds a ZCTripEntity whose image URI fills an ImageView, and six commands become click handlers.
 * Each observable field has a local id from 0 to 42 and a matching bit in dirtyFlags; a change
 * notice reaches onFieldChange, whose handler sets that bit, and the library later calls
 * executeBindings. That pass takes and clears the flags under the object's lock, then re-registers
 * and reads only the dirty fields and writes only the views tied to them. setViewModel and
 * invalidateAll set the two high bits that make every field re-read, and the constructor ends with
 * invalidateAll so the first pass fills every view.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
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
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.entity.ZCTripEntity;
import com.jalvivio.user.ui.traceZC.TraceZCViewModel;

public class TraceZCBinding extends TraceZCBindingBase  {

    /**
     * The layout includes no other layouts, so mapBindings has no included bindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps resource ids of views that carry no binding expression to their slot in the bindings
     * array, so mapBindings can still place them.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    // Bits 0-42 track the observed fields, bit 44 the view model, bit 45 a full rebind.
    public long dirtyFlags = -1L;

    /**
     * Slot 1 of the bindings array; its text comes from viewModel.orderStatusText and is rewritten
     * when bit 39, 44 or 45 is dirty.
     */
    @NonNull
    public final TextView orderStateText;

    /**
     * Slot 12; its visibility follows viewModel.dispatchFeeVisibility through local id 36.
     */
    @NonNull
    public final LinearLayout dispatchLayout;

    /**
     * Slot 13; its text follows viewModel.dispatchFeeLabel through local id 2.
     */
    @NonNull
    public final TextView dispatchStrText;

    /**
     * Slot 15; its visibility follows viewModel.helmetFeeVisibility through local id 12.
     */
    @NonNull
    public final LinearLayout helmetFeeLayout;

    /**
     * Slot 16; its text follows viewModel.helmetFeeLabel through local id 29.
     */
    @NonNull
    public final TextView helmetFeeStrText;

    /**
     * Slot 17; its text follows viewModel.helmetFeeText through local id 32.
     */
    @NonNull
    public final TextView helmetText;

    /**
     * Slot 18; its visibility follows viewModel.overdueFeeVisibility through local id 6.
     */
    @NonNull
    public final LinearLayout overdueLayout;

    /**
     * Slot 19; its text follows viewModel.overdueFeeLabel through local id 33.
     */
    @NonNull
    public final TextView overdueStrText;

    /**
     * Slot 20; its text follows viewModel.overdueFeeText through local id 28.
     */
    @NonNull
    public final TextView overdueText;

    /**
     * Slot 21; its visibility follows viewModel.depositVisibility through local id 22.
     */
    @NonNull
    public final LinearLayout depositLayout;

    /**
     * Slot 22; its text follows viewModel.depositLabel through local id 38.
     */
    @NonNull
    public final TextView depositStrText;

    /**
     * Slot 23; its text follows the model field of the same name, viewModel.depositText, through
     * local id 23.
     */
    @NonNull
    public final TextView depositText;

    /**
     * Slot 24; its visibility follows viewModel.hourlyRentVisibility through local id 42, the
     * highest id in use.
     */
    @NonNull
    public final LinearLayout hourLayout;

    /**
     * Slot 25; its text follows viewModel.hourlyRentLabel through local id 17.
     */
    @NonNull
    public final TextView hourTitleText;

    /**
     * Slot 26; its text follows viewModel.hourlyRentText through local id 19.
     */
    @NonNull
    public final TextView hourText;

    /**
     * Slot 27; its visibility follows viewModel.dailyRentVisibility through local id 18.
     */
    @NonNull
    public final LinearLayout dayLayout;

    /**
     * Slot 28; its text follows viewModel.dailyRentLabel through local id 15.
     */
    @NonNull
    public final TextView dayTitleText;

    /**
     * Slot 29; its text follows viewModel.dailyRentText through local id 21.
     */
    @NonNull
    public final TextView dayText;

    /**
     * Slot 3; it has no text binding, only a click handler from
     * viewModel.rechargeAgreementCommand, set when bit 44 or 45 is dirty.
     */
    @NonNull
    public final TextView extraActionText;

    /**
     * Slot 30; its visibility follows viewModel.monthlyRentVisibility through local id 8.
     */
    @NonNull
    public final LinearLayout monthLayout;

    /**
     * Slot 31; its text follows viewModel.monthlyRentLabel through local id 20.
     */
    @NonNull
    public final TextView monthTitleText;

    /**
     * Slot 32; its text follows viewModel.monthlyRentText through local id 40.
     */
    @NonNull
    public final TextView monthText;

    /**
     * Slot 33; its visibility follows viewModel.couponVisibility through local id 9.
     */
    @NonNull
    public final LinearLayout couponsLayout;

    /**
     * Slot 34; its text follows viewModel.couponLabel through local id 37.
     */
    @NonNull
    public final TextView couponsStrText;

    /**
     * Slot 36; its visibility follows viewModel.surplusVisibility through local id 3.
     */
    @NonNull
    public final LinearLayout balanceOfLayout;

    /**
     * Slot 39; its text follows viewModel.surplusText through local id 31.
     */
    @NonNull
    public final TextView allDeductText;

    /**
     * Slot 4; its image URI is read from the ZCTripEntity held in viewModel.trip, local id 35.
     */
    @NonNull
    public final ImageView bicycleImageView;

    /**
     * Slot 42; its text follows viewModel.orderSnText through local id 4.
     */
    @NonNull
    public final TextView orderNumText;

    /**
     * Slot 46; its visibility follows viewModel.balanceVisibility through local id 16.
     */
    @NonNull
    public final LinearLayout balanceLayout;

    /**
     * Slot 48; it only gets a click handler, from viewModel.faultCommand, rebound with the model.
     */
    @NonNull
    public final TextView bottomActionText;

    /**
     * Slot 6; its text follows viewModel.comboText through local id 24.
     */
    @NonNull
    public final TextView packageNumText;

    /**
     * Slot 7; its visibility follows viewModel.unusedVisibility through local id 0.
     */
    @NonNull
    public final ImageView refundImageView;

    /**
     * Slot 8; its text follows viewModel.orderTimeText through local id 11.
     */
    @NonNull
    public final TextView startTimeText;

    /**
     * Slot 9; its visibility follows viewModel.unpaidVisibility through local id 10, the same
     * value given to payLayout and zcPayText.
     */
    @NonNull
    public final TextView payInfoText;

    static
    {
        // These two views are found by id and land in slots 49 and 50, which the constructor hands
        // to the base type as LinearLayouts; without these entries mapBindings would have no way
        // to place them there.
        viewIds.put(R.id.linearLayout16, 49);
        viewIds.put(R.id.linearLayout17, 50);
    }

    /**
     * A fresh binding reports pending work, since the constructor leaves bit 45 set; the answer
     * turns false only after executeBindings has swapped the flags to zero and nothing new has
     * been marked since.
     */
    @Override
    public boolean hasPendingBindings()
    {
        // Read under the same lock that executeBindings and the change handlers use, so a reader
        // never sees a long that is only half written.
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs: bit 45 (35184372088832 = 2^45) is part of every mask in
            // executeBindings, so it alone makes every field re-read and every view rewritten, and
            // any other bits it overwrites add nothing.
            dirtyFlags = 35184372088832L;
        }
        // requestRebind schedules executeBindings through the library instead of running it at
        // once, so the flag is set before any pass can read it.
        requestRebind();
    }

    public TraceZCBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        // 51 is the size of the bindings array, slots 0 to 50; the highest slot used below is 50,
        // one of the two views placed through viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, includedLayouts, viewIds));
    }

    public TraceZCBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // 43 is the count of local observable ids, matching cases 0 to 42 in onFieldChange; adding
        // an observed field means raising this count, adding a case and giving it a bit below 44.
        super(bindingComponent, root, 43, (TextView) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[38], (LinearLayout) bindings[49], (LinearLayout) bindings[50], (LinearLayout) bindings[43], (TextView) bindings[47], (TextView) bindings[41], (TextView) bindings[40], (TextView) bindings[5], (TextView) bindings[44], (TextView)
                bindings[35], (TextView) bindings[37], (TextView) bindings[45], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[11]);
        // mapBindings found these views through their layout tags; each tag is cleared once the
        // reference is held, leaving getTag free for other code.
        actionText.setTag(null);
        rootLayout.setTag(null);
        deductLayout.setTag(null);
        payLayout.setTag(null);
        // Views held in this type rather than the base; each cast assumes the layout puts a view
        // of that class at that slot, and a different class throws ClassCastException here.
        orderStateText = (TextView) bindings[1];
        orderStateText.setTag(null);
        dispatchLayout = (LinearLayout) bindings[12];
        dispatchLayout.setTag(null);
        dispatchStrText = (TextView) bindings[13];
        dispatchStrText.setTag(null);
        helmetFeeLayout = (LinearLayout) bindings[15];
        helmetFeeLayout.setTag(null);
        helmetFeeStrText = (TextView) bindings[16];
        helmetFeeStrText.setTag(null);
        helmetText = (TextView) bindings[17];
        helmetText.setTag(null);
        overdueLayout = (LinearLayout) bindings[18];
        overdueLayout.setTag(null);
        overdueStrText = (TextView) bindings[19];
        overdueStrText.setTag(null);
        overdueText = (TextView) bindings[20];
        overdueText.setTag(null);
        depositLayout = (LinearLayout) bindings[21];
        depositLayout.setTag(null);
        depositStrText = (TextView) bindings[22];
        depositStrText.setTag(null);
        depositText = (TextView) bindings[23];
        depositText.setTag(null);
        hourLayout = (LinearLayout) bindings[24];
        hourLayout.setTag(null);
        hourTitleText = (TextView) bindings[25];
        hourTitleText.setTag(null);
        hourText = (TextView) bindings[26];
        hourText.setTag(null);
        dayLayout = (LinearLayout) bindings[27];
        dayLayout.setTag(null);
        dayTitleText = (TextView) bindings[28];
        dayTitleText.setTag(null);
        dayText = (TextView) bindings[29];
        dayText.setTag(null);
        extraActionText = (TextView) bindings[3];
        extraActionText.setTag(null);
        monthLayout = (LinearLayout) bindings[30];
        monthLayout.setTag(null);
        monthTitleText = (TextView) bindings[31];
        monthTitleText.setTag(null);
        monthText = (TextView) bindings[32];
        monthText.setTag(null);
        couponsLayout = (LinearLayout) bindings[33];
        couponsLayout.setTag(null);
        couponsStrText = (TextView) bindings[34];
        couponsStrText.setTag(null);
        balanceOfLayout = (LinearLayout) bindings[36];
        balanceOfLayout.setTag(null);
        allDeductText = (TextView) bindings[39];
        allDeductText.setTag(null);
        bicycleImageView = (ImageView) bindings[4];
        bicycleImageView.setTag(null);
        orderNumText = (TextView) bindings[42];
        orderNumText.setTag(null);
        balanceLayout = (LinearLayout) bindings[46];
        balanceLayout.setTag(null);
        bottomActionText = (TextView) bindings[48];
        bottomActionText.setTag(null);
        packageNumText = (TextView) bindings[6];
        packageNumText.setTag(null);
        refundImageView = (ImageView) bindings[7];
        refundImageView.setTag(null);
        startTimeText = (TextView) bindings[8];
        startTimeText.setTag(null);
        payInfoText = (TextView) bindings[9];
        payInfoText.setTag(null);
        // Views held by the base type also drop their tags.
        replyText.setTag(null);
        allPayText.setTag(null);
        orderAllPayStateText.setTag(null);
        carNumText.setTag(null);
        payNumText.setTag(null);
        deductionText.setTag(null);
        moneyPayText.setTag(null);
        zcPayText.setTag(null);
        dispatchText.setTag(null);
        runTimeText.setTag(null);
        durationText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll comes last so the first
        // pass runs only after every view field above is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)
    {
        // Variable ids other than 2 and 3 return false so the caller can tell the variable does
        // not belong to this layout; the value is cast without a check, so a wrong type throws
        // ClassCastException.
        boolean handled = true;
        if (2 == variableId)
        {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else
        {
            if (3 != variableId)
            {
                handled = false;
            }
            else
            {
                setViewModel((TraceZCViewModel) variable);
            }
        }
        return handled;

    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter adapter)
    {
        // Only stores the adapter; it sets no dirty bit and requests no rebind.
        this.adapter = adapter;
    }

    @Override
    public void setViewModel(@Nullable TraceZCViewModel viewModel)
    {
        // The model is stored before the flag is raised so that any pass the flag triggers reads
        // the new one.
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 44 (17592186044416 = 2^44) is in every mask of executeBindings, so a new model,
            // or null, makes all forty-three fields re-register against it and the six commands
            // refresh.
            dirtyFlags |= 17592186044416L;
        }
        // Tells listeners of this binding that variable id 3, the id setVariable routes here, has
        // changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Local id 0, viewModel.unusedVisibility: a matching notice sets bit 0 (value 1), so the next
     * pass re-reads the field and updates refundImageView's visibility. Every handler below
     * follows the same shape with its own bit, equal to 2 raised to its local id.
     */
    private boolean onChangeViewModelIsRefund(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        // fieldId 0 is the id the data binding library uses for a change to the whole observable,
        // which is what ObservableField.set reports.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1L;
            }
        }
        else
        {
            // Other property ids are not bound by this layout, so nothing is marked and false
            // tells the library no rebind is needed.
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 1, viewModel.dispatchFeeText: sets bit 1 (value 2) so dispatchText is rewritten on
     * the next pass.
     */
    private boolean onChangeViewModelDispatch(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 2L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 2, viewModel.dispatchFeeLabel: sets bit 2 (value 4) so dispatchStrText is
     * rewritten.
     */
    private boolean onChangeViewModelIsDispatchStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 4L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 3, viewModel.surplusVisibility: sets bit 3 (value 8) so balanceOfLayout's
     * visibility is refreshed.
     */
    private boolean onChangeViewModelIsBalanceOf(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 8L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 4, viewModel.orderSnText: sets bit 4 (value 16) so orderNumText is rewritten.
     */
    private boolean onChangeViewModelOrderNum(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 16L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 5, viewModel.unusedText1: sets bit 5 (value 32) so durationText is rewritten.
     */
    private boolean onChangeViewModelDuration(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 32L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 6, viewModel.overdueFeeVisibility: sets bit 6 (value 64) so overdueLayout's
     * visibility is refreshed.
     */
    private boolean onChangeViewModelIsOverdue(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 64L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 7, viewModel.thisPayFeeText: sets bit 7 (value 128) so moneyPayText is rewritten.
     */
    private boolean onChangeViewModelMoneyPay(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 128L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 8, viewModel.monthlyRentVisibility: sets bit 8 (value 256) so monthLayout's
     * visibility is refreshed.
     */
    private boolean onChangeViewModelIsMonth(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 256L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 9: sets bit 9 (value 512) so couponsLayout's visibility is refreshed on the next
     * pass.
     */
    private boolean onChangeViewModelIsCoupons(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 512L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 10, viewModel.unpaidVisibility: sets bit 10 (value 1024), which refreshes the
     * visibility of payLayout, payInfoText and zcPayText together.
     */
    private boolean onChangeViewModelIsPay(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1024L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 11, viewModel.orderTimeText: sets bit 11 (value 2048) so startTimeText is
     * rewritten.
     */
    private boolean onChangeViewModelStartTime(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 2048L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 12, viewModel.helmetFeeVisibility: sets bit 12 (value 4096) so helmetFeeLayout's
     * visibility is refreshed.
     */
    private boolean onChangeViewModelIsHelmetFee(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 4096L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 13: sets bit 13 (value 8192) so deductLayout's visibility is refreshed.
     */
    private boolean onChangeViewModelIsDeduct(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 8192L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 14, viewModel.balanceText: sets bit 14 (value 16384) so payNumText is rewritten.
     */
    private boolean onChangeViewModelPayNum(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 16384L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 15, viewModel.dailyRentLabel: sets bit 15 (value 32768) so dayTitleText is
     * rewritten.
     */
    private boolean onChangeViewModelDayStrTitle(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 32768L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 16, viewModel.balanceVisibility: sets bit 16 (value 65536) so balanceLayout's
     * visibility is refreshed.
     */
    private boolean onChangeViewModelIsBalance(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 65536L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 17, viewModel.hourlyRentLabel: sets bit 17 (value 131072) so hourTitleText is
     * rewritten.
     */
    private boolean onChangeViewModelHourStrTitle(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 131072L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 18, viewModel.dailyRentVisibility: sets bit 18 (value 262144) so dayLayout's
     * visibility is refreshed.
     */
    private boolean onChangeViewModelIsDay(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 262144L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 19, viewModel.hourlyRentText: sets bit 19 (value 524288) so hourText is rewritten.
     */
    private boolean onChangeViewModelHourStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 524288L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 20, viewModel.monthlyRentLabel: sets bit 20 (value 1048576) so monthTitleText is
     * rewritten.
     */
    private boolean onChangeViewModelMonthStrTitle(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1048576L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 21, viewModel.dailyRentText: sets bit 21 (value 2097152) so dayText is rewritten.
     */
    private boolean onChangeViewModelDayStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 2097152L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 22, viewModel.depositVisibility: sets bit 22 (value 4194304) so depositLayout's
     * visibility is refreshed.
     */
    private boolean onChangeViewModelIsDeposit(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 4194304L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 23, viewModel.depositText: sets bit 23 (value 8388608) so the depositText view is
     * rewritten.
     */
    private boolean onChangeViewModelDeposit(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 8388608L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 24, viewModel.comboText: sets bit 24 (value 16777216) so packageNumText is
     * rewritten.
     */
    private boolean onChangeViewModelPackageNumStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 16777216L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 25, viewModel.bicycleSnText: sets bit 25 (value 33554432) so carNumText is
     * rewritten.
     */
    private boolean onChangeViewModelCarNum(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 33554432L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 26, viewModel.paidAmountText: sets bit 26 (value 67108864) so allPayText is
     * rewritten.
     */
    private boolean onChangeViewModelAllPay(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 67108864L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 27, viewModel.totalLabel: sets bit 27 (value 134217728) so orderAllPayStateText is
     * rewritten.
     */
    private boolean onChangeViewModelOrderAllPayState(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 134217728L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 28, viewModel.overdueFeeText: sets bit 28 (value 268435456) so overdueText is
     * rewritten.
     */
    private boolean onChangeViewModelOverdue(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 268435456L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 29, viewModel.helmetFeeLabel: sets bit 29 (value 536870912) so helmetFeeStrText is
     * rewritten.
     */
    private boolean onChangeViewModelIsHelmetFeeStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 536870912L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 30, viewModel.payNowText: sets bit 30 (value 1073741824) so zcPayText's text, not
     * its visibility, is rewritten.
     */
    private boolean onChangeViewModelIsZCPayStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1073741824L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 31, viewModel.surplusText: sets bit 31 (value 2147483648, already past the int
     * range, hence the long literal) so allDeductText is rewritten.
     */
    private boolean onChangeViewModelAllDeduct(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 2147483648L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 32, viewModel.helmetFeeText: sets bit 32 (value 4294967296) so helmetText is
     * rewritten.
     */
    private boolean onChangeViewModelHelmet(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 4294967296L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 33, viewModel.overdueFeeLabel: sets bit 33 (value 8589934592) so overdueStrText is
     * rewritten.
     */
    private boolean onChangeViewModelIsOverdueStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 8589934592L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 34, viewModel.endTimeText: sets bit 34 (value 17179869184) so runTimeText is
     * rewritten.
     */
    private boolean onChangeViewModelRunTime(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 17179869184L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 35, viewModel.trip: sets bit 35 (value 34359738368) only when a different entity is
     * set on the field, not when the entity's own data changes; bicycleImageView then reloads.
     */
    private boolean onChangeViewModelEntity(ObservableField<ZCTripEntity> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 34359738368L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 36, viewModel.dispatchFeeVisibility: sets bit 36 (value 68719476736) so
     * dispatchLayout's visibility is refreshed.
     */
    private boolean onChangeViewModelIsDispatch(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 68719476736L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 37, viewModel.couponLabel: sets bit 37 (value 137438953472) so couponsStrText is
     * rewritten.
     */
    private boolean onChangeViewModelIsCouponsStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 137438953472L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 38, viewModel.depositLabel: sets bit 38 (value 274877906944) so depositStrText is
     * rewritten.
     */
    private boolean onChangeViewModelIsDepositStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 274877906944L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 39, viewModel.orderStatusText: sets bit 39 (value 549755813888) so orderStateText
     * is rewritten.
     */
    private boolean onChangeViewModelOrderState(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 549755813888L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 40, viewModel.monthlyRentText: sets bit 40 (value 1099511627776) so monthText is
     * rewritten.
     */
    private boolean onChangeViewModelMonthStr(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1099511627776L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 41, viewModel.couponText: sets bit 41 (value 2199023255552) so deductionText is
     * rewritten.
     */
    private boolean onChangeViewModelDeduction(ObservableField<String> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 2199023255552L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Local id 42, viewModel.hourlyRentVisibility: sets bit 42 (value 4398046511104) so
     * hourLayout's visibility is refreshed.
     */
    private boolean onChangeViewModelIsHour(ObservableField<Integer> field, int fieldId)
    {
        boolean changed = true;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 4398046511104L;
            }
        }
        else
        {
            changed = false;
        }
        return changed;

    }

    /**
     * Routes a change notice from the observable registered under localFieldId to the handler for
     * that id; the ids follow the updateRegistration calls in executeBindings, so id 35 is
     * viewModel.trip and id 0 the field behind refundImageView. The casts are unchecked and rely
     * on each id holding the type registered for it. A true result is what makes the library
     * schedule a rebind, so a false one from a non-zero fieldId or an unknown id causes no pass.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        boolean changed;
        switch (localFieldId)
        {
            case 0:
                changed = onChangeViewModelIsRefund((ObservableField<Integer>) object, fieldId);
                break;
            case 1:
                changed = onChangeViewModelDispatch((ObservableField<String>) object, fieldId);
                break;
            case 2:
                changed = onChangeViewModelIsDispatchStr((ObservableField<String>) object, fieldId);
                break;
            case 3:
                changed = onChangeViewModelIsBalanceOf((ObservableField<Integer>) object, fieldId);
                break;
            case 4:
                changed = onChangeViewModelOrderNum((ObservableField<String>) object, fieldId);
                break;
            case 5:
                changed = onChangeViewModelDuration((ObservableField<String>) object, fieldId);
                break;
            case 6:
                changed = onChangeViewModelIsOverdue((ObservableField<Integer>) object, fieldId);
                break;
            case 7:
                changed = onChangeViewModelMoneyPay((ObservableField<String>) object, fieldId);
                break;
            case 8:
                changed = onChangeViewModelIsMonth((ObservableField<Integer>) object, fieldId);
                break;
            case 9:
                changed = onChangeViewModelIsCoupons((ObservableField<Integer>) object, fieldId);
                break;
            case 10:
                changed = onChangeViewModelIsPay((ObservableField<Integer>) object, fieldId);
                break;
            case 11:
                changed = onChangeViewModelStartTime((ObservableField<String>) object, fieldId);
                break;
            case 12:
                changed = onChangeViewModelIsHelmetFee((ObservableField<Integer>) object, fieldId);
                break;
            case 13:
                changed = onChangeViewModelIsDeduct((ObservableField<Integer>) object, fieldId);
                break;
            case 14:
                changed = onChangeViewModelPayNum((ObservableField<String>) object, fieldId);
                break;
            case 15:
                changed = onChangeViewModelDayStrTitle((ObservableField<String>) object, fieldId);
                break;
            case 16:
                changed = onChangeViewModelIsBalance((ObservableField<Integer>) object, fieldId);
                break;
            case 17:
                changed = onChangeViewModelHourStrTitle((ObservableField<String>) object, fieldId);
                break;
            case 18:
                changed = onChangeViewModelIsDay((ObservableField<Integer>) object, fieldId);
                break;
            case 19:
                changed = onChangeViewModelHourStr((ObservableField<String>) object, fieldId);
                break;
            case 20:
                changed = onChangeViewModelMonthStrTitle((ObservableField<String>) object, fieldId);
                break;
            case 21:
                changed = onChangeViewModelDayStr((ObservableField<String>) object, fieldId);
                break;
            case 22:
                changed = onChangeViewModelIsDeposit((ObservableField<Integer>) object, fieldId);
                break;
            case 23:
                changed = onChangeViewModelDeposit((ObservableField<String>) object, fieldId);
                break;
            case 24:
                changed = onChangeViewModelPackageNumStr((ObservableField<String>) object, fieldId);
                break;
            case 25:
                changed = onChangeViewModelCarNum((ObservableField<String>) object, fieldId);
                break;
            case 26:
                changed = onChangeViewModelAllPay((ObservableField<String>) object, fieldId);
                break;
            case 27:
                changed = onChangeViewModelOrderAllPayState((ObservableField<String>) object, fieldId);
                break;
            case 28:
                changed = onChangeViewModelOverdue((ObservableField<String>) object, fieldId);
                break;
            case 29:
                changed = onChangeViewModelIsHelmetFeeStr((ObservableField<String>) object, fieldId);
                break;
            case 30:
                changed = onChangeViewModelIsZCPayStr((ObservableField<String>) object, fieldId);
                break;
            case 31:
                changed = onChangeViewModelAllDeduct((ObservableField<String>) object, fieldId);
                break;
            case 32:
                changed = onChangeViewModelHelmet((ObservableField<String>) object, fieldId);
                break;
            case 33:
                changed = onChangeViewModelIsOverdueStr((ObservableField<String>) object, fieldId);
                break;
            case 34:
                changed = onChangeViewModelRunTime((ObservableField<String>) object, fieldId);
                break;
            case 35:
                changed = onChangeViewModelEntity((ObservableField<ZCTripEntity>) object, fieldId);
                break;
            case 36:
                changed = onChangeViewModelIsDispatch((ObservableField<Integer>) object, fieldId);
                break;
            case 37:
                changed = onChangeViewModelIsCouponsStr((ObservableField<String>) object, fieldId);
                break;
            case 38:
                changed = onChangeViewModelIsDepositStr((ObservableField<String>) object, fieldId);
                break;
            case 39:
                changed = onChangeViewModelOrderState((ObservableField<String>) object, fieldId);
                break;
            case 40:
                changed = onChangeViewModelMonthStr((ObservableField<String>) object, fieldId);
                break;
            case 41:
                changed = onChangeViewModelDeduction((ObservableField<String>) object, fieldId);
                break;
            case 42:
                changed = onChangeViewModelIsHour((ObservableField<Integer>) object, fieldId);
                break;
            // No field is registered under an id above 42, so any other id is ignored.
            default:
                changed = false;
        }
        return changed;

    }

    /**
     * Works in two phases: first it reads a value for each dirty source, then it applies those
     * values to views. Each view write is guarded by the same mask as the read that fed it, so a
     * view is written only in a pass that also re-read its source.
     */
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives during the rest
        // of the pass sets a fresh bit and causes another pass rather than being lost.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        TraceZCViewModel viewModel = this.viewModel;
        // Defaults are 0 for visibility, which equals View.VISIBLE, and null for text and
        // commands; with a null model each block keeps its default, so every bound view is made
        // visible and given null text.
        int refundVisibility = 0;
        String dispatchValue = null;
        String dispatchStrValue = null;
        int balanceOfVisibility = 0;
        String orderNumValue = null;
        String durationValue = null;
        int overdueVisibility = 0;
        String moneyPayValue = null;
        int monthVisibility = 0;
        int couponsVisibility = 0;
        int payVisibility = 0;
        String startTimeValue = null;
        int helmetFeeVisibility = 0;
        int deductVisibility = 0;
        String payNumValue = null;
        String dayStrTitleValue = null;
        int balanceVisibility = 0;
        String hourStrTitleValue = null;
        int dayVisibility = 0;
        String hourStrValue = null;
        String monthStrTitleValue = null;
        String dayStrValue = null;
        int depositVisibility = 0;
        String depositValue = null;
        String packageNumStrValue = null;
        String carNumValue = null;
        String allPayValue = null;
        String orderAllPayStateValue = null;
        String overdueValue = null;
        String helmetFeeStrValue = null;
        String zcPayStrValue = null;
        String allDeductValue = null;
        String helmetValue = null;
        String overdueStrValue = null;
        String runTimeValue = null;
        String bicycleImage = null;
        int dispatchVisibility = 0;
        String couponsStrValue = null;
        String depositStrValue = null;
        String orderStateValue = null;
        String monthStrValue = null;
        String deductionValue = null;
        int hourVisibility = 0;
        // Commands stay null unless bit 44 or 45 is set, and only the click-binding block below,
        // guarded by the same bits, reads them.
        BindingCommand actionCommand = null;
        BindingCommand zcPayCommand = null;
        BindingCommand bottomActionCommand = null;
        BindingCommand replyClickCommand = null;
        BindingCommand extraActionCommand = null;
        BindingCommand<TextView> replyViewCommand = null;
        // 0x37ffffffffff covers bits 0 to 42 plus 44 and 45, so the field reads are skipped only
        // when no bit is dirty; no method here sets bit 43.
        if ((dirtyFlags & 0x37ffffffffffL) != 0L)
        {
            // Each mask pairs one field bit with bits 44 and 45. For example, after a change to
            // local id 0 the flags are 1 and 1 & 0x300000000001 is 1, so this block runs; a change
            // to id 1 alone gives 2 & 0x300000000001 = 0 and skips it.
            if ((dirtyFlags & 0x300000000001L) != 0L)
            {
                ObservableField<Integer> isRefund = null;
                if (viewModel != null)
                {
                    // With no model the field stays null, and the registration below then drops
                    // whatever listener the old model's field had under this id.
                    isRefund = viewModel.unusedVisibility;
                }
                // Registers a listener under local id 0 on the current field, replacing the one on
                // whatever field held that id before, so later set calls on it reach case 0 of
                // onFieldChange.
                updateRegistration(0, isRefund);
                // safeUnbox turns a null field or a null value into 0, View.VISIBLE, so a missing
                // flag shows refundImageView rather than hiding it.
                refundVisibility = ViewDataBinding.safeUnbox(isRefund != null ? isRefund.get() : null);
            }
            if ((dirtyFlags & 0x300000000002L) != 0L)
            {
                ObservableField<String> dispatch = null;
                if (viewModel != null)
                {
                    dispatch = viewModel.dispatchFeeText;
                }
                updateRegistration(1, dispatch);
                // A null field leaves dispatchValue null, and dispatchText is then given null
                // text.
                if (dispatch != null)
                {
                    dispatchValue = dispatch.get();
                }
            }
            if ((dirtyFlags & 0x300000000004L) != 0L)
            {
                ObservableField<String> isDispatchStr = null;
                if (viewModel != null)
                {
                    isDispatchStr = viewModel.dispatchFeeLabel;
                }
                updateRegistration(2, isDispatchStr);
                if (isDispatchStr != null)
                {
                    dispatchStrValue = isDispatchStr.get();
                }
            }
            if ((dirtyFlags & 0x300000000008L) != 0L)
            {
                ObservableField<Integer> isBalanceOf = null;
                if (viewModel != null)
                {
                    isBalanceOf = viewModel.surplusVisibility;
                }
                updateRegistration(3, isBalanceOf);
                // Same null handling as above: a missing surplusVisibility value shows
                // balanceOfLayout.
                balanceOfVisibility = ViewDataBinding.safeUnbox(isBalanceOf != null ? isBalanceOf.get() : null);
            }
            if ((dirtyFlags & 0x300000000010L) != 0L)
            {
                ObservableField<String> orderNum = null;
                if (viewModel != null)
                {
                    orderNum = viewModel.orderSnText;
                }
                updateRegistration(4, orderNum);
                if (orderNum != null)
                {
                    orderNumValue = orderNum.get();
                }
            }
            if ((dirtyFlags & 0x300000000020L) != 0L)
            {
                ObservableField<String> duration = null;
                if (viewModel != null)
                {
                    duration = viewModel.unusedText1;
                }
                updateRegistration(5, duration);
                if (duration != null)
                {
                    durationValue = duration.get();
                }
            }
            if ((dirtyFlags & 0x300000000040L) != 0L)
            {
                ObservableField<Integer> isOverdue = null;
                if (viewModel != null)
                {
                    isOverdue = viewModel.overdueFeeVisibility;
                }
                updateRegistration(6, isOverdue);
                overdueVisibility = ViewDataBinding.safeUnbox(isOverdue != null ? isOverdue.get() : null);
            }
            if ((dirtyFlags & 0x300000000080L) != 0L)
            {
                ObservableField<String> moneyPay = null;
                if (viewModel != null)
                {
                    moneyPay = viewModel.thisPayFeeText;
                }
                updateRegistration(7, moneyPay);
                if (moneyPay != null)
                {
                    moneyPayValue = moneyPay.get();
                }
            }
            if ((dirtyFlags & 0x300000000100L) != 0L)
            {
                ObservableField<Integer> isMonth = null;
                if (viewModel != null)
                {
                    isMonth = viewModel.monthlyRentVisibility;
                }
                updateRegistration(8, isMonth);
                monthVisibility = ViewDataBinding.safeUnbox(isMonth != null ? isMonth.get() : null);
            }
            if ((dirtyFlags & 0x300000000200L) != 0L)
            {
                ObservableField<Integer> isCoupons = null;
                if (viewModel != null)
                {
                    isCoupons = viewModel.couponVisibility;
                }
                updateRegistration(9, isCoupons);
                couponsVisibility = ViewDataBinding.safeUnbox(isCoupons != null ? isCoupons.get() : null);
            }
            if ((dirtyFlags & 0x300000000400L) != 0L)
            {
                ObservableField<Integer> isPay = null;
                if (viewModel != null)
                {
                    isPay = viewModel.unpaidVisibility;
                }
                updateRegistration(10, isPay);
                // One read feeds three views in the apply phase; all of them take this value in
                // the same pass.
                payVisibility = ViewDataBinding.safeUnbox(isPay != null ? isPay.get() : null);
            }
            if ((dirtyFlags & 0x300000000800L) != 0L)
            {
                ObservableField<String> startTime = null;
                if (viewModel != null)
                {
                    startTime = viewModel.orderTimeText;
                }
                updateRegistration(11, startTime);
                if (startTime != null)
                {
                    startTimeValue = startTime.get();
                }
            }
            if ((dirtyFlags & 0x300000001000L) != 0L)
            {
                ObservableField<Integer> isHelmetFee = null;
                if (viewModel != null)
                {
                    isHelmetFee = viewModel.helmetFeeVisibility;
                }
                updateRegistration(12, isHelmetFee);
                helmetFeeVisibility = ViewDataBinding.safeUnbox(isHelmetFee != null ? isHelmetFee.get() : null);
            }
            if ((dirtyFlags & 0x300000002000L) != 0L)
            {
                ObservableField<Integer> isDeduct = null;
                if (viewModel != null)
                {
                    isDeduct = viewModel.couponVisibility;
                }
                updateRegistration(13, isDeduct);
                deductVisibility = ViewDataBinding.safeUnbox(isDeduct != null ? isDeduct.get() : null);
            }
            if ((dirtyFlags & 0x300000004000L) != 0L)
            {
                ObservableField<String> payNum = null;
                if (viewModel != null)
                {
                    payNum = viewModel.balanceText;
                }
                updateRegistration(14, payNum);
                if (payNum != null)
                {
                    payNumValue = payNum.get();
                }
            }
            if ((dirtyFlags & 0x300000008000L) != 0L)
            {
                ObservableField<String> dayStrTitle = null;
                if (viewModel != null)
                {
                    dayStrTitle = viewModel.dailyRentLabel;
                }
                updateRegistration(15, dayStrTitle);
                if (dayStrTitle != null)
                {
                    dayStrTitleValue = dayStrTitle.get();
                }
            }
            if ((dirtyFlags & 0x300000010000L) != 0L)
            {
                ObservableField<Integer> isBalance = null;
                if (viewModel != null)
                {
                    isBalance = viewModel.balanceVisibility;
                }
                updateRegistration(16, isBalance);
                balanceVisibility = ViewDataBinding.safeUnbox(isBalance != null ? isBalance.get() : null);
            }
            if ((dirtyFlags & 0x300000020000L) != 0L)
            {
                ObservableField<String> hourStrTitle = null;
                if (viewModel != null)
                {
                    hourStrTitle = viewModel.hourlyRentLabel;
                }
                updateRegistration(17, hourStrTitle);
                if (hourStrTitle != null)
                {
                    hourStrTitleValue = hourStrTitle.get();
                }
            }
            // Commands are plain fields rather than observables, so nothing is registered for them
            // and they are re-read only when the model itself changes or on a full rebind.
            if ((dirtyFlags & 0x300000000000L) != 0L && viewModel != null)
            {
                actionCommand = viewModel.appealCommand;
                zcPayCommand = viewModel.payCommand;
                bottomActionCommand = viewModel.faultCommand;
                replyClickCommand = viewModel.agreementToggleCommand;
                extraActionCommand = viewModel.rechargeAgreementCommand;
                replyViewCommand = viewModel.toggleViewCommand;
            }
            if ((dirtyFlags & 0x300000040000L) != 0L)
            {
                ObservableField<Integer> isDay = null;
                if (viewModel != null)
                {
                    isDay = viewModel.dailyRentVisibility;
                }
                updateRegistration(18, isDay);
                dayVisibility = ViewDataBinding.safeUnbox(isDay != null ? isDay.get() : null);
            }
            if ((dirtyFlags & 0x300000080000L) != 0L)
            {
                ObservableField<String> hourStr = null;
                if (viewModel != null)
                {
                    hourStr = viewModel.hourlyRentText;
                }
                updateRegistration(19, hourStr);
                if (hourStr != null)
                {
                    hourStrValue = hourStr.get();
                }
            }
            if ((dirtyFlags & 0x300000100000L) != 0L)
            {
                ObservableField<String> monthStrTitle = null;
                if (viewModel != null)
                {
                    monthStrTitle = viewModel.monthlyRentLabel;
                }
                updateRegistration(20, monthStrTitle);
                if (monthStrTitle != null)
                {
                    monthStrTitleValue = monthStrTitle.get();
                }
            }
            if ((dirtyFlags & 0x300000200000L) != 0L)
            {
                ObservableField<String> dayStr = null;
                if (viewModel != null)
                {
                    dayStr = viewModel.dailyRentText;
                }
                updateRegistration(21, dayStr);
                if (dayStr != null)
                {
                    dayStrValue = dayStr.get();
                }
            }
            if ((dirtyFlags & 0x300000400000L) != 0L)
            {
                ObservableField<Integer> isDeposit = null;
                if (viewModel != null)
                {
                    isDeposit = viewModel.depositVisibility;
                }
                updateRegistration(22, isDeposit);
                depositVisibility = ViewDataBinding.safeUnbox(isDeposit != null ? isDeposit.get() : null);
            }
            if ((dirtyFlags & 0x300000800000L) != 0L)
            {
                ObservableField<String> deposit = null;
                if (viewModel != null)
                {
                    deposit = viewModel.depositText;
                }
                updateRegistration(23, deposit);
                if (deposit != null)
                {
                    depositValue = deposit.get();
                }
            }
            if ((dirtyFlags & 0x300001000000L) != 0L)
            {
                ObservableField<String> packageNumStr = null;
                if (viewModel != null)
                {
                    packageNumStr = viewModel.comboText;
                }
                updateRegistration(24, packageNumStr);
                if (packageNumStr != null)
                {
                    packageNumStrValue = packageNumStr.get();
                }
            }
            if ((dirtyFlags & 0x300002000000L) != 0L)
            {
                ObservableField<String> carNum = null;
                if (viewModel != null)
                {
                    carNum = viewModel.bicycleSnText;
                }
                updateRegistration(25, carNum);
                if (carNum != null)
                {
                    carNumValue = carNum.get();
                }
            }
            if ((dirtyFlags & 0x300004000000L) != 0L)
            {
                ObservableField<String> allPay = null;
                if (viewModel != null)
                {
                    allPay = viewModel.paidAmountText;
                }
                updateRegistration(26, allPay);
                if (allPay != null)
                {
                    allPayValue = allPay.get();
                }
            }
            if ((dirtyFlags & 0x300008000000L) != 0L)
            {
                ObservableField<String> orderAllPayState = null;
                if (viewModel != null)
                {
                    orderAllPayState = viewModel.totalLabel;
                }
                updateRegistration(27, orderAllPayState);
                if (orderAllPayState != null)
                {
                    orderAllPayStateValue = orderAllPayState.get();
                }
            }
            if ((dirtyFlags & 0x300010000000L) != 0L)
            {
                ObservableField<String> overdue = null;
                if (viewModel != null)
                {
                    overdue = viewModel.overdueFeeText;
                }
                updateRegistration(28, overdue);
                if (overdue != null)
                {
                    overdueValue = overdue.get();
                }
            }
            if ((dirtyFlags & 0x300020000000L) != 0L)
            {
                ObservableField<String> isHelmetFeeStr = null;
                if (viewModel != null)
                {
                    isHelmetFeeStr = viewModel.helmetFeeLabel;
                }
                updateRegistration(29, isHelmetFeeStr);
                if (isHelmetFeeStr != null)
                {
                    helmetFeeStrValue = isHelmetFeeStr.get();
                }
            }
            if ((dirtyFlags & 0x300040000000L) != 0L)
            {
                ObservableField<String> isZCPayStr = null;
                if (viewModel != null)
                {
                    isZCPayStr = viewModel.payNowText;
                }
                updateRegistration(30, isZCPayStr);
                if (isZCPayStr != null)
                {
                    zcPayStrValue = isZCPayStr.get();
                }
            }
            if ((dirtyFlags & 0x300080000000L) != 0L)
            {
                ObservableField<String> allDeduct = null;
                if (viewModel != null)
                {
                    allDeduct = viewModel.surplusText;
                }
                updateRegistration(31, allDeduct);
                if (allDeduct != null)
                {
                    allDeductValue = allDeduct.get();
                }
            }
            if ((dirtyFlags & 0x300100000000L) != 0L)
            {
                ObservableField<String> helmet = null;
                if (viewModel != null)
                {
                    helmet = viewModel.helmetFeeText;
                }
                updateRegistration(32, helmet);
                if (helmet != null)
                {
                    helmetValue = helmet.get();
                }
            }
            if ((dirtyFlags & 0x300200000000L) != 0L)
            {
                ObservableField<String> isOverdueStr = null;
                if (viewModel != null)
                {
                    isOverdueStr = viewModel.overdueFeeLabel;
                }
                updateRegistration(33, isOverdueStr);
                if (isOverdueStr != null)
                {
                    overdueStrValue = isOverdueStr.get();
                }
            }
            if ((dirtyFlags & 0x300400000000L) != 0L)
            {
                ObservableField<String> runTime = null;
                if (viewModel != null)
                {
                    runTime = viewModel.endTimeText;
                }
                updateRegistration(34, runTime);
                if (runTime != null)
                {
                    runTimeValue = runTime.get();
                }
            }
            if ((dirtyFlags & 0x300800000000L) != 0L)
            {
                // Only the field is registered; the ZCTripEntity it holds is not observed, so
                // later edits inside that entity raise no bit.
                ObservableField<ZCTripEntity> entityField = null;
                if (viewModel != null)
                {
                    entityField = viewModel.trip;
                }
                updateRegistration(35, entityField);
                ZCTripEntity entity = null;
                if (entityField != null)
                {
                    entity = entityField.get();
                }
                // A null field or a null entity both leave bicycleImage null, which the image
                // adapter then receives.
                if (entity != null)
                {
                    bicycleImage = entity.getBicycleImage();
                }
            }
            // From bit 36 upward the field bit falls in the same hex digits as the high bits:
            // 0x301000000000 is 2^36 plus bits 44 and 45.
            if ((dirtyFlags & 0x301000000000L) != 0L)
            {
                ObservableField<Integer> isDispatch = null;
                if (viewModel != null)
                {
                    isDispatch = viewModel.dispatchFeeVisibility;
                }
                updateRegistration(36, isDispatch);
                dispatchVisibility = ViewDataBinding.safeUnbox(isDispatch != null ? isDispatch.get() : null);
            }
            if ((dirtyFlags & 0x302000000000L) != 0L)
            {
                ObservableField<String> isCouponsStr = null;
                if (viewModel != null)
                {
                    isCouponsStr = viewModel.couponLabel;
                }
                updateRegistration(37, isCouponsStr);
                if (isCouponsStr != null)
                {
                    couponsStrValue = isCouponsStr.get();
                }
            }
            if ((dirtyFlags & 0x304000000000L) != 0L)
            {
                ObservableField<String> isDepositStr = null;
                if (viewModel != null)
                {
                    isDepositStr = viewModel.depositLabel;
                }
                updateRegistration(38, isDepositStr);
                if (isDepositStr != null)
                {
                    depositStrValue = isDepositStr.get();
                }
            }
            if ((dirtyFlags & 0x308000000000L) != 0L)
            {
                ObservableField<String> orderState = null;
                if (viewModel != null)
                {
                    orderState = viewModel.orderStatusText;
                }
                updateRegistration(39, orderState);
                if (orderState != null)
                {
                    orderStateValue = orderState.get();
                }
            }
            if ((dirtyFlags & 0x310000000000L) != 0L)
            {
                ObservableField<String> monthStr = null;
                if (viewModel != null)
                {
                    monthStr = viewModel.monthlyRentText;
                }
                updateRegistration(40, monthStr);
                if (monthStr != null)
                {
                    monthStrValue = monthStr.get();
                }
            }
            if ((dirtyFlags & 0x320000000000L) != 0L)
            {
                ObservableField<String> deduction = null;
                if (viewModel != null)
                {
                    deduction = viewModel.couponText;
                }
                updateRegistration(41, deduction);
                if (deduction != null)
                {
                    deductionValue = deduction.get();
                }
            }
            // 0x340000000000 is bit 42 (0x40000000000) plus bits 44 and 45; id 42 is the last
            // registered id, matching the count of 43 given to the base constructor.
            if ((dirtyFlags & 0x340000000000L) != 0L)
            {
                ObservableField<Integer> isHour = null;
                if (viewModel != null)
                {
                    isHour = viewModel.hourlyRentVisibility;
                }
                updateRegistration(42, isHour);
                hourVisibility = ViewDataBinding.safeUnbox(isHour != null ? isHour.get() : null);
            }
        }
        // Click handlers are rebound only on bit 44 or 45; replacing a command on a model that is
        // already set, without calling setViewModel again, leaves the old handler attached.
        if ((dirtyFlags & 0x300000000000L) != 0L)
        {
            ViewAdapter.onClickCommand(actionText, actionCommand, false);
            ViewAdapter.onClickCommand(this.extraActionText, extraActionCommand, false);
            ViewAdapter.onClickCommand(this.bottomActionText, bottomActionCommand, false);
            // replyText gets both a toggleViewCommand binding through replyCurrentView and a click
            // handler from agreementToggleCommand.
            ViewAdapter.replyCurrentView(replyText, replyViewCommand);
            ViewAdapter.onClickCommand(replyText, replyClickCommand, false);
            ViewAdapter.onClickCommand(zcPayText, zcPayCommand, false);
        }
        if ((dirtyFlags & 0x300000002000L) != 0L)
        {
            deductLayout.setVisibility(deductVisibility);
        }
        if ((dirtyFlags & 0x300000000400L) != 0L)
        {
            // Bit 10 alone decides the visibility of payLayout, payInfoText and zcPayText, so the
            // three show and hide together.
            payLayout.setVisibility(payVisibility);
            payInfoText.setVisibility(payVisibility);
            zcPayText.setVisibility(payVisibility);
        }
        if ((dirtyFlags & 0x308000000000L) != 0L)
        {
            // Each text write below runs only when its own field bit or a high bit was set, so an
            // untouched view keeps its text across passes.
            TextViewBindingAdapter.setText(orderStateText, orderStateValue);
        }
        if ((dirtyFlags & 0x301000000000L) != 0L)
        {
            dispatchLayout.setVisibility(dispatchVisibility);
        }
        if ((dirtyFlags & 0x300000000004L) != 0L)
        {
            TextViewBindingAdapter.setText(dispatchStrText, dispatchStrValue);
        }
        if ((dirtyFlags & 0x300000001000L) != 0L)
        {
            // The fee rows below each pair a layout shown or hidden by one id with a label and a
            // value set by two others, so visibility and text can change in separate passes.
            helmetFeeLayout.setVisibility(helmetFeeVisibility);
        }
        if ((dirtyFlags & 0x300020000000L) != 0L)
        {
            TextViewBindingAdapter.setText(helmetFeeStrText, helmetFeeStrValue);
        }
        if ((dirtyFlags & 0x300100000000L) != 0L)
        {
            TextViewBindingAdapter.setText(helmetText, helmetValue);
        }
        if ((dirtyFlags & 0x300000000040L) != 0L)
        {
            overdueLayout.setVisibility(overdueVisibility);
        }
        if ((dirtyFlags & 0x300200000000L) != 0L)
        {
            TextViewBindingAdapter.setText(overdueStrText, overdueStrValue);
        }
        if ((dirtyFlags & 0x300010000000L) != 0L)
        {
            TextViewBindingAdapter.setText(overdueText, overdueValue);
        }
        if ((dirtyFlags & 0x300000400000L) != 0L)
        {
            depositLayout.setVisibility(depositVisibility);
        }
        if ((dirtyFlags & 0x304000000000L) != 0L)
        {
            TextViewBindingAdapter.setText(depositStrText, depositStrValue);
        }
        if ((dirtyFlags & 0x300000800000L) != 0L)
        {
            TextViewBindingAdapter.setText(depositText, depositValue);
        }
        if ((dirtyFlags & 0x340000000000L) != 0L)
        {
            // The hour, day and month rows are each driven by three ids: 42, 17 and 19 for hour;
            // 18, 15 and 21 for day; 8, 20 and 40 for month.
            hourLayout.setVisibility(hourVisibility);
        }
        if ((dirtyFlags & 0x300000020000L) != 0L)
        {
            TextViewBindingAdapter.setText(hourTitleText, hourStrTitleValue);
        }
        if ((dirtyFlags & 0x300000080000L) != 0L)
        {
            TextViewBindingAdapter.setText(hourText, hourStrValue);
        }
        if ((dirtyFlags & 0x300000040000L) != 0L)
        {
            dayLayout.setVisibility(dayVisibility);
        }
        if ((dirtyFlags & 0x300000008000L) != 0L)
        {
            TextViewBindingAdapter.setText(dayTitleText, dayStrTitleValue);
        }
        if ((dirtyFlags & 0x300000200000L) != 0L)
        {
            TextViewBindingAdapter.setText(dayText, dayStrValue);
        }
        if ((dirtyFlags & 0x300000000100L) != 0L)
        {
            monthLayout.setVisibility(monthVisibility);
        }
        if ((dirtyFlags & 0x300000100000L) != 0L)
        {
            TextViewBindingAdapter.setText(monthTitleText, monthStrTitleValue);
        }
        if ((dirtyFlags & 0x310000000000L) != 0L)
        {
            TextViewBindingAdapter.setText(monthText, monthStrValue);
        }
        if ((dirtyFlags & 0x300000000200L) != 0L)
        {
            couponsLayout.setVisibility(couponsVisibility);
        }
        if ((dirtyFlags & 0x302000000000L) != 0L)
        {
            TextViewBindingAdapter.setText(couponsStrText, couponsStrValue);
        }
        if ((dirtyFlags & 0x300000000008L) != 0L)
        {
            balanceOfLayout.setVisibility(balanceOfVisibility);
        }
        if ((dirtyFlags & 0x300080000000L) != 0L)
        {
            TextViewBindingAdapter.setText(allDeductText, allDeductValue);
        }
        if ((dirtyFlags & 0x300800000000L) != 0L)
        {
            // Runs on bit 35 or a high bit; the 0 is passed through unchanged as the adapter's
            // last argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(bicycleImageView, bicycleImage, 0);
        }
        if ((dirtyFlags & 0x300000000010L) != 0L)
        {
            TextViewBindingAdapter.setText(orderNumText, orderNumValue);
        }
        if ((dirtyFlags & 0x300000010000L) != 0L)
        {
            balanceLayout.setVisibility(balanceVisibility);
        }
        if ((dirtyFlags & 0x300001000000L) != 0L)
        {
            TextViewBindingAdapter.setText(packageNumText, packageNumStrValue);
        }
        if ((dirtyFlags & 0x300000000001L) != 0L)
        {
            // refundImageView is the only ImageView whose visibility is bound; bicycleImageView
            // only receives an image.
            refundImageView.setVisibility(refundVisibility);
        }
        if ((dirtyFlags & 0x300000000800L) != 0L)
        {
            TextViewBindingAdapter.setText(startTimeText, startTimeValue);
        }
        if ((dirtyFlags & 0x300004000000L) != 0L)
        {
            TextViewBindingAdapter.setText(allPayText, allPayValue);
        }
        if ((dirtyFlags & 0x300008000000L) != 0L)
        {
            TextViewBindingAdapter.setText(orderAllPayStateText, orderAllPayStateValue);
        }
        if ((dirtyFlags & 0x300002000000L) != 0L)
        {
            TextViewBindingAdapter.setText(carNumText, carNumValue);
        }
        if ((dirtyFlags & 0x300000004000L) != 0L)
        {
            TextViewBindingAdapter.setText(payNumText, payNumValue);
        }
        if ((dirtyFlags & 0x320000000000L) != 0L)
        {
            TextViewBindingAdapter.setText(deductionText, deductionValue);
        }
        if ((dirtyFlags & 0x300000000080L) != 0L)
        {
            TextViewBindingAdapter.setText(moneyPayText, moneyPayValue);
        }
        if ((dirtyFlags & 0x300040000000L) != 0L)
        {
            // zcPayText takes its text from bit 30 here and its visibility from bit 10 above, so
            // the two are refreshed independently.
            TextViewBindingAdapter.setText(zcPayText, zcPayStrValue);
        }
        if ((dirtyFlags & 0x300000000002L) != 0L)
        {
            TextViewBindingAdapter.setText(dispatchText, dispatchValue);
        }
        if ((dirtyFlags & 0x300400000000L) != 0L)
        {
            TextViewBindingAdapter.setText(runTimeText, runTimeValue);
        }
        if ((dirtyFlags & 0x300000000020L) != 0L)
        {
            // durationText is the last view written; its value comes from viewModel.unusedText1
            // through local id 5.
            TextViewBindingAdapter.setText(durationText, durationValue);
        }
    }

}
