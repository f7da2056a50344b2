/*
 * Holds the coupon layout's description and title views, assigned once in the constructor, and the
 * item view model that the subclass's setViewModel binds to them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for R.layout.item_coupon, one coupon: its title, amount, description and
 * validity (CouponItemBinding binds it).
 */
public abstract class CouponItemBindingBase extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView titleText;

    public CouponItemViewModel viewModel;

    public CouponItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descriptionText, TextView titleText) {
        // _localFieldCount is the number of observables the subclass can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(CouponItemViewModel viewModel);
}
