/*
 * Abstract binding for one row of the place search. It keeps the clear-history layout and the name
 * text as final fields, and takes the row's view model later.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for R.layout.item_scan_park, one row of the place search: a place tip, or
 * the row that clears the history.
 */
public abstract class AreaItemBindingBase extends ViewDataBinding {
    public final LinearLayout clearLayout;
    public final TextView nameText;

    /**
     * Starts null until setViewModel hands over the row's AreaViewModel.
     */
    public AreaViewModel viewModel;

    public AreaItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout clearLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearLayout = clearLayout;
        this.nameText = nameText;
    }

    public abstract void setViewModel(AreaViewModel viewModel);
}
