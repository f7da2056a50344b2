/*
 * Abstract binding for the battery-swap screen. It keeps the agreement tick image, the time text
 * and the submit text as final fields set once in the constructor. The ChangeBatteryViewModel
 * comes in later through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.changeBattery.ChangeBatteryViewModel;

/**
 * Data-binding base of R.layout.fragment_change_battery (Impl: ChangeBatteryBinding): the agreement
 * tick, the chosen-day text and the submit button, which ChangeBatteryFragment reaches.
 */
public abstract class BatteryBindingBase extends ViewDataBinding {
    public final ImageView agreementCheck;
    public final TextView timeHintText;
    public final TextView submitButton;

    /**
     * Null until setViewModel gives it.
     */
    public ChangeBatteryViewModel viewModel;

    public BatteryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView agreementCheck, TextView timeHintText, TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheck = agreementCheck;
        this.timeHintText = timeHintText;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(ChangeBatteryViewModel viewModel);
}
