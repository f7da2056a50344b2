package com.jalvivio.user.ui.userInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.UserInfoBinding;
import unnamed.ViewModelFactory;

/**
 * 个人信息: the logged-in user's avatar, nickname, identity state and number, read again each
 * time the screen shows, so a changed nickname or a new verification appears on return.
 */
public class UserInfoFragment extends BaseFragment<UserInfoBinding, UserInfoViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user_info;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public UserInfoViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(UserInfoViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.requestUserInfo();
    }
}
