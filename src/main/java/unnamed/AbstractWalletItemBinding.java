/*
 * The constructor hands the root view and the local-field count to ViewDataBinding and keeps the
 * five views found in item_wallet, which stay fixed for the binding's life. Only setViewModel is
 * left to the subclass, and mViewModel holds the item's view model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for R.layout.item_wallet, one wallet movement: its icon, amount, payment
 * method, time and kind (WalletItemBinding binds it).
 */
public abstract class AbstractWalletItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView moneyView;
    public final TextView paymentView;
    public final TextView timeView;
    public final TextView typeView;

    public WalletItemViewModel mViewModel;

    public AbstractWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView moneyView, TextView paymentView, TextView timeView, TextView typeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.moneyView = moneyView;
        this.paymentView = paymentView;
        this.timeView = timeView;
        this.typeView = typeView;
    }

    public abstract void setViewModel(WalletItemViewModel viewModel);
}
