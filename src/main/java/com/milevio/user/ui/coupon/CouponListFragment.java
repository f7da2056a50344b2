/*
 * Shows one list of coupons whose type comes in through the fragment arguments. initParam restores
 * the type, and initData passes it to the view model, sets an adapter on the binding and starts
 * the first request. The view model's refresh and load-more events then stop the refresh layout's
 * spinners and switch the empty view. The type must reach the view model before requestCoupon,
 * because it decides which endpoint is called.
 */
package com.milevio.user.ui.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;

import java.util.Objects;

import unnamed.AppViewModelFactory;
import unnamed.BaseBindingAdapter;
import unnamed.BaseFragment;
import unnamed.FragmentCouponListBinding;
import unnamed.Observer;
import unnamed.ViewModelProviders;

public class CouponListFragment extends BaseFragment<FragmentCouponListBinding, CouponListViewModel> {

    /**
     * Stays "0", the regular list, when no type argument is supplied.
     */
    public String type = "0";

    /**
     * The system rebuilds the fragment through this constructor; initParam then reads the type
     * back from the arguments that the other constructor set.
     */
    public CouponListFragment() {
    }

    /**
     * The field gives the value straight away; the argument copy is what initParam reads after
     * recreation.
     */
    public CouponListFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 3;
    }

    @Override
    public CouponListViewModel initViewModel() {
        // requireNonNull throws if the fragment is detached, because the factory needs the
        // Application.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(CouponListViewModel.class);
    }

    @Override
    public void initParam() {
        // The current field value is the fallback when the arguments hold no "type" key.
        type = getArguments().getString("type", type);
    }

    @Override
    public void initData() {
        // Set before requestCoupon so the first request goes to the endpoint for this type.
        viewModel.couponType = type;
        binding.setAdapter(new BaseBindingAdapter<>());
        viewModel.requestCoupon();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Each refresh event ends the refresh animation and shows the empty view only if
                // the list is still empty. For example, a first page that returns zero coupons
                // shows it.
                binding.refreshLayout.finishRefreshing();

                if (viewModel.couponItems.size() == 0) {
                    viewModel.noDataViewModel.visibility.set(View.VISIBLE);
                } else {
                    viewModel.noDataViewModel.visibility.set(View.GONE);
                }
            }
        });
        viewModel.uiEvents.loadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Load-more only ends its animation and leaves the empty view as the last refresh
                // set it.
                binding.refreshLayout.finishLoadmore();
            }
        });
    }
}
