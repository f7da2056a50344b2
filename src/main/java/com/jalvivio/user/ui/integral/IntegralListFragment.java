package com.jalvivio.user.ui.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milevio.user.R;

import unnamed.BaseBindingFragment;
import unnamed.FragmentIntegralListBinding;
import unnamed.ItemAdapter;
import unnamed.ValueObserver;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderUtil;

/**
 * Shows the points log as a pull-to-refresh, load-more list; the view model fetches the pages and
 * this fragment only ends the refresh layout's spinners.
 */
public class IntegralListFragment extends BaseBindingFragment<FragmentIntegralListBinding, IntegralListViewModel> {

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // The points balance comes from the caller's arguments; without them the field keeps
            // its empty default.
            viewModel.integral.set(bundle.getString("integral"));
        }
        binding.setAdapter(new ItemAdapter<>());
        // Starts loading at page 1, the view model's initial page.
        viewModel.requestNetWork();
    }

    @Override
    public int initVariableId() {
        // Binding variable id the layout's view model variable is bound under; it must match the
        // generated id.
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_integral_list;
    }

    @Override
    public IntegralListViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviderUtil.of(this, factory).get(IntegralListViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // The view model fires these events when a request ends, so the spinner stops even after
        // an error.
        viewModel.refreshEvents.finishRefreshing.observe(this, new ValueObserver() {
            @Override
            public void onChanged(Object value) {
                binding.refreshLayout.finishRefreshing();//结束刷新状态
            }
        });

        viewModel.refreshEvents.finishLoadmore.observe(this, new ValueObserver() {
            @Override
            public void onChanged(Object value) {
                binding.refreshLayout.finishLoadmore();//结束加载状态
            }
        });
    }
}
