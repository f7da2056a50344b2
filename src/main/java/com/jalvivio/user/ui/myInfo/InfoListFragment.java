/*
 * Shows a pull-to-refresh, paged message list. initData installs the RecyclerView adapter and asks
 * the view model for the first page. initViewObservable ties the view model's finish events to the
 * refresh layout so its spinner stops after each request, and toggles the no-data icon only when a
 * refresh ends.
 */
package com.jalvivio.user.ui.myInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.InfoListFragmentBinding;
import unnamed.ViewModelFactory;

public class InfoListFragment extends BaseFragment<InfoListFragmentBinding, InfoListViewModel> {
    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        //设置适配器
        binding.setAdapter(new BindingRecyclerViewAdapter());
        // Loads the page the view model currently holds, which is 1 on a fresh view model; later
        // pages come from its loadMoreCommand.
        viewModel.requestNetWork();
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.finishRefreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefreshing();
                // Example: a first page with no entries leaves items empty, so the icon shows; a
                // single item hides it again.
                if (viewModel.items.size() == 0) {
                    viewModel.noDataViewModel.iconVisibility.set(View.VISIBLE);
                } else {
                    viewModel.noDataViewModel.iconVisibility.set(View.GONE);
                }
            }
        });
        viewModel.uiEvents.finishLoadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_info_list;
    }

    @Override
    public InfoListViewModel initViewModel() {
        // The factory supplies the view model's constructor arguments, and ViewModelProviders
        // keeps one instance for this fragment across configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(InfoListViewModel.class);
    }
}
