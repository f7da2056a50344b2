/*
 * Holds the trip layout's image view and the trip item view model, which the subclass binds
 * through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for R.layout.item_stroke, one trip of the trip list; its Impl is
 * TripItemBinding.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final ImageView imageView;

    public TripItemViewModel viewModel;

    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        // _localFieldCount tells the base class how many observables the subclass can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(TripItemViewModel viewModel);
}
