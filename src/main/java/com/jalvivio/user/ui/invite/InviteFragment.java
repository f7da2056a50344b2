/*
 * Sets up the invite screen. On start it gives the ViewModel a share type of 8 and the share image
 * saved under SHARE_IMG in SPUtils, which is empty when none is saved. It then asks the ViewModel
 * to load the user's info, which fills the invite code for logged-in users.
 */
package com.jalvivio.user.ui.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milevio.user.R;
import com.jalvivio.user.entity.CarEntity;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.InviteFragmentBinding;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class InviteFragment extends BaseFragment<InviteFragmentBinding, InviteViewModel> {

    public CarEntity entity = new CarEntity();
    public InviteFragment() {

    }


    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        viewModel.shareType.set(8);
        viewModel.shareImage.set(SPUtils.getInstance().getString("SHARE_IMG", ""));
        viewModel.requestUserInfo();
    }

    @Override
    public InviteViewModel initViewModel() {
        // Built through ViewModelFactory because InviteViewModel's constructor needs an
        // ApiRepository as well as the Application.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(InviteViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_invite;
    }

    @Override
    public void initViewObservable() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
