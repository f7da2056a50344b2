/*
 * initData copies the caller's bundle into the view model, shows the amount, and shows the
 * agreement tip for the deposit scenes; the checkbox then keeps agreementChecked in step. The view
 * model signals the chosen way to pay through rechargeSelectEvent and depositSelectEvent, which
 * only repaint the two tick icons, and sends the server's payment answer through payResultEvent.
 * That answer picks WeChat or Alipay by its payment code and hands the signed data to PayUtils
 * when the app is installed.
 */
package com.jalvivio.user.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.jalvivio.user.entity.PayEntity;
import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ActivityPayBinding;
import unnamed.PayUtils;
import unnamed.ViewModelFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

/**
 * 收银台: pays one purchase by WeChat or Alipay. The caller names the scene in "status" (0 top-up,
 * 1 deposit, 2 deposit card, 3 ride card, 4 order, 5 helmet, 6-11 the rental fees) and hands the
 * scene's values (amount, orderSn, comboSn, ruleId, prcId, type...) in the bundle.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding, PayViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public PayViewModel initViewModel() {
        // ViewModelProviders keeps one instance per activity across configuration changes, built
        // the first time by the shared factory.
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(PayViewModel.class);
    }

    @Override
    public void initData() {
        // Missing keys fall back to the given defaults: "" for most strings and "1" for type,
        // while getInt gives 0 for a missing status, which is the top-up scene.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            viewModel.paymentScene = bundle.getInt("status");
            viewModel.amount = bundle.getString("amount", "");
            viewModel.prcId = bundle.getString("prcId", "");
            viewModel.ruleId = bundle.getString("ruleId", "");
            viewModel.orderSn = bundle.getString("orderSn", "");
            viewModel.comboSn = bundle.getString("comboSn", "");
            viewModel.rentType = bundle.getString("type", "1");
            viewModel.moveAmount = bundle.getString("moveAmount", "");
            viewModel.adjustFlag = bundle.getString("adjustFlag", "");
            viewModel.adjustType = bundle.getString("adjustType", "");
            viewModel.parkId = bundle.getString("parkId", "");
            viewModel.bicycleId = bundle.getString("bicycleId", "");
        }
        // When the bundle lacks amount, both texts come out with an empty number, for example
        // 确认支付元.
        binding.tvAmount.setText(viewModel.amount + "元");
        viewModel.buttonText.set("确认支付" + viewModel.amount + "元");
        // Only the deposit and the deposit card ask for the agreement before paying.
        if (viewModel.paymentScene == 1 || viewModel.paymentScene == 2) {
            viewModel.tipText.set("请先阅读并同意协议后支付");
            viewModel.tipVisibility.set(View.VISIBLE);
        }
        // agreementChecked is only written here; the box's starting state isn't copied, so the
        // flag keeps its view-model value until the first toggle.
        binding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewModel.agreementChecked = isChecked;
            }
        });
        // Paints the starting tick from paymentType: 1 ticks WeChat, any other value ticks Alipay.
        select(viewModel.paymentType == 1);
    }

    @Override
    public void initViewObservable() {
        // These events carry no data; only their arrival matters, and each one swaps the ticks.
        viewModel.rechargeSelectEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                select(true);
            }
        });
        viewModel.depositSelectEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                select(false);
            }
        });
        viewModel.payResultEvent.observe(this, new Observer<PayEntity>() {
            @Override
            public void onChanged(PayEntity data) {
                // The payment's number is what the result is reported under.
                viewModel.rechargeSn = data.getPdrSn();
                // Any code other than "wxpay", null included, takes the Alipay path, since equals
                // is called on the constant.
                if ("wxpay".equals(data.getPdrPaymentCode())) {
                    // When the app is missing nothing is paid and only a toast shows, but
                    // rechargeSn is already set from this answer.
                    if (PayUtils.isWeixinAvilible(PayActivity.this)) {
                        PayUtils.wxPay(data.getWxpayPayData());
                    } else {
                        ToastUtils.showLong("没有安装微信，请选择其他支付方式");
                    }
                } else {
                    if (PayUtils.checkAliPayInstalled(PayActivity.this)) {
                        // zfbPay needs the activity itself besides the signed string from the
                        // Alipay part of the answer.
                        PayUtils.zfbPay(PayActivity.this, data.getAlipayData().getApplySignData());
                    } else {
                        ToastUtils.showLong("没有安装支付宝，请选择其他支付方式");
                    }
                }
            }
        });
    }

    /** Marks WeChat (true) or Alipay (false) as the chosen way to pay. */
    private void select(boolean wechat) {
        // Exactly one icon is ticked at a time, since both lines use the same flag, inverted for
        // the second.
        binding.ivWechat.setImageResource(wechat ? R.mipmap.icon_select : R.mipmap.icon_no_select);
        binding.ivAlipay.setImageResource(wechat ? R.mipmap.icon_no_select : R.mipmap.icon_select);
    }
}
