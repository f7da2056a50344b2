/*
 * Abstract binding for the trip-detail panel. The constructor stores the banner, the action texts,
 * the trip's text fields, the comment layout and a placeholder view in final fields. The
 * TraceViewModel is handed over later through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.trace.TraceViewModel;
import com.youth.banner.Banner;

/**
 * Data-binding class for R.layout.content_trace_bottom, the trip's details in the trace's sliding
 * panel: times, bike, fees, the satisfaction choice and the adverts; its Impl is TraceBinding2.
 */
public abstract class BaseTraceBinding extends ViewDataBinding {
    public final Banner banner;
    public final TextView topActionText;
    public final LinearLayout contentLayout;
    public final TextView bottomActionText;
    public final TextView carNumView;
    public final TextView payNumText;
    public final TextView deductionText;
    public final TextView moneyPay1Text;
    public final TextView payView;
    public final TextView orderNumText;
    public final TextView dispatchText;
    public final TextView runTimeText;
    public final TextView durationText;
    public final LinearLayout allowCommentLayout;
    /**
     * Typed as a plain View rather than a particular widget, so any view type in that slot fits.
     */
    public final View bannerPlaceholder;

    /**
     * Starts null, and only setViewModel supplies it, after the views above are fixed.
     */
    public TraceViewModel mViewModel;

    /**
     * Takes fifteen views in a fixed order. Most are TextViews, so a swapped pair still compiles
     * and binds the wrong text to a field.
     */
    public BaseTraceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner, TextView topActionText, LinearLayout contentLayout,
            TextView bottomActionText, TextView carNumView, TextView payNumText,
            TextView deductionText, TextView moneyPay1Text, TextView payView, TextView orderNumText,
            TextView dispatchText, TextView runTimeText, TextView durationText,
            LinearLayout allowCommentLayout, View bannerPlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.topActionText = topActionText;
        this.contentLayout = contentLayout;
        this.bottomActionText = bottomActionText;
        this.carNumView = carNumView;
        this.payNumText = payNumText;
        this.deductionText = deductionText;
        this.moneyPay1Text = moneyPay1Text;
        this.payView = payView;
        this.orderNumText = orderNumText;
        this.dispatchText = dispatchText;
        this.runTimeText = runTimeText;
        this.durationText = durationText;
        this.allowCommentLayout = allowCommentLayout;
        this.bannerPlaceholder = bannerPlaceholder;
    }

    public abstract void setViewModel(TraceViewModel viewModel);
}
