/*
 * Connects a customer-service screen to its view model. The screen has a question list, a
 * last-trip card with time, duration, price and payment state, shortcut links and a call action.
 * Seven observables are registered under local ids 0 to 6. The adapter, the view model and
 * invalidateAll each have a separate bit. executeBindings snapshots the bits and runs only the
 * blocks whose mask matches. Every mask includes 0x100 and 0x200, so a new view model or a full
 * rebind redoes everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.customerService.CustomerServiceViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_customer_service: the questions of the current group, the last trip, the
 * shortcuts and the hotline. Dirty bits: 0x1 questionItems, 0x2 startTimeText, 0x4 durationText,
 * 0x8 priceText, 0x10 payVisibility, 0x20 refundVisibility, 0x40 emptyVisibility (each 1 shifted
 * by its local field id), 0x80 adapter, 0x100 viewModel, 0x200 full rebind.
 */
public class FragmentCustomerServiceBinding extends CustomerServiceFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final CustomTitleBar titleBar;
    public final TextView switchText;
    public final RecyclerView questionList;
    public final ConstraintLayout tripLayout;
    public final TextView priceText;
    public final TextView paidText;
    public final TextView unpaidText;
    public final TextView emptyText;
    public final TextView applyParkText;
    public final TextView faultText;
    public final TextView billingRulesText;
    public final TextView appealText;
    public long mDirtyFlags = -1L;

    public FragmentCustomerServiceBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots; some views are held both by the superclass and by fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentCustomerServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots for ids 0 to 6; the superclass gets slots 4, 16, 15, 2, 5 and 6
        // in its non-null positions.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[4]
                , null
                , (LinearLayout) bindings[16]
                , null
                , (TextView) bindings[15]
                , null
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , null
                , null);
        // Slots 2 and 4 are kept both here and in the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleBar = (CustomTitleBar) bindings[1];
        this.switchText = (TextView) bindings[2];
        this.questionList = (RecyclerView) bindings[3];
        this.tripLayout = (ConstraintLayout) bindings[4];
        this.priceText = (TextView) bindings[7];
        this.paidText = (TextView) bindings[8];
        this.unpaidText = (TextView) bindings[9];
        this.emptyText = (TextView) bindings[10];
        this.applyParkText = (TextView) bindings[11];
        this.faultText = (TextView) bindings[12];
        this.billingRulesText = (TextView) bindings[13];
        this.appealText = (TextView) bindings[14];
        for (Object view : bindings) {
            // Null slots are skipped, so the array may contain unfilled positions.
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 by itself satisfies every mask in executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((CustomerServiceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CustomerServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed field is a whole value (fieldId 0); its bit is 1 << localFieldId.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a durationText change (id 2) sets 1 << 2 = 0x4, which only the 0x304
                // block matches.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerServiceViewModel viewModel = mViewModel;
        // With no view model every local below is null, and the registrations then drop the old
        // view model's fields.
        ObservableList items = viewModel != null ? viewModel.questionItems : null;
        ObservableField<String> startTime = viewModel != null ? viewModel.startTimeText : null;
        ObservableField<String> duration = viewModel != null ? viewModel.durationText : null;
        ObservableField<String> price = viewModel != null ? viewModel.priceText : null;
        ObservableField<Integer> payVisibility = viewModel != null ? viewModel.payVisibility : null;
        ObservableField<Integer> refundVisibility = viewModel != null ? viewModel.refundVisibility : null;
        ObservableInt emptyVisibility = viewModel != null ? viewModel.emptyVisibility : null;
        // Registration runs on every pass rather than under a mask, so each id always tracks the
        // current view model's field.
        updateRegistration(0, items);
        updateRegistration(1, startTime);
        updateRegistration(2, duration);
        updateRegistration(3, price);
        updateRegistration(4, payVisibility);
        updateRegistration(5, refundVisibility);
        updateRegistration(6, emptyVisibility);
        // 0x381 is items 0x1 plus adapter 0x80 plus view model 0x100 plus full rebind 0x200.
        if ((dirtyFlags & 0x381L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(questionList, viewModel != null ? viewModel.itemBinding : null,
                    items, mAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(textView3, startTime != null ? startTime.get() : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(textView52, duration != null ? duration.get() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(priceText, price != null ? price.get() : null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE.
            paidText.setVisibility(safeUnbox(payVisibility != null ? payVisibility.get() : null));
        }
        if ((dirtyFlags & 0x320L) != 0) {
            unpaidText.setVisibility(safeUnbox(refundVisibility != null ? refundVisibility.get() : null));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // A null field gives 0 (View.VISIBLE), so with no view model the empty text shows and
            // the trip card is hidden.
            int empty = emptyVisibility != null ? emptyVisibility.get() : 0;
            emptyText.setVisibility(empty);
            // The trip card shows when the empty text does not.
            tripLayout.setVisibility(empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        // 0x300: commands change only with a new view model or a full rebind, never with an
        // observable field.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdapter.onClickCommand(titleBar, viewModel != null ? viewModel.backCommand : null, false);
            ViewAdapter.onClickCommand(switchText, viewModel != null ? viewModel.switchQuestionCommand : null, false);
            ViewAdapter.onClickCommand(tripLayout, viewModel != null ? viewModel.traceCommand : null, false);
            ViewAdapter.onClickCommand(applyParkText, viewModel != null ? viewModel.applyParkCommand : null, false);
            ViewAdapter.onClickCommand(faultText, viewModel != null ? viewModel.faultCommand : null, false);
            ViewAdapter.onClickCommand(billingRulesText, viewModel != null ? viewModel.billingRulesCommand : null, false);
            ViewAdapter.onClickCommand(appealText, viewModel != null ? viewModel.appealCommand : null, false);
            // The call action is bound to a view held by the superclass.
            ViewAdapter.onClickCommand(highlightButton, viewModel != null ? viewModel.callPhoneCommand : null, false);
        }
    }
}
