/*
 * Keeps the inflated trip list's refresh layout and the adapter and view model bound to it; its
 * Impl implements the two abstract setters.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.strokeList.viewmodel.StrokeListViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.fragment_stroke_list, the trip list: a refresh layout around the
 * list; its Impl is StrokeListBinding.
 */
public abstract class StrokeListFragmentBinding extends ViewDataBinding {
    /**
     * Final and passed in by the constructor, so the same refresh layout serves the binding for
     * its whole life, while the adapter and viewModel fields below start null and can be
     * reassigned.
     */
    public final TwinklingRefreshLayout refreshLayout;

    public BindingRecyclerViewAdapter adapter;
    public StrokeListViewModel viewModel;

    public StrokeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TwinklingRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(StrokeListViewModel viewModel);
}
