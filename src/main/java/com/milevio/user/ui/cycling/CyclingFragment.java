/*
 * Shows the list of cycling-card offers bound from CyclingViewModel and turns that view model's
 * one-shot events into UI actions. initData hides the payment panel, sets a fresh RecyclerView
 * adapter on the binding and starts the list request. initViewObservable listens to two events: a
 * row-selection event that plays a fade-in on animView, and a pay event that starts the WeChat or
 * Alipay flow, or shows a toast when that app is not installed.
 */
package com.milevio.user.ui.cycling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.navi.R;
import com.milevio.user.entity.PayEntity;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import unnamed.FragmentCyclingBinding;
import unnamed.PayUtils;
import unnamed.ViewModelFactory;

public class CyclingFragment extends BaseFragment<FragmentCyclingBinding, CyclingViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return 2131492943;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public CyclingViewModel initViewModel() {
        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity when the view model is created.
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(CyclingViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        viewModel.visibility.set(View.GONE);
        // A new empty adapter is set on each initData call, so the items list is shown through
        // this adapter.
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.requestList();
    }

    @Override
    public void initViewObservable() {
        //摇动动画
        viewModel.shakeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Runs each time shakeEvent fires, which happens on every row tap, replaying the
                // fade-in on the same view.
                binding.animView.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));

            }
        });
        //请求支付
        viewModel.payEvent.observe(this, new Observer<PayEntity>() {
            @Override
            public void onChanged(PayEntity payEntity) {
                // Only the exact code "wxpay" takes the WeChat path, and any other code goes to
                // Alipay. A null code would throw here.
                if (payEntity.getPdrPaymentCode().equals("wxpay")) {//微信支付
                    if (PayUtils.isWeixinAvilible(getContext())) {
                        //调起微信支付
                        PayUtils.wxPay(payEntity.getWxpayPayData());
                    } else {
                        ToastUtils.showLong("\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f");
                    }
                } else {   //支付宝
                    if (PayUtils.checkAliPayInstalled(getContext())) {
                        // Alipay needs the hosting activity as well as the signed order string
                        // from the pay entity.
                        PayUtils.zfbPay(getActivity(), payEntity.getAlipayData().getApplySignData());
                    } else {
                        ToastUtils.showLong("\u6ca1\u6709\u5b89\u88c5\u652f\u4ed8\u5b9d\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f");
                    }
                }
            }
        });
    }
}
