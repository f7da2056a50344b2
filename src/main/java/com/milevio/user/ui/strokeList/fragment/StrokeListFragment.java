/*
 * Shows a paged list of trips with pull-to-refresh and load-more. initData attaches a binding
 * adapter and asks the view model for the first page. initViewObservable listens to the view
 * model's refresh and load-more events, which stop the matching spinner on the refresh layout.
 * After a refresh, it shows the empty-state view when the list holds no trips.
 */
package com.milevio.user.ui.strokeList.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.ui.strokeList.viewmodel.StrokeListViewModel;

import java.util.Objects;

import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.BindingRecyclerViewAdapter;
import unnamed.FragmentStrokeListBinding;
import unnamed.Observer;
import unnamed.StrokeItemViewModel;
import unnamed.ViewModelProviders;

public class StrokeListFragment extends BaseFragment<FragmentStrokeListBinding, StrokeListViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInceState) {
        return R.layout.fragment_stroke_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StrokeListViewModel initViewModel() {
        // requireNonNull throws if the fragment is not attached to an activity, since the factory
        // needs its Application.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(StrokeListViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        binding.setAdapter(new BindingRecyclerViewAdapter<StrokeItemViewModel>());
        viewModel.requestNetWork();
    }

    @Override
    public void initViewObservable() {

        // The view model fires this event for the first page on success, error and completion
        // alike. So the empty check also runs after a failed first load. For example, zero trips
        // returned makes the empty view VISIBLE.
        viewModel.uiEvents.refreshEvent.observe(this, (o) -> {
            binding.refreshLayout.finishRefreshing();
            if (viewModel.items.size() == 0) {
                viewModel.emptyViewModel.visibility.set(View.VISIBLE);
            } else {
                viewModel.emptyViewModel.visibility.set(View.GONE);
            }
        });
        // The view model fires this for pages after the first, so it only needs to stop the
        // load-more spinner.
        viewModel.uiEvents.loadMoreEvent.observe(this, (o) -> {
            binding.refreshLayout.finishLoadmore();
        });
        viewModel.itemSelectEvent.observe(this, new Observer<StrokeItemViewModel>() {
            @Override
            public void onChanged(StrokeItemViewModel netWorkItemViewModel) {

            }
        });
    }
}
