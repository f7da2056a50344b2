/*
 * Sets up the change-phone screen. It gives the submit and next buttons the same rounded
 * background and white text, and reads the signed-in user from the JSON stored under "userInfo" in
 * SPUtils. It hands that user to the view model, then calls the view model's initData and sets
 * both code-button labels to their idle text. The view model comes from ViewModelFactory through
 * ViewModelProviders, so it belongs to this fragment's lifecycle.
 */
package com.jalvivio.user.ui.changePhone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.jalvivio.user.entity.UserEntity;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.FragmentChangePhoneBinding;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

/**
 * 更换手机号  修改手机号
 */
public class ChangePhoneFragment extends BaseFragment<FragmentChangePhoneBinding, ChangePhoneViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_change_phone;
    }

    @Override
    public int initVariableId() {
        //数据绑定变量ID
        return 3;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        binding.btnSubmit.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.btnSubmit.setTextColor(getResources().getColor(R.color.white));
        binding.btnNext.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.btnNext.setTextColor(getResources().getColor(R.color.white));
        String userInfoStr = SPUtils.getInstance().getString("userInfo");
        UserEntity.DataBean userInfo = GsonFactory.getSingletonGson().fromJson(userInfoStr, UserEntity.DataBean.class);
        // userInfo must be set before viewModel.initData(), which reads the user's mobile to build
        // the masked number. Swapping these two calls would read an empty field.
        viewModel.userInfo.set(userInfo);
        viewModel.initData();
        // These are the idle labels that both countdowns in the view model restore when they
        // finish. They are set here because the fields start as empty strings.
        viewModel.newSendText.set("获取验证码");
        viewModel.oldSendText.set("获取验证码");
    }

    @Override
    public ChangePhoneViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ChangePhoneViewModel.class);
    }
}
