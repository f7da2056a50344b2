/*
 * Has the same shape as RunCarBinding, for the other ride panel: eight views stored as final
 * fields, and the RunCarViewModel kept in a field named viewModel rather than mViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.runCar.RunCarViewModel;

/**
 * Data-binding class for R.layout.content_main_new_run_car, the ride panel of a pay-per-ride
 * order (RunCarBindingImpl2 binds it).
 */
public abstract class RunCarBindingBase extends ViewDataBinding {
    public final LinearLayout constraintLayout;
    public final TextView rideTipView;
    public final TextView bicycleNoView;
    public final TextView textView42;
    public final TextView delayCheckView;
    public final TextView lockActionView;
    public final TextView billingRulesView;
    public final TextView helmetLockView;

    /**
     * Public, not set by the constructor, and null until assigned.
     */
    public RunCarViewModel viewModel;

    /**
     * Arguments must come in this order. The seven TextViews share a type, so a swap compiles and
     * binds the wrong view.
     */
    public RunCarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout constraintLayout, TextView rideTipView, TextView bicycleNoView, TextView textView42,
            TextView delayCheckView, TextView lockActionView, TextView billingRulesView, TextView helmetLockView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.rideTipView = rideTipView;
        this.bicycleNoView = bicycleNoView;
        this.textView42 = textView42;
        this.delayCheckView = delayCheckView;
        this.lockActionView = lockActionView;
        this.billingRulesView = billingRulesView;
        this.helmetLockView = helmetLockView;
    }

    /**
     * Implemented by the subclass. The same RunCarViewModel can go to both panels, because both
     * setters take that type.
     */
    public abstract void setViewModel(RunCarViewModel viewModel);
}
