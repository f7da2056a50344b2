/*
 * Drives the cashier activity with the bundle its callers pass, where "status" picks the kind of
 * payment. It checks the payment records the backend creates and the user's balance. The WeChat
 * path is completed by hand, by starting WXPayEntryActivity and handing it a PayResp, as the SDK
 * would.
 */
package com.jalvivio.user.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.jalvivio.user.Phone;
import com.jalvivio.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.State;

/** The cashier against the back-end stand-in and the billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    @Rule
    public final Phone phone = new Phone();

    /**
     * Starts the cashier for a top-up, status 0, of the given amount with price id "1". It returns
     * the user so the test can check the balance.
     */
    private State.User topUp(String amount) {
        State.User user = phone.loggedIn("13900000003");
        Bundle bundle = new Bundle();
        bundle.putInt("status", 0);
        bundle.putString("amount", amount);
        bundle.putString("prcId", "1");
        phone.start(PayActivity.class, bundle);
        return user;
    }

    @Test
    public void weChatPaymentStaysUnpaidUntilWeChatsAnswerReachesTheCashier() {
        State.User user = topUp("20");
        assertTrue(phone.shows("20元"));
        phone.tap("确认支付20元").waitSeconds(1);
        // No WeChat is installed under Robolectric, so the app only toasts. The payment record is
        // still created, unpaid, and the balance is untouched.
        assertEquals("没有安装微信，请选择其他支付方式", phone.toast());
        State.Payment payment = phone.backend.state.payments.values().iterator().next();
        assertEquals(20, payment.amount, 0.001);
        assertFalse(payment.paid);
        assertEquals(0, user.balance, 0.001);
        // WeChat opens its answer page and the SDK hands the page the payment's answer.
        WXPayEntryActivity page = (WXPayEntryActivity) phone.start(new Intent(phone.app, WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        page.onResp(resp);
        phone.waitSeconds(2);
        assertEquals(20, user.balance, 0.001);
        assertEquals("充值成功", phone.toast());
    }

    @Test
    public void theDepositNeedsTheAgreement() {
        phone.loggedIn("13900000004");
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        bundle.putString("amount", "99");
        phone.start(PayActivity.class, bundle);
        phone.tap("确认支付99元");
        assertEquals("请先阅读协议", phone.toast());
        assertTrue(phone.backend.state.payments.isEmpty());
    }
}
