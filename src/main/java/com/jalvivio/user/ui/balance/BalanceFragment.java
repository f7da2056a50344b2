/*
 * Hosts the recharge screen and binds it to BalanceViewModel. initData styles the confirm button,
 * hides the loading view, attaches a RecyclerView adapter, then calls initView before requestList.
 * initViewObservable turns two view-model events into view work: animateEvent plays a fade-in on
 * animatedView, and payEvent hands the order data to the matching payment app. A toast is shown
 * when the matching app is not installed.
 */
package com.jalvivio.user.ui.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.milevio.user.R;
import com.jalvivio.user.entity.PayEntity;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.FragmentBalanceBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.PayUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class BalanceFragment extends BaseFragment<FragmentBalanceBinding, BalanceViewModel> {
    @Override
    public void initParam() {

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_balance;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        binding.confirmButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.confirmButton.setTextColor(getResources().getColor(R.color.white));
        // loadingVisibility is created with the ObservableInt default of 0, which equals
        // View.VISIBLE, so without this line the loading view would appear on entry.
        viewModel.loadingVisibility.set(View.GONE);
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        // initView fills the deposit texts from stored values, then requestList loads the amount
        // options into viewModel.items.
        viewModel.initView();
        viewModel.requestList();
    }

    @Override
    public void initViewObservable() {
        viewModel.animateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object content) {
                // The fade-in animation is loaded by resource id on each animateEvent and played on
                // animatedView.
                Animation shake = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in); //加载动画资源文件
                binding.animatedView.startAnimation(shake); //给组件播放动画效果
            }
        });
        viewModel.payEvent.observe(this, new Observer<PayEntity>() {
            @Override
            public void onChanged(PayEntity data) {
                // Only the payment code "wxpay" takes this branch; any other code is handled
                // through Alipay with the order's signed apply data.
                if (data.getPdrPaymentCode().equals("wxpay")) {
                    if (PayUtils.isWeixinAvilible(getContext())) {
                        // Only starts the payment. BalanceViewModel learns the outcome from a
                        // WxPayResult event on RxBus, subscribed in its registerRxBus.
                        PayUtils.wxPay(data.getWxpayPayData());
                    } else {
                        ToastUtils.showLong("没有安装微信，请选择其他支付方式");
                    }

                } else {
                    if (PayUtils.checkAliPayInstalled(getContext())) {
                        PayUtils.zfbPay(getActivity(), data.getAlipayData().getApplySignData());
                    } else {
                        ToastUtils.showLong("没有安装支付宝，请选择其他支付方式");
                    }

                }
            }
        });
    }

    /**
     * 指定ViewModel的实例对象，参数是当前的Fragment
     */
    @Override
    public BalanceViewModel initViewModel() {
        // The factory supplies the Application and repository that BalanceViewModel's constructor
        // needs; the scope is this fragment.
        BalanceViewModel balanceViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(BalanceViewModel.class);
        return balanceViewModel;
    }
}
