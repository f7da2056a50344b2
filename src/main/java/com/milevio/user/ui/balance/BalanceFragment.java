/*
 * Runs the balance top-up screen. It builds BalanceViewModel through the app factory, hides the
 * payment panel and starts loading the recharge list. It then reacts to two view-model events. The
 * start-animation event fades the payment panel in. The pay event hands the server's payment data
 * to WeChat or Alipay, or shows a toast when the chosen app is not installed.
 */
package com.milevio.user.ui.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.amap.api.navi.R;
import com.milevio.user.entity.PayEntity;

import java.util.Objects;

import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.FragmentBalanceBinding;
import unnamed.ItemAdapter;
import unnamed.Observer;
import unnamed.PayUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelHelper;

public class BalanceFragment extends BaseFragment<FragmentBalanceBinding, BalanceViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return 2131492937;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public BalanceViewModel initViewModel() {
        //这里指定ViewModel的类型
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        // The factory supplies the Application and DataRepository arguments that
        // BalanceViewModel's constructor needs, and the instance is scoped to this fragment.
        return ViewModelHelper.of(this, factory).get(BalanceViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // The panel is hidden before the list loads because ObservableInt starts at 0, which is
        // View.VISIBLE.
        viewModel.payLayoutVisibility.set(View.GONE);
        // The adapter is bound before requestList fills items, so the first response has a list to
        // render into.
        binding.setAdapter(new ItemAdapter<>());
        viewModel.initView();
        viewModel.requestList();

    }
    @Override
    public void initViewObservable() {
        //监听ViewModel进入支付页面的事件
        viewModel.startAnimationEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                //进入支付页面动画
                Animation animation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
                binding.payLayout.startAnimation(animation);
            }
        });
        //支付监听
        viewModel.payEvent.observe(this, new Observer<PayEntity>() {
            @Override
            public void onChanged(@Nullable PayEntity payEntity) {
                //调起支付接口
                if(payEntity.getPdrPaymentCode().equals("wxpay")){
                    if(PayUtils.isWeixinAvilible(getContext())){
                        PayUtils.wxPay(payEntity.getWxpayPayData());
                    }else{
                        ToastUtils.showLong("没有安装微信，请选择其他支付方式");
                    }
                }else {
                    if(PayUtils.checkAliPayInstalled(getContext())){
                        // Alipay is launched with the host activity, while the WeChat call above
                        // needs only the prepared pay data.
                        PayUtils.zfbPay(getActivity(), payEntity.getAlipayData().getApplySignData());
                    }else{
                        ToastUtils.showLong("没有安装支付宝，请选择其他支付方式");
                    }
                }
            }
        });
    }
}
