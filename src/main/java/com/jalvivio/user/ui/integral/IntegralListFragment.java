/*
 * Shows a paged list of the entries returned by getCreditLog in a pull-to-refresh list, while the
 * ViewModel does all the loading. On start it copies the caller's "integral" argument into the
 * ViewModel, attaches a RecyclerView adapter and asks for the first page. It then listens to the
 * ViewModel's two refresh events to stop the refresh layout's pull-down and load-more states once
 * a request ends.
 */
package com.jalvivio.user.ui.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.FragmentIntegralListBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class IntegralListFragment extends BaseFragment<FragmentIntegralListBinding, IntegralListViewModel> {

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments the integral field keeps its initial empty string.
        if(bundle != null){
            viewModel.integral.set(bundle.getString("integral"));
        }
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.requestNetWork();
    }

    @Override
    public int initVariableId() {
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
        return ViewModelProviders.of(this, factory).get(IntegralListViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // The ViewModel fires this when page is still 1 at the end of a request, which clears the
        // pull-down state of refreshLayout.
        viewModel.refreshEvents.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                binding.refreshLayout.finishRefreshing();//结束刷新状态
            }
        });

        viewModel.refreshEvents.finishLoadmore.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                binding.refreshLayout.finishLoadmore();//结束加载状态
            }
        });
    }
}
