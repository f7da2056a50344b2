/*
 * Keeps the settlement panel's seventeen views, handed over once by the Impl's constructor, and
 * the adapter and TraceZCViewModel bound to them; the Impl implements the two abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.traceZC.TraceZCViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.content_pay_bottom_zc, a rental trip's settlement: the package,
 * the fees, the amount due and the pay button; its Impl is TraceZCBinding.
 */
public abstract class TraceZCBindingBase extends ViewDataBinding {
    public final TextView actionText;
    /**
     * One ConstraintLayout and four LinearLayouts; the other twelve view fields are TextViews.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout deductLayout;
    public final LinearLayout linearLayout16;
    public final LinearLayout linearLayout17;
    public final LinearLayout payLayout;
    public final TextView replyText;
    public final TextView allPayText;
    public final TextView orderAllPayStateText;
    public final TextView carNumText;
    public final TextView payNumText;
    public final TextView deductionText;
    public final TextView moneyPayText;
    public final TextView zcPayText;
    public final TextView dispatchText;
    public final TextView runTimeText;
    public final TextView durationText;

    /**
     * Unlike the views, these two fields are not final: they start null and can be reassigned.
     */
    public BindingRecyclerViewAdapter adapter;
    public TraceZCViewModel viewModel;

    /**
     * The views arrive in the order the fields are declared; because many share the type TextView,
     * the Impl must keep that order, and a swapped pair would still compile.
     */
    public TraceZCBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionText, ConstraintLayout rootLayout, LinearLayout deductLayout,
            LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout payLayout,
            TextView replyText, TextView allPayText, TextView orderAllPayStateText,
            TextView carNumText, TextView payNumText, TextView deductionText, TextView moneyPayText,
            TextView zcPayText, TextView dispatchText, TextView runTimeText, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.rootLayout = rootLayout;
        this.deductLayout = deductLayout;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.payLayout = payLayout;
        this.replyText = replyText;
        this.allPayText = allPayText;
        this.orderAllPayStateText = orderAllPayStateText;
        this.carNumText = carNumText;
        this.payNumText = payNumText;
        this.deductionText = deductionText;
        this.moneyPayText = moneyPayText;
        this.zcPayText = zcPayText;
        this.dispatchText = dispatchText;
        this.runTimeText = runTimeText;
        this.durationText = durationText;
    }

    /**
     * Implemented by the Impl; the public adapter field can also be read back directly.
     */
    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(TraceZCViewModel viewModel);
}
