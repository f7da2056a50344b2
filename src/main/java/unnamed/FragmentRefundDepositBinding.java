/*
 * An abstract base that exposes the refund form's views to the code that inflates it. These are
 * the three EditTexts bank, id and name, the title bar and the layouts around them, plus the model
 * that a subclass binds through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.deposit.RefundDepositViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

/**
 * Data-binding class for R.layout.fragment_refund_deposit, the bank details of a deposit refund;
 * its Impl is RefundDepositBinding.
 */
public abstract class FragmentRefundDepositBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final EditText bank;
    public final EditText id;
    public final EditText name;
    public final LinearLayout linearLayout2;
    public final CustomTitleBar titleBar;
    public final TextView layoutRefundDeposit;

    /**
     * Not assigned in this class; setViewModel is where a subclass receives the model.
     */
    public RefundDepositViewModel viewModel;

    public FragmentRefundDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, EditText bank, EditText id, EditText name,
            LinearLayout linearLayout2, CustomTitleBar titleBar, TextView layoutRefundDeposit) {
        // _localFieldCount is the number of observables the subclass tracks, and it is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.bank = bank;
        this.id = id;
        this.name = name;
        this.linearLayout2 = linearLayout2;
        this.titleBar = titleBar;
        this.layoutRefundDeposit = layoutRefundDeposit;
    }

    /**
     * Takes the model to bind; what it refreshes is decided by the subclass.
     */
    public abstract void setViewModel(RefundDepositViewModel viewModel);
}
