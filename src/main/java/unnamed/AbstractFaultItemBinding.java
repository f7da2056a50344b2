/*
 * The concrete subclass supplies setBooleans and setViewModel; the constructor only passes the
 * root and local-field count to ViewDataBinding and keeps the text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for R.layout.item_fault, a fault type on the fault report; its Impl is
 * FaultItemBinding.
 */
public abstract class AbstractFaultItemBinding extends ViewDataBinding {
    public final TextView text;

    public ObservableBoolean mBooleans;

    public FaultItemViewModel mViewModel;

    public AbstractFaultItemBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public abstract void setBooleans(ObservableBoolean booleans);

    public abstract void setViewModel(FaultItemViewModel viewModel);
}
