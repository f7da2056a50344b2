/*
 * Abstract binding for the account-deletion screen. The two buttons are fixed at construction, and
 * the CancelViewModel comes in later through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.cancel.CancelViewModel;

/**
 * Data-binding class for R.layout.fragment_cancel, the account deletion: the apply button under
 * the reading timer, the confirm button of the SMS step, and the bound CancelViewModel.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final Button actionButton;
    public final Button applyButton;

    /**
     * Named mViewModel here, unlike viewModel in most bindings, and null until setViewModel is
     * called.
     */
    public CancelViewModel mViewModel;

    public BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, Button applyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.applyButton = applyButton;
    }

    public abstract void setViewModel(CancelViewModel viewModel);
}
