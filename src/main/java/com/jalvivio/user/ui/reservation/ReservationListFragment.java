/*
 * Shows one paged reservation list whose type string travels from the constructor through the
 * fragment arguments into the view model's listType, which picks the request made. Each onResume
 * restarts the list at page one, and the view model's one-shot events come back here to stop the
 * refresh animations and to toggle the empty-list icon.
 */
package com.jalvivio.user.ui.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.FragmentReservationListBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class ReservationListFragment extends BaseFragment<FragmentReservationListBinding, ReservationListViewModel> {

	public String type = "0";

	/**
	 * The system rebuilds the fragment through this constructor; initParam then reads the type
	 * back from the arguments, before initData copies it into the view model.
	 */
	public ReservationListFragment() {
	}

	public ReservationListFragment(String type) {
		this.type = type;
		Bundle arguments = new Bundle();
		arguments.putString("type", type);
		setArguments(arguments);
	}

	@Override
	public void initParam() {
		// Falls back to the current field value when the arguments carry no type key.
		type = getArguments().getString("type", type);
	}

	/**
	 * requestCoupon branches on listType, so the type must be copied into the view model before
	 * the first request.
	 */
	@Override
	public void initData() {
		//给viewModel设置参数
		viewModel.listType = type;
		binding.setAdapter(new BindingRecyclerViewAdapter());
	}

	@Override
	public void initViewObservable() {
		viewModel.events.refreshDone.observe(this, new Observer() {
			@Override
			public void onChanged(Object t) {
				// Ends the pull-down animation, then shows the no-data icon only when the list is
				// empty, e.g. zero rows after a refresh.
				binding.refreshLayout.finishRefreshing();
				if (viewModel.items.size() == 0) {
					viewModel.noData.iconVisibility.set(View.VISIBLE);
				} else {
					viewModel.noData.iconVisibility.set(View.GONE);
				}
			}
		});
		viewModel.events.loadMoreDone.observe(this, new Observer() {
			@Override
			public void onChanged(Object t) {
				binding.refreshLayout.finishLoadmore();
			}
		});


	}

	/**
	 * Every return to this screen reloads from scratch: page goes back to 1 and old rows are
	 * cleared before requesting, so new results never append onto a stale list.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//初始化第一页
		viewModel.page = 1;
		//清除以前的内容
		viewModel.items.clear();
		//开始请求
		viewModel.requestCoupon();
	}

	@Override
	public int initVariableId() {
		return 3;
	}

	@Override
	public ReservationListViewModel initViewModel() {
		return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(ReservationListViewModel.class);
	}

	@Override
	public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return R.layout.fragment_reservation_list;
	}


}
