/*
 * Sets up the SMS login screen. It builds its NewLoginViewModel through ViewModelFactory. In
 * initData it gives the SMS button its rounded background and white text, sets the top image and
 * puts the initial prompt text into countDownText.
 */
package com.jalvivio.user.ui.login;

import android.os.Bundle;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityNewLoginBinding;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class NewLoginActivity extends BaseActivity<ActivityNewLoginBinding, NewLoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_login;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        binding.smsButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.smsButton.setTextColor(getResources().getColor(R.color.white));
        binding.topImage.setImageResource(R.mipmap.login_top_bg_lc);

        // The prompt goes into the ViewModel's observable field, so any view bound to
        // countDownText shows it.
        viewModel.countDownText.set("获取验证码");

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public NewLoginViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(NewLoginViewModel.class);
    }
}
