/*
 * Shows a paged list of points records: it binds the layout to an IntegralListViewModel, seeds the
 * displayed points total from the fragment arguments, attaches an empty recycler adapter and
 * triggers the first page request. It then watches the view model's refresh and load-more events
 * and closes the matching spinner of the refresh layout each time one fires.
 */
package com.milevio.user.ui.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milevio.user.BR;
import com.milevio.user.R;

import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.BindingRecyclerAdapter;
import unnamed.ChangeObserver;
import unnamed.IntegralListBinding;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;

public class IntegralListFragment extends BaseFragment<IntegralListBinding, IntegralListViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_home_mine_integral_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public IntegralListViewModel initViewModel() {
        // requireNonNull throws if the fragment is not attached to an activity, so the view model
        // can only be built once an activity exists.
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProvider.of(this, factory).get(IntegralListViewModel.class);
    }

    @Override
    public void initParam() {}

    @Override
    public void initData() {
        Bundle mBundle = getArguments();
        if(mBundle != null){
            // The "integral" argument is optional; without arguments the field keeps its initial
            // empty string.
            viewModel.integral.set(mBundle.getString("integral"));
        }
        binding.setAdapter(new BindingRecyclerAdapter<>());
        viewModel.requestNetWork();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.refreshEvent.observe(this, new ChangeObserver() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        viewModel.uiEvents.loadMoreEvent.observe(this, new ChangeObserver() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
    }
}
