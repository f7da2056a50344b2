/*
 * Keeps the wallet list's refresh layout and the adapter and view model bound to it; its Impl
 * implements the two abstract setters.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.ui.walletDetail.WalletDetailListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.fragment_wallet_detail, the paged list of wallet movements
 * (WalletDetailListBinding binds it).
 */
public abstract class WalletDetailListBindingBase extends ViewDataBinding {
    /**
     * Final and set once by the constructor; adapter and viewModel below are plain fields that
     * start null.
     */
    public final TwinklingRefreshLayout refreshLayout;

    public BindingRecyclerViewAdapter adapter;
    public WalletDetailListViewModel viewModel;

    public WalletDetailListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TwinklingRefreshLayout refreshLayout) {
        // The base class receives the binding component, the root view and the count of
        // observables the Impl tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(WalletDetailListViewModel viewModel);
}
