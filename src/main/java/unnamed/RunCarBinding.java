/*
 * Stores the ride panel's nine views as final fields and keeps the RunCarViewModel in mViewModel,
 * which stays null until assigned. Binding the model is left to the abstract setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.runCar.RunCarViewModel;

/**
 * Data-binding class for R.layout.content_zc_new_run_car, the ride panel of a rental order
 * (RunCarBindingImpl binds it).
 */
public abstract class RunCarBinding extends ViewDataBinding {
    public final LinearLayout constraintLayout;
    public final LinearLayout linearLayout11;
    public final TextView runCarTipsText;
    public final TextView overdueTimeText;
    public final TextView batteryIconText;
    public final TextView changeButton;
    public final TextView batteryButton;
    public final TextView makeButton;
    public final TextView batteryStrText;

    public RunCarViewModel mViewModel;

    /**
     * The subclass must pass the views in this order. Seven are TextViews and two are
     * LinearLayouts, so a swapped pair of the same type compiles but fills the wrong field.
     */
    public RunCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout constraintLayout, LinearLayout linearLayout11, TextView runCarTipsText,
            TextView overdueTimeText, TextView batteryIconText, TextView changeButton, TextView batteryButton,
            TextView makeButton, TextView batteryStrText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.linearLayout11 = linearLayout11;
        this.runCarTipsText = runCarTipsText;
        this.overdueTimeText = overdueTimeText;
        this.batteryIconText = batteryIconText;
        this.changeButton = changeButton;
        this.batteryButton = batteryButton;
        this.makeButton = makeButton;
        this.batteryStrText = batteryStrText;
    }

    /**
     * Takes RunCarViewModel, as RunCarBindingBase does, so one view model can drive either ride
     * panel.
     */
    public abstract void setViewModel(RunCarViewModel viewModel);
}
