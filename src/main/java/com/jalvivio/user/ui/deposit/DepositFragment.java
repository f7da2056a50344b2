/*
 * Deposit screen that binds a DepositViewModel to the deposit layout and reacts to its events.
 * initData hides three view sections, gives the binding two new recycler adapters, then has the
 * view model set up its view and send its request. Payment data from the view model starts the
 * WeChat or Alipay app flow, and a refund message opens a dialog that closes the screen.
 */
package com.jalvivio.user.ui.deposit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;
import com.jalvivio.user.entity.PayEntity;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.DepositBindingBase;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.MessageDialog;
import unnamed.PayUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class DepositFragment extends BaseFragment<DepositBindingBase, DepositViewModel> {
    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // These sections start hidden, so nothing in them shows until the view model sets them
        // visible.
        viewModel.refundVisibility.set(View.GONE);
        viewModel.backOutVisibility.set(View.GONE);
        viewModel.identityVisibility.set(View.GONE);
        binding.setAdapter(new BindingRecyclerViewAdapter());
        binding.setAdapterBack(new BindingRecyclerViewAdapter());
        // Setup runs before the request, in that order.
        viewModel.initView();
        viewModel.request();
    }

    @Override
    public void initViewObservable() {
        viewModel.resultEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
            }
        });
        viewModel.payResult.observe(this, new Observer<PayEntity>() {
            @Override
            public void onChanged(PayEntity entity) {
                // 根据不同的支付方式进入不同的支付方式
                if (entity.getPdrPaymentCode().equals("wxpay")) {
                    // Each branch checks that its app is installed before calling its SDK; if it
                    // is missing, a long toast asks for another payment method and no payment
                    // starts.
                    if (PayUtils.isWeixinAvilible(getContext())) {
                        //微信支付
                        PayUtils.wxPay(entity.getWxpayPayData());
                    } else {
                        ToastUtils.showLong("没有安装微信，请选择其他支付方式");
                    }
                } else {
                    if (PayUtils.checkAliPayInstalled(getContext())) {
                        // Alipay needs the hosting activity plus the signed data from the entity's
                        // Alipay part, while WeChat gets only its pay data.
                        PayUtils.zfbPay(getActivity(), entity.getAlipayData().getApplySignData());
                    } else {
                        ToastUtils.showLong("没有安装支付宝，请选择其他支付方式");
                    }
                }
            }
        });
        viewModel.refundResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage(s)
                        .setPositiveButton("我知道了",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The screen closes only after the user taps the dialog button.
                                viewModel.finish();
                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });
    }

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
        // The view model is scoped to this fragment and built through the shared factory with the
        // Application.
        DepositViewModel viewModel = ViewModelProviders
                .of(this, ViewModelFactory.getInstance(
                        requireActivity().getApplication()))
                .get(DepositViewModel.class);
        return viewModel;
    }
}
