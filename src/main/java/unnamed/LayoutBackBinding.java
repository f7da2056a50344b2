/*
 * Declares the views and view model of the deposit refund bank form. A concrete subclass supplies
 * setViewModel and the binding logic, while these fields only keep the views the constructor
 * receives.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.deposit.DepositViewModel;

/**
 * Data-binding class for R.layout.content_wallet_back, the bank-details form of a deposit refund
 * (name, bank, card number), included by fragment_deposit.
 */
public abstract class LayoutBackBinding extends ViewDataBinding {
    public final LinearLayout backLayout;
    public final EditText usernameInput;
    public final EditText bankNameInput;
    public final EditText bankCardInput;
    public final TextView cancelButton;
    public final TextView submitButton;

    /**
     * Filled through setViewModel, which is abstract here.
     */
    public DepositViewModel mViewModel;

    public LayoutBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout backLayout, EditText usernameInput, EditText bankNameInput,
            EditText bankCardInput, TextView cancelButton, TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.usernameInput = usernameInput;
        this.bankNameInput = bankNameInput;
        this.bankCardInput = bankCardInput;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
    }

    /**
     * Each concrete binding supplies this; callers use it to attach the deposit view model.
     */
    public abstract void setViewModel(DepositViewModel viewModel);
}
