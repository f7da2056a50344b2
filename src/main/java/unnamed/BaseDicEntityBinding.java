/*
 * Abstract binding for one refund-reason row. It keeps the reason's text view, and takes an
 * observable flag and the BackItem through abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for R.layout.item_back_deposit, one refund reason that the user ticks
 * (DicEntityBinding binds it to a BackItem).
 */
public abstract class BaseDicEntityBinding extends ViewDataBinding {
    public final TextView textView;

    /**
     * Both start null. The concrete binding receives them through setBooleans and setViewModel.
     */
    public ObservableBoolean booleans;
    public BackItem viewModel;

    public BaseDicEntityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setBooleans(ObservableBoolean booleans);

    public abstract void setViewModel(BackItem viewModel);
}
