/*
 * Shows one coupon tab. The type given to the constructor picks which list it shows, and initData
 * copies that type into CouponListViewModel and starts the first request. Two observers then stop
 * the refresh layout's spinners and toggle the no-data icon whenever the view model reports a
 * finished page.
 */
package com.jalvivio.user.ui.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.CouponListFragmentBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class CouponListFragment extends BaseFragment<CouponListFragmentBinding, CouponListViewModel> {
    public String type = "0"; // 列表类型 -- 0：可用；1：历史
    /**
     * The system rebuilds the fragment through this constructor; initParam then reads the type
     * back from the arguments that the other constructor set.
     */
    public CouponListFragment() {
    }

    public CouponListFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public int initVariableId() {
        // The coupon item binding in CouponListViewModel uses the same variable id 3.
        return 3;
    }

    @Override
    public CouponListViewModel initViewModel() {
        CouponListViewModel viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(CouponListViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        //设置type
        viewModel.type=type;
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        // requestCoupon picks its endpoint from viewModel.type, so the type must be copied over
        // before this call.
        viewModel.requestCoupon();
    }

    @Override
    public void initParam() {
        // Needs the arguments bundle set by the one-argument constructor; if the bundle has no
        // "type" key, the current field value is kept.
        type = getArguments().getString("type", type);
    }

    @Override
    public void initViewObservable() {
        //  监听下拉刷新
        viewModel.uiChangeEvents.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object param) {
                binding.refreshLayout.finishRefreshing();
                // An empty list after a first-page result shows the no-data icon, and any items
                // hide it.
                if (viewModel.items.size() == 0) {
                    viewModel.noDataViewModel.iconVisibility.set(View.VISIBLE);
                } else {
                    viewModel.noDataViewModel.iconVisibility.set(View.GONE);
                }
            }
        });
        //  监听加载更多
        viewModel.uiChangeEvents.loadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object param) {
                // Loading more only stops the footer spinner; the empty-state icon stays as the
                // last refresh left it.
                binding.refreshLayout.finishLoadmore();
            }
        });
    }
}
