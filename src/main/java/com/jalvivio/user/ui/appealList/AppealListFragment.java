/*
 * Lists the appeals of one order. initData copies the "orderSn" argument into the view model, sets
 * an empty RecyclerView adapter on the binding and starts the first page request. When a
 * first-page request ends, the finishRefresh observer shows the no-data icon if the list is empty
 * and hides it otherwise. The load-more event is observed but triggers nothing.
 */
package com.jalvivio.user.ui.appealList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;

import unnamed.AppealListBindingBase;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class AppealListFragment extends BaseFragment<AppealListBindingBase, AppealListViewModel> {


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "" default keeps orderSn non-null when the key is absent; without any arguments
            // the view model's own "" stays in place.
            viewModel.orderSn = bundle.getString("orderSn", "");
        }
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.requestCoupon();
    }


    @Override
    public void initViewObservable() {
        viewModel.uiEvents.finishRefresh.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // This fires after completion or error of a page-1 request, so a failed first load
                // with no rows also shows the icon.
                if (viewModel.items.size() == 0) {
                    viewModel.noData.iconVisibility.set(View.VISIBLE);
                } else {
                    viewModel.noData.iconVisibility.set(View.GONE);
                }
            }
        });

        viewModel.uiEvents.finishLoadMore.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
            }
        });
    }


    @Override
    public void initParam() {

    }

    @Override
    public int initContentView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return R.layout.fragment_appeal_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public AppealListViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(AppealListViewModel.class);
    }
}
