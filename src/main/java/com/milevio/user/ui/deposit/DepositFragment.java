/*
 * Hosts the deposit screen: it binds fragment_deposit to a DepositViewModel built through the
 * shared ViewModelFactory, starts the view model's loads once data setup runs, and turns the view
 * model's one-shot events into UI actions. A selection event plays a fade-in on animView. A
 * PayEntity from the server is handed to the WeChat or Alipay payment helper according to its
 * payment code, and a toast is shown instead when the matching app is not installed.
 */
package com.milevio.user.ui.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.amap.api.navi.R;
import com.milevio.user.entity.PayEntity;

import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.FragmentDepositBinding;
import unnamed.ItemAdapter;
import unnamed.Observer;
import unnamed.PayUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderHelper;

public class DepositFragment extends BaseFragment<FragmentDepositBinding, DepositViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_deposit;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public DepositViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviderHelper.of(this, factory).get(DepositViewModel.class);
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        ((DepositViewModel)viewModel).contentVisibility.set(View.GONE);
        binding.setAdapter(new ItemAdapter<>());
        // initView runs first so amount holds the cached deposit value before requestNetWork
        // replaces it with the server value.
        viewModel.initView();
        viewModel.requestNetWork();
        // Loads the card rules into items, which the bound list shows.
        viewModel.requestList();
    }

    @Override
    public void initViewObservable() {
           viewModel.showAnimEvent.observe(this, new Observer() {
               @Override
               public void onChanged(Object o) {
                   binding.animView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
               }
           });

        viewModel.payLiveData.observe(this, new Observer<PayEntity>() {
            @Override
            public void onChanged(PayEntity payEntity) {
                // Only the exact code "wxpay" takes the WeChat path; every other code is sent to
                // Alipay using getAlipayData().
                if(payEntity.getPdrPaymentCode().equals("wxpay")){
                    if(PayUtils.isWeixinAvilible(getContext())){
                        PayUtils.wxPay(payEntity.getWxpayPayData());
                    }else{
                        ToastUtils.showLong("没有安装微信，请选择其他支付方式");
                    }
                }else{
                    if(PayUtils.checkAliPayInstalled(getContext())){
                        PayUtils.zfbPay(getActivity(),payEntity.getAlipayData().getApplySignData());
                    }else{
                        ToastUtils.showLong("没有安装支付宝，请选择其他支付方式");
                    }

                }

            }
        });
    }

}
