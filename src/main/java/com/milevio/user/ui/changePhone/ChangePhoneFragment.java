/*
 * Hosts the phone-number change form by giving the base fragment its layout, the binding variable
 * for the view model, and a view model built through the application-wide factory. initData then
 * sets the send-code button's first label, so it must run after initViewModel has assigned
 * viewModel.
 */
package com.milevio.user.ui.changePhone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milevio.user.R;

import java.util.Objects;

import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.FragmentChangePhoneBinding;
import unnamed.ViewModelProviders;

public class ChangePhoneFragment extends BaseFragment<FragmentChangePhoneBinding, ChangePhoneViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_change_phone;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 3;
    }

    @Override
    public ChangePhoneViewModel initViewModel() {
        // requireNonNull throws if the fragment is not attached to an activity, because the
        // factory needs the activity's Application.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(ChangePhoneViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // The view model's countdown writes this same label back when it finishes, so the two
        // strings should stay equal.
        viewModel.codeButtonText.set("获取验证码");
    }
}
