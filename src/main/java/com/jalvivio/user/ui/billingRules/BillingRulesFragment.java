/*
 * Shows the billing-rules page. The layout is bound to a BillingRulesViewModel obtained from the
 * shared factory; initData then paints both panels, assigns three fixed rule images and asks the
 * view model to fetch the pricing from the server, whose results reach the page through the view
 * model's observable fields.
 */
package com.jalvivio.user.ui.billingRules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;


import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.FragmentBillingRulesBinding;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class BillingRulesFragment extends BaseFragment<FragmentBillingRulesBinding, BillingRulesViewModel> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.milevio.user.R.layout.fragment_billing_rules;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public BillingRulesViewModel initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes but is cleared when the fragment is destroyed.
        return  ViewModelProviders.of(this, ViewModelFactory.getInstance(this.requireActivity().getApplication())).
               get(BillingRulesViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Both panels share one colour.
        binding.firstPanel.setBackgroundColor(getContext().getResources().getColor(com.milevio.user.R.color.white));
        binding.secondPanel.setBackgroundColor(getContext().getResources().getColor(com.milevio.user.R.color.white));
        // Only images 1, 2 and 5 are assigned here.
        binding.ruleImage1.setImageResource(com.milevio.user.R.mipmap.rule1_lc);
        binding.ruleImage2.setImageResource(com.milevio.user.R.mipmap.rule2_lc);
        binding.ruleImage5.setImageResource(com.milevio.user.R.mipmap.rule5_lc);
        // The request starts after the views are set up, so a loading dialog can appear over the
        // finished page.
        viewModel.request();
    }
}
