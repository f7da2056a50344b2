/*
 * Shows the settings screen. initViewModel takes the view model from the shared factory, which
 * needs the host activity's Application. initData then sets the toolbar title, attaches a binding
 * adapter, asks the view model to fill the menu rows, and writes the app's version name into a
 * text view.
 */
package com.milevio.user.ui.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.milevio.user.BR;
import com.milevio.user.R;

import java.util.Objects;

import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.BindingRecyclerViewAdapter;
import unnamed.FragmentSetListBinding;
import unnamed.SetItemViewModel;
import unnamed.StringCipherUtils;
import unnamed.ViewModelProviders;

/**
 * 程序设置
 */
public class SetListFragment extends BaseFragment<FragmentSetListBinding, SetListViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInceState) {
        return R.layout.fragment_set_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SetListViewModel initViewModel() {
        // Objects.requireNonNull throws if the fragment is not attached to an activity yet,
        // because the factory is built from that activity's Application.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(SetListViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        viewModel.initToolbar();
        // The adapter's item type matches the SetItemViewModel rows and the item binding that the
        // view model exposes.
        binding.setAdapter(new BindingRecyclerViewAdapter<SetItemViewModel>());
        viewModel.requestNetWork();
        binding.versionText.setText(StringCipherUtils.getVersionName(getActivity()));
    }

    @Override
    public void initViewObservable() {

    }
}
