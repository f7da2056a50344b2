/*
 * Exposes the payment panel's views as final fields for the code that shows the panel. The list
 * adapter and the TraceViewModel sit in public fields next to the two abstract setters the
 * subclass implements. The constructor does no view lookup: the subclass finds each view and
 * passes it in, and this base only stores it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.trace.TraceViewModel;
import com.youth.banner.Banner;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.content_pay_bottom, the trace's payment panel for a trip that
 * is not paid yet: the fees, the recommended ride card, the recharge choices and the pay button;
 * its Impl is TraceBinding.
 */
public abstract class PayBottomBinding extends ViewDataBinding {
    /**
     * Carousel widget of the com.youth.banner library, typed as Banner rather than as a platform
     * view.
     */
    public final Banner banner;
    public final TextView payLayout;
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout payPageLayout;
    public final LinearLayout deductLayout;
    public final LinearLayout linearLayout16;
    public final LinearLayout linearLayout17;
    public final LinearLayout linearLayout18;
    public final TextView replyView;
    public final TextView payText;
    public final TextView textView24;
    public final TextView allPayValueText;
    public final TextView textView40;
    public final TextView payNumText;
    public final TextView deductionText;
    public final TextView cyclingDecText;
    public final TextView cyclingOldText;
    public final TextView cyclingPayText;
    public final TextView cyclingTitleValueText;
    public final TextView moneyPayText;
    public final TextView payConfirmButton;
    public final TextView orderNumValueText;
    public final TextView dispatchText;
    public final TextView cardPayCheck;
    public final TextView runTimeText;
    public final TextView durationText;
    public final LinearLayout cyclingLayout;
    public final ConstraintLayout cardPayToggle;

    /**
     * Not final and not set by the constructor, so it stays null until a value is assigned; code
     * that reads it before then sees null.
     */
    public BindingRecyclerViewAdapter adapter;
    /**
     * Like adapter, this is null until assigned, because the constructor never touches it.
     */
    public TraceViewModel viewModel;

    /**
     * The subclass must pass the 28 views in exactly this order. Many share a type, so a swapped
     * argument still compiles but binds the wrong view. _bindingComponent, _root and
     * _localFieldCount go straight to ViewDataBinding.
     */
    public PayBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner, TextView payLayout, ConstraintLayout constraintLayout4,
            ConstraintLayout payPageLayout, LinearLayout deductLayout, LinearLayout linearLayout16,
            LinearLayout linearLayout17, LinearLayout linearLayout18, TextView replyView,
            TextView payText, TextView textView24, TextView allPayValueText, TextView textView40,
            TextView payNumText, TextView deductionText, TextView cyclingDecText,
            TextView cyclingOldText, TextView cyclingPayText, TextView cyclingTitleValueText,
            TextView moneyPayText, TextView payConfirmButton, TextView orderNumValueText,
            TextView dispatchText, TextView cardPayCheck, TextView runTimeText,
            TextView durationText, LinearLayout cyclingLayout, ConstraintLayout cardPayToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.payLayout = payLayout;
        this.constraintLayout4 = constraintLayout4;
        this.payPageLayout = payPageLayout;
        this.deductLayout = deductLayout;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.linearLayout18 = linearLayout18;
        this.replyView = replyView;
        this.payText = payText;
        this.textView24 = textView24;
        this.allPayValueText = allPayValueText;
        this.textView40 = textView40;
        this.payNumText = payNumText;
        this.deductionText = deductionText;
        this.cyclingDecText = cyclingDecText;
        this.cyclingOldText = cyclingOldText;
        this.cyclingPayText = cyclingPayText;
        this.cyclingTitleValueText = cyclingTitleValueText;
        this.moneyPayText = moneyPayText;
        this.payConfirmButton = payConfirmButton;
        this.orderNumValueText = orderNumValueText;
        this.dispatchText = dispatchText;
        this.cardPayCheck = cardPayCheck;
        this.runTimeText = runTimeText;
        this.durationText = durationText;
        this.cyclingLayout = cyclingLayout;
        this.cardPayToggle = cardPayToggle;
    }

    /**
     * Abstract, so storing the adapter and rebinding are up to the subclass.
     */
    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    /**
     * Implemented by the subclass, which receives the TraceViewModel whose state the panel shows.
     */
    public abstract void setViewModel(TraceViewModel viewModel);
}
