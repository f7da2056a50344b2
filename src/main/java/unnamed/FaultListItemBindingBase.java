/*
 * Holds the violation-type text view plus two layout variables, an ObservableBoolean and the
 * FaultItemViewModel, each set through an abstract setter that the subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for R.layout.item_illegal_stop, a type of violation on the illegal-parking
 * report; its Impl is FaultListItemBinding.
 */
public abstract class FaultListItemBindingBase extends ViewDataBinding {
    public final TextView attrValueView;

    /**
     * A layout variable separate from the view model, with its own setter.
     */
    public ObservableBoolean booleans;

    public FaultItemViewModel viewModel;

    public FaultListItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView attrValueView) {
        // _localFieldCount is the number of observables the subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.attrValueView = attrValueView;
    }

    public abstract void setBooleans(ObservableBoolean booleans);

    public abstract void setViewModel(FaultItemViewModel viewModel);
}
