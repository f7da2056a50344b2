/*
 * Hosts the nickname-editing screen: it gets its view model from the application-wide factory,
 * scoped to this fragment, and during data initialisation puts an emoji-blocking filter on the
 * nickname input. Validation and submission happen in the view model.
 */
package com.milevio.user.ui.userInfo.changeName;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Objects;

import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.ChangeNameBinding;
import unnamed.InputFilterUtils;
import unnamed.ViewModelProviders;

/**
 * 功能 : 修改昵称
 */
public class ChangeNameFragment extends BaseFragment<ChangeNameBinding, ChangeNameViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return 2131492940;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public ChangeNameViewModel initViewModel() {
        // Throws if the fragment is not attached to an activity, so this must only run while it is
        // attached.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(ChangeNameViewModel.class);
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
        super.initData();
        InputFilter[] filters = {InputFilterUtils.getInputFilterProhibitEmoji()};
        // setFilters replaces the field's whole filter array, so this emoji filter is the only
        // filter the input keeps.
        binding.nickNameInput.setFilters(filters);
    }
}
