/*
 * Drives the rental-trip trace screen over rental orders built in the backend state. rental makes
 * an order of type 1, started 90 minutes ago, with a paid two-hour package, and paid appends
 * further package records to the order. Each test sets the amount still due and the status before
 * openTrace, because the screen reads them when it loads, and then waits two seconds for that
 * load. The tests check the settlement lines and the cashier, the listing of renewed packages with
 * their summed price, and the deposit refund offered when the trace opens.
 */
package com.jalvivio.user.ui.traceZC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.pay.PayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.backend.State;

/** A rental trip's settlement, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TraceZCTest {
    @Rule
    public final Phone phone = new Phone();

    /** The user's rental of this bike on a 2-hour package, ridden for an hour of it. */
    private State.Order rental(State.User user, String bicycleSn) {
        State.Order order = phone.order(user, bicycleSn, 90);
        order.orderType = 1;
        paid(order, 2, 8);
        // The rental window ends 120 minutes after the start and the ride ended at 60, so the bike
        // came back within the package.
        order.rentEndTime = order.startTime + 120 * 60000;
        order.endTime = order.startTime + 60 * 60000;
        return order;
    }

    /** A package of hours at this price that the rental paid for. */
    private void paid(State.Order order, int hours, double price) {
        // A package is kept as an Order record of its own, marked by comboType, with its hours in
        // comboNum and its price in amount.
        State.Order combo = new State.Order();
        combo.comboType = 1;
        combo.comboNum = hours;
        combo.amount = price;
        order.combos.add(combo);
    }

    private void openTrace(State.Order order) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", order.orderSn);
        phone.open(TraceZCFragment.class, bundle);
    }

    @Test
    public void aRentalTripShowsItsSettlementAndGoesToTheCashier() {
        State.Order order = rental(phone.loggedIn("13900000171"), "80000006");
        order.comboSn = "C1";
        // returned outside a park: the return fee is left to pay
        order.amount = 5;
        // Status 1 keeps the trace on the unpaid settlement with its pay button.
        order.status = 1;
        openTrace(order);
        phone.waitSeconds(2);
        List<String> texts = phone.texts();
        assertTrue(phone.shows("行程结束"));
        assertTrue(phone.shows("套餐:时租4元/小时 租赁周期:2小时"));
        // The rent line is the paid package price, 8, and the fee line is the order amount, 5;
        // both are shown with one decimal.
        assertEquals("8.0元", texts.get(texts.indexOf("时租:") + 1));
        assertEquals("5.0元", texts.get(texts.indexOf("调度费:") + 1));
        // Only the fee is still due because the package was paid when renting, so the total is 5.0
        // rather than 8 + 5.
        assertEquals("5.0", texts.get(texts.indexOf("待支付合计") + 1));
        phone.tap("去支付");
        assertTrue(phone.top() instanceof PayActivity);
        // The cashier's button carries the same 5.0 that the trace asked for.
        assertTrue(phone.shows("确认支付5.0元"));
    }

    @Test
    public void aRenewedRentalListsEachPackageAndTheirTotal() {
        State.Order order = rental(phone.loggedIn("13900000174"), "80000006");
        // A second package of 4 hours at 15 stands for a renewal.
        paid(order, 4, 15);
        order.status = 2;
        openTrace(order);
        phone.waitSeconds(2);
        // Each package is one line ending in a newline, in the order the packages were added.
        assertTrue(phone.shows("套餐:时租4元/小时 租赁周期:2小时\n套餐:时租4元/小时 租赁周期:4小时\n"));
        List<String> texts = phone.texts();
        // The rent line sums the packages: 8 + 15 = 23.0.
        assertEquals("23.0元", texts.get(texts.indexOf("时租:") + 1));
    }

    @Test
    public void theRentDepositIsOfferedBackOnTheTraceAndReturnsToTheBalance() {
        State.User user = phone.loggedIn("13900000173");
        State.Order order = rental(user, "80000007");
        order.rentDeposit = 20;
        order.status = 2;
        openTrace(order);
        // A finished rental that still holds a deposit raises the refund question as soon as the
        // trace opens, and tapping yes sends the refund.
        phone.waitFor("订单已完成，确认是否退回押金").tap("是");
        assertEquals("提交成功", phone.toast());
        // The deposit of 20 is credited to the balance and cleared from the order.
        assertEquals(20, user.balance, 0.001);
        assertEquals(0, order.rentDeposit, 0.001);
    }
}
