/*
 * Declares the message-list screen binding: the refresh layout it holds and two binding variables,
 * the list adapter and the list view model, which a concrete subclass stores and pushes into the
 * layout when set.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.myInfo.InfoListViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.fragment_info_list, the message list: its refresh layout, the
 * list's adapter and the bound InfoListViewModel.
 */
public abstract class InfoListFragmentBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so it is never null after construction.
     */
    public final TwinklingRefreshLayout refreshLayout;

    public BindingRecyclerViewAdapter mAdapter;
    public InfoListViewModel mViewModel;

    public InfoListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TwinklingRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(InfoListViewModel viewModel);
}
