package com.jalvivio.user.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.jalvivio.user.Phone;
import com.milevio.user.R;
import com.jalvivio.user.ui.balance.BalanceFragment;
import com.jalvivio.user.ui.coupon.CouponGroupFragment;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.deposit.DepositFragment;
import com.jalvivio.user.ui.deposit.RefundDepositFragment;
import com.jalvivio.user.ui.helmet.HelmetCardFragment;
import com.jalvivio.user.ui.integral.IntegralListFragment;
import com.jalvivio.user.ui.myWallet.MyWalletFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.purchasedCycling.PurchasedCyclingFragment;
import com.jalvivio.user.ui.wallet.fragment.WalletFragment;
import com.jalvivio.user.ui.walletDetail.WalletDetailListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.backend.State;
import standin.backend.WalletEndpoints;

/** The wallet's jobs through its screens, against the back-end stand-in and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public final Phone phone = new Phone();
    /**
     * Field initializers run in declaration order, so phone exists before loggedIn is called on
     * it; JUnit builds a new instance per test, so each test gets its own Phone and user.
     */
    private final State.User user = phone.loggedIn("13900000015");

    @Test
    public void theWalletShowsBalanceDepositCouponsAndPoints() {
        user.balance = 12.5;
        user.deposit = 99;
        user.depositState = "1";
        phone.open(WalletFragment.class, null);
        assertTrue(phone.shows("12.50"));
        assertTrue(phone.shows("已缴纳"));
        assertTrue(phone.shows("积分100分"));
        List<String> texts = phone.texts();
        // The coupon count is read as the text just before the "优惠券" label, so this relies on
        // texts() listing the count ahead of its label.
        assertEquals("1", texts.get(texts.indexOf("优惠券") - 1));
        phone.tap("我的钱包");
        assertTrue(phone.fragment() instanceof MyWalletFragment);
        assertTrue(phone.shows("已缴纳押金99.00元"));
    }

    @Test
    public void aTopUpIsPaidOnTheCashierAndStaysUnpaidUntilTheBillingStandInPays() {
        phone.open(BalanceFragment.class, null);
        phone.tap("50.00元").tap("我已阅读并同意").tap("去充值");
        assertTrue(phone.top() instanceof PayActivity);
        phone.payWithAlipay("确认支付50.00元", false);
        assertEquals("取消支付", phone.toast());
        assertEquals(0, user.balance, 0.001);
        phone.payWithAlipay("确认支付50.00元", true);
        // The package gives 5.00 on top of the 50.00 paid.
        assertEquals(55, user.balance, 0.001);
    }

    @Test
    public void theDepositIsPaidAndARefundIsAppliedForWithAReason() {
        phone.open(DepositFragment.class, null);
        assertTrue(phone.shows("99.00元"));
        phone.tap("缴押金");
        phone.tap("我已阅读并同意");
        phone.payWithAlipay("确认支付99.00元", true);
        assertEquals("1", user.depositState);
        // Opened again after paying, so the screen is built from the new deposit state and offers
        // the refund.
        phone.open(DepositFragment.class, null);
        phone.tap("退押金").tap("不再使用").tap("确认退押金");
        assertTrue(phone.shows("退押金已受理"));
        assertEquals("0", user.depositState);
        assertEquals("1", WalletEndpoints.wallet(phone.backend.state, user).refunds.get(0).get("refundType").getAsString());
    }

    @Test
    public void aDepositWithNoPaymentToGoBackToIsRefundedToTheBankAccountGiven() {
        // The deposit is set directly rather than paid at the cashier, so there is no payment for
        // the refund to go back to and the flow asks for a bank account.
        user.deposit = 99;
        user.depositState = "1";
        phone.open(DepositFragment.class, null);
        phone.tap("退押金").tap("价格太贵").tap("确认退押金");
        assertTrue(phone.top() instanceof RefundDepositFragment);
        phone.type(R.id.et_name, "张三").type(R.id.et_bank, "西湖银行").tap("提交");
        // The card number is still empty, so the form is refused and the deposit state must stay
        // "1".
        assertEquals("请填写完整", phone.toast());
        assertEquals("1", user.depositState);
        phone.type(R.id.et_card, "6222000011112222").tap("提交");
        assertEquals("提交成功", phone.toast());
        assertEquals("0", user.depositState);
        JsonObject refund = WalletEndpoints.wallet(phone.backend.state, user).refunds.get(0);
        assertEquals("3", refund.get("refundType").getAsString());
        assertEquals("6222000011112222", refund.get("bankCard").getAsString());
    }

    @Test
    public void aRegionThatSellsDepositCardsListsThemAndOneIsBoughtAtTheCashier() {
        // The stored regionId decides which region the deposit screen loads, and region "3" is
        // expected to list deposit cards.
        SPUtils.getInstance().put("regionId", "3");
        phone.open(DepositFragment.class, null);
        assertTrue(phone.shows("钱塘90天资格卡"));
        phone.tap("钱塘30天资格卡");
        assertTrue(phone.top() instanceof PayActivity);
        phone.tap("我已阅读并同意").payWithAlipay("确认支付9.90元", true);
        assertEquals("1", user.isDepositCard);
    }

    @Test
    public void theHelmetDepositIsRefunded() {
        user.helmetAmount = 30;
        phone.open(HelmetCardFragment.class, null);
        assertTrue(phone.shows("30.00"));
        phone.tap("退诚信金").tap("确 定");
        assertTrue(phone.shows("退头盗诚信金已受理"));
        assertEquals(0, user.helmetAmount, 0.001);
    }

    @Test
    public void aRideCardIsBoughtAndShowsUnderMyCards() {
        phone.open(CyclingFragment.class, null);
        phone.tap("7天骑行卡").tap("我已阅读并同意").tap("立即支付9.90元");
        assertTrue(phone.top() instanceof PayActivity);
        phone.payWithAlipay("确认支付9.90元", true);
        phone.open(PurchasedCyclingFragment.class, null);
        assertTrue(phone.shows("7天骑行卡"));
        assertTrue(phone.shows("剩余14次"));
    }

    @Test
    public void theWalletDetailsListEachMovementNewestFirst() {
        // Added in this order, so newest first puts "骑行消费" ahead of "余额充值" in texts(); signs and
        // two decimals show in the amounts.
        WalletEndpoints.move(phone.backend.state, user, "余额充值", 50, "支付宝");
        WalletEndpoints.move(phone.backend.state, user, "骑行消费", -3, "余额支付");
        phone.open(WalletDetailListFragment.class, null);
        List<String> texts = phone.texts();
        assertTrue(texts.indexOf("骑行消费") >= 0);
        assertTrue(texts.indexOf("骑行消费") < texts.indexOf("余额充值"));
        assertTrue(phone.shows("-3.00元"));
        assertTrue(phone.shows("+50.00元"));
    }

    @Test
    public void couponsShowInTheAvailableTabAndAnEmptyHistoryShowsTheNoDataView() {
        phone.open(CouponGroupFragment.class, null);
        assertTrue(phone.shows("骑行券"));
        assertTrue(phone.shows("2.00元"));
        phone.tap("历史");
        assertTrue(noDataShows(phone.screen()));
    }

    @Test
    public void theCouponTabsKeepTheirListsWhenThePhoneTurns() {
        phone.open(CouponGroupFragment.class, null);
        // After the rotation the tabs must still show their lists, and the history tab still its
        // empty view.
        phone.turn();
        assertTrue(phone.shows("骑行券"));
        phone.tap("历史");
        assertTrue(noDataShows(phone.screen()));
    }

    /** Whether a no-data view (content_no_data) shows on the screen. */
    private static boolean noDataShows(View view) {
        // isShown needs this view and every ancestor visible and attached, so a no-data view
        // inside a hidden tab does not count.
        if (view.getId() == R.id.noDataLayout && view.isShown()) {
            return true;
        }
        // Depth-first search that stops at the first match; a leaf that does not match gives
        // false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (noDataShows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void creditPointsAreListed() {
        Bundle bundle = new Bundle();
        // The points label is passed in as an argument, the text the wallet screen shows for 100
        // points.
        bundle.putString("integral", "积分100分");
        phone.open(IntegralListFragment.class, bundle);
        assertTrue(phone.shows("新用户注册"));
        assertTrue(phone.shows("+100"));
    }
}
