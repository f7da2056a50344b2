/*
 * Shows the list of purchased cycling cards. It inflates the fragment layout bound to a
 * PurchasedCyclingViewModel obtained through ViewModelFactory. On data setup it hides the content
 * area, attaches a binding adapter and starts the list request.
 */
package com.milevio.user.ui.purchasedCycling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.BR;
import com.milevio.user.R;

import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.BindingRecyclerViewAdapter;
import unnamed.FragmentPurchasedCyclingBinding;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;

public class PurchasedCyclingFragment extends BaseFragment<FragmentPurchasedCyclingBinding, PurchasedCyclingViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_purchased_cycling;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 注入绑定
     */
    @Override
    public PurchasedCyclingViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProvider.of(this, factory).get(PurchasedCyclingViewModel.class);
    }

    @Override
    public void initParam() {

    }


    @Override
    public void initData() {
        // The content area stays hidden until an item is passed to getItemPosition, which sets it
        // back to visible.
        viewModel.contentVisibility.set(View.GONE);
        binding.setAdapter(new BindingRecyclerViewAdapter());
        viewModel.requestList();
    }


}
