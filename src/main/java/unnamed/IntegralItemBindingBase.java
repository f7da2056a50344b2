/*
 * Declares the points-log row binding: three text views captured once in the constructor and one
 * view-model variable, which a subclass stores and copies into those views when set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for R.layout.item_integral, one entry of the points log: the points, what
 * they were for and when (IntegralItemBinding binds it).
 */
public abstract class IntegralItemBindingBase extends ViewDataBinding {
    public final TextView pointText;
    public final TextView descText;
    public final TextView timesText;

    public IntegralItemViewModel viewModel;

    public IntegralItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView pointText, TextView descText, TextView timesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointText = pointText;
        this.descText = descText;
        this.timesText = timesText;
    }

    /**
     * The row's point, description and time texts come from this model.
     */
    public abstract void setViewModel(IntegralItemViewModel viewModel);
}
