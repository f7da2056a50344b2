/*
 * Abstract binding for one question row. It has a fixed title view and two variables, an
 * observable flag and the row's view model, each given through its abstract setter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for R.layout.item_question, one question of the customer-service page; its
 * Impl is QuestionItemBinding.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final TextView titleView;

    /**
     * Both variables start null. setBooleans and setViewModel are how they are supplied.
     */
    public ObservableBoolean booleans;

    public QuestionItemViewModel viewModel;

    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setBooleans(ObservableBoolean booleans);

    public abstract void setViewModel(QuestionItemViewModel viewModel);
}
