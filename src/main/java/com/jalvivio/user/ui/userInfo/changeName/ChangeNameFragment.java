/*
 * Hosts the nickname-change form: it inflates fragment_change_name, binds it to a
 * ChangeNameViewModel built through ViewModelFactory, and in initData blocks emoji from being
 * typed into the name field.
 */
package com.jalvivio.user.ui.userInfo.changeName;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.ViewModelFactory;
import unnamed.ChangeNameFragmentBinding;
import unnamed.EmojiFilterUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

/**
 * 更换昵称
 */
public class ChangeNameFragment extends BaseFragment<ChangeNameFragmentBinding, ChangeNameViewModel> {
    @Override
    public void initData() {
        super.initData();
        // setFilters replaces the field's whole filter array, so any other filter declared on
        // nameInput, such as a length limit, would no longer apply after this call.
        InputFilter[] filters = new InputFilter[] {EmojiFilterUtils.getInputFilterProhibitEmoji()};
        binding.nameInput.setFilters(filters);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_change_name;
    }

    @Override
    public ChangeNameViewModel initViewModel() {
        // Scoping the provider to this fragment lets the same view model instance, and the typed
        // nickname, survive configuration changes.
        ChangeNameViewModel viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(ChangeNameViewModel.class);
        return viewModel;
    }

    @Override
    public void initParam() {

    }

}
