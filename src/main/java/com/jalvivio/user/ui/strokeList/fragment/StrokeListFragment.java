/*
 * Shows the paged trip list and turns the view model's signals into list UI changes. initData
 * installs the RecyclerView adapter and asks StrokeListViewModel for the first page.
 * initViewObservable stops the pull-to-refresh or load-more animation whenever the view model
 * signals that a request has ended. After a refresh it also shows the no-data icon if the list is
 * still empty. The view model comes from the shared factory, so it is built with its repository.
 */
package com.jalvivio.user.ui.strokeList.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;
import com.jalvivio.user.ui.strokeList.viewmodel.StrokeListViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.StrokeListFragmentBinding;
import unnamed.TripItemViewModel;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class StrokeListFragment
    extends BaseFragment<StrokeListFragmentBinding, StrokeListViewModel> {
  @Override public int initContentView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return R.layout.fragment_stroke_list;
  }

  @Override public int initVariableId() {
    return 3;
  }

  @Override public void initParam() {

  }

  @Override public void initData() {
    // The adapter is set before the first request, so items added by the response have somewhere
    // to render.
    binding.setAdapter(new BindingRecyclerViewAdapter<>());
    // The first request uses page 1, because the view model's page field starts there.
    viewModel.requestNetWork();
  }

  @Override public void initViewObservable() {
    // 刷新结束，列表为空时显示无数据提示
    viewModel.uiEvents.refreshFinished.observe(this, new Observer() {
      @Override public void onChanged(Object v) {
        // This can run more than once for a single request: a first-page success signals here from
        // onNext, and any failure signals here from onError.
        binding.refreshLayout.finishRefreshing();
        // The list has already been filled by onNext when this check runs, so the icon reflects
        // the items just loaded.
        if (viewModel.items.size()==0){
          viewModel.noData.iconVisibility.set(View.VISIBLE);
        }else {
          viewModel.noData.iconVisibility.set(View.GONE);
        }
      }
    });
    // 加载更多结束
    viewModel.uiEvents.loadMoreFinished.observe(this, new Observer() {
      @Override public void onChanged(Object n) {
        binding.refreshLayout.finishLoadmore();
      }
    });
    viewModel.itemEvent.observe(this, new Observer<TripItemViewModel>() {
      @Override public void onChanged(TripItemViewModel v) {

      }
    });
  }

  @Override public StrokeListViewModel initViewModel() {
    // The factory supplies the repository argument that StrokeListViewModel's constructor
    // requires.
    return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(StrokeListViewModel.class);
  }
}
