/*
 * Holds the inflated views of the empty-state layout as final fields and leaves binding the view
 * model to the subclass that implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

/**
 * Data-binding class for R.layout.content_no_data, the empty-list view: an icon and a message,
 * shown while the bound NoDataViewModel's iconVisibility says so.
 */
public abstract class NoDataBinding extends ViewDataBinding {
    public final LinearLayout noDataLayout;
    public final ImageView iconView;
    public final TextView messageView;

    public NoDataViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observables it tracks. The three
     * views are stored in the order given.
     */
    public NoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout noDataLayout, ImageView iconView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(NoDataViewModel viewModel);
}
