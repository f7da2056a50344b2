/*
 * Hosts the wallet detail list: it binds the layout to a WalletDetailListViewModel obtained
 * through the shared ViewModelFactory, attaches a BindingRecyclerViewAdapter and triggers the
 * first page request in initData. It then reacts to the view model's refresh and load-more events
 * by stopping the matching spinner on refreshLayout. After a refresh it shows or hides the no-data
 * icon depending on whether the item list is empty.
 */
package com.jalvivio.user.ui.walletDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;

import java.util.Objects;

import unnamed.ViewModelFactory;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.WalletItemViewModel;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import unnamed.WalletDetailListBinding;

public class WalletDetailListFragment extends BaseFragment<WalletDetailListBinding, WalletDetailListViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public WalletDetailListViewModel initViewModel() {
        // requireNonNull makes a call while the fragment has no activity fail here at once,
        // instead of with a later null dereference inside the factory.
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(WalletDetailListViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // The adapter is set before the first request so the list is already bound when rows are
        // added to items.
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.requestNetWork();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
                // With zero rows the empty-state icon is made visible, and any row hides it again.
                if (viewModel.items.size() == 0){
                    viewModel.noDataViewModel.iconVisibility.set(View.VISIBLE);
                }else {
                    viewModel.noDataViewModel.iconVisibility.set(View.GONE);
                }
            }
        });
        viewModel.uiEvents.loadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        viewModel.itemEvent.observe(this, new Observer<WalletItemViewModel>() {
            @Override
            public void onChanged(WalletItemViewModel netWorkItemViewModel) {
            }
        });
    }
}
