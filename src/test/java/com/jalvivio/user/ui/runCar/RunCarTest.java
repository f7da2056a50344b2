/*
 * Reaches the ride screen the way a rider does: an order is seeded in State, MapActivity is
 * started at a position given by the "position" property, and the in-progress banner is tapped.
 * order, riding and renting set up a plain ride or a three-hour rental, and the tests then move
 * time, position or balance. Assertions check the Order, Bike and User records together with the
 * texts, bills and next screens. close clears the position after every test.
 */
package com.jalvivio.user.ui.runCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.jalvivio.user.Phone;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.ui.changeBindCar.ChangeBindCarFragment;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.moveCar.MoveCarFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.traceZC.TraceZCFragment;
import com.milevio.user.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.backend.State;

/** The ride screen against the back-end stand-in: the ride in progress, its end, the rental. */
@RunWith(RobolectricTestRunner.class)
public class RunCarTest {
    @Rule
    public final Phone phone = new Phone();
    /**
     * Set by order or renting, and read by tests that adjust or check the balance.
     */
    private State.User user;

    @After
    public void close() {
        System.clearProperty("position");
    }

    /** A logged-in rider with this balance, at this position, riding this bike for some minutes, on the ride screen. */
    private State.Order riding(String bicycleSn, int minutes, double balance, String position) {
        State.Order order = order(bicycleSn, minutes, balance);
        toTheRide(position);
        // 分钟内还车 only shows on the ride screen, so waiting for it means the ride has loaded.
        phone.waitFor("分钟内还车");
        return order;
    }

    /** A logged-in rider with this balance, riding this bike for some minutes. */
    private State.Order order(String bicycleSn, int minutes, double balance) {
        user = phone.loggedIn("13900000001");
        user.balance = balance;
        State.Order order = phone.order(user, bicycleSn, minutes);
        // Marks the bike in use, status 2, as it is during a real ride.
        phone.backend.state.bikes.get(bicycleSn).status = 2;
        return order;
    }

    /** A logged-in rider renting this bike for three more hours, gone to his ride from the map at this position. */
    private State.Order renting(String mobile, String bicycleSn, String position) {
        user = phone.loggedIn(mobile);
        State.Order order = phone.order(user, bicycleSn, 1);
        order.orderType = 1;
        order.comboSn = "C1";
        // Three hours in milliseconds, with the L keeping the arithmetic in long.
        order.rentEndTime = System.currentTimeMillis() + 3 * 3600000L;
        toTheRide(position);
        return order;
    }

    /** The rider opens the map where he is (it keeps the region's service area) and goes to his ride from it. */
    private void toTheRide(String position) {
        System.setProperty("position", position);
        // An empty advert list keeps notice and advert screens off the map, so only the location
        // prompt needs 确认.
        phone.backend.state.seed.add("adverts", new JsonArray());
        phone.start(MapActivity.class, null);
        phone.tap("确认");
        phone.waitFor("您有订单正在进行中").tap("您有订单正在进行中");
    }

    @Test
    public void theRideShowsItsTimeAndFeeAsTimePasses() {
        State.Order order = riding("80000002", 20, 50, Phone.DEFAULT_POSITION);
        // Twenty minutes show a fee of 3.00. Moving startTime back fifteen minutes makes 35
        // minutes and 4.00 once the screen's refresh runs within the five seconds.
        assertTrue(phone.texts().contains("20"));
        assertTrue(phone.shows("3.00"));
        order.startTime -= 15 * 60000L;
        phone.waitSeconds(5);
        assertTrue(phone.texts().contains("35"));
        assertTrue(phone.shows("4.00"));
    }

    @Test
    public void temporaryParkingRingAndContinue() {
        State.Order order = riding("80000002", 5, 50, Phone.DEFAULT_POSITION);
        phone.tap("临时停车").waitFor("确认临停").tap("确认临停").waitFor("继续用车");
        assertTrue(order.parked);
        // The bell still rings while the ride is parked.
        phone.tap("鸣笛");
        assertEquals("成功", phone.toast());
        phone.tap("继续用车").waitFor("临时停车");
        assertFalse(order.parked);
    }

    @Test
    public void helmetLockOpensAndCloses() {
        riding("80000001", 5, 50, Phone.DEFAULT_POSITION);
        State.Bike bike = phone.backend.state.bikes.get("80000001");
        phone.tap("打开头盔锁").waitFor("关闭头盔锁");
        assertTrue(bike.helmetOpen);
        phone.tap("关闭头盔锁").waitFor("打开头盔锁");
        assertFalse(bike.helmetOpen);
    }

    @Test
    public void aLockTheServerCantReachParksAndGoesOnOverBluetooth() {
        State.Order order = riding("80000003", 5, 50, Phone.DEFAULT_POSITION);
        phone.tap("临时停车").waitFor("确认临停").tap("确认临停").waitFor("继续用车");
        assertTrue(order.parked);
        // The lock state in State follows the parking both ways, locked on parking and unlocked on
        // continuing.
        assertTrue(phone.backend.state.bikes.get("80000003").locked);
        phone.tap("继续用车").waitFor("临时停车");
        assertFalse(order.parked);
        assertFalse(phone.backend.state.bikes.get("80000003").locked);
    }

    /** Far from every area, on a phone that never kept one (the map finds none): the ride still shows. */
    @Test
    public void outsideTheAreaPowerComesBackForTenMinutes() {
        State.Order order = order("80000002", 5, 50);
        toTheRide("30.40,120.15");
        // The button label ends in a space, and the tap must match it exactly.
        phone.waitFor("你已骑出运营圈，车辆已断电").tap("续电10分钟，立即骑回服务区 ").waitSeconds(2);
        // One power-restore use is counted on the order, and the area tip then shows the rider is
        // outside.
        assertEquals(1, order.powerUses);
        assertTrue(phone.shows("您在服务区外"));
    }

    /** On a phone with no fix yet, a park tapped on the ride's map, panned to it, leaves the ride on. */
    @Test
    public void aParkTappedBeforeAnyFixLeavesTheRideOn() {
        order("80000002", 5, 50);
        System.clearProperty("position");
        phone.backend.state.seed.add("adverts", new JsonArray());
        phone.start(MapActivity.class, null);
        phone.tap("确认");
        phone.waitFor("您有订单正在进行中").tap("您有订单正在进行中").waitFor("分钟内还车");
        phone.map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.26, 120.15), 17));
        phone.settle();
        Marker park = null;
        for (Marker marker : phone.markers()) {
            // Keeps the last park marker found; the test assumes at least one park is near the
            // panned camera.
            if (marker.getObject() instanceof ParkEntity) park = marker;
        }
        phone.tap(park);
        assertTrue(phone.fragment() instanceof RunCarFragment);
    }

    @Test
    public void returnInAParkShowsTheBillAndPaysFromTheBalance() {
        // At 30.26,120.15 the rider is in a park. Twenty minutes cost 3.00, which a balance of 50
        // covers, so 0.00 is due, 3.00 is deducted, and 47.00 remains.
        State.Order order = riding("80000002", 20, 50, "30.26,120.15");
        phone.tap("还车").waitSeconds(3);
        assertTrue(phone.shows("待支付0.00元"));
        assertTrue(phone.shows("-3.00"));
        // The ride card offered with the bill: its price beside its old price, struck out.
        assertTrue(phone.shows("9.90"));
        // The old price must have the strike-through bit among its paint flags.
        assertTrue((phone.find("15.00元").getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        phone.tap("确认").waitSeconds(3);
        assertEquals(2, order.status);
        assertEquals(3.00, order.amount, 0.001);
        assertEquals(47.00, user.balance, 0.001);
        phone.waitSeconds(3);
        assertTrue(phone.fragment() instanceof TraceFragment);
        List<String> texts = phone.texts();
        // Each amount on the trace page is the text that follows its label.
        assertEquals("3元", texts.get(texts.indexOf("骑行费用") + 1));
        assertEquals("-3元", texts.get(texts.indexOf("余额支付") + 1));
    }

    /** The bike is where its lock says: ridden out of the park, its return costs the dispatch fee. */
    @Test
    public void returnOutsideAParkAsksForTheDispatchFee() {
        riding("80000002", 20, 50, "30.26,120.15");
        // The ride began in a park, but the phone has moved to the default position, which is off
        // the parks, before 还车.
        System.setProperty("position", Phone.DEFAULT_POSITION);
        phone.tap("还车").waitSeconds(3);
        assertTrue(phone.shows("当前不在停车点，将收取5.00元调度费"));
        assertTrue(phone.shows("支付5.00元调度费并继续还车"));
    }

    @Test
    public void aShortBalanceLeadsToTheCashier() {
        // A balance of 1 against a fee of 3.00 leaves 2.00 due. The first 确认 leaves the order
        // unpaid, at status 0, and the second opens the cashier for the 2.00.
        State.Order order = riding("80000002", 20, 1, "30.26,120.15");
        phone.tap("还车").waitSeconds(3);
        assertTrue(phone.shows("待支付2.00元"));
        phone.tap("确认").waitSeconds(2);
        assertEquals(0, order.status);
        phone.tap("确认").waitSeconds(2);
        assertTrue(phone.top() instanceof PayActivity);
        assertTrue(phone.shows("2.00元"));
    }

    @Test
    public void anUnreturnedHelmetIsPaidFromTheHelmetDepositBeforeTheBill() {
        State.Order order = riding("80000001", 20, 50, "30.26,120.15");
        user.helmetAmount = 30;
        phone.tap("打开头盔锁").waitFor("关闭头盔锁");
        // The helmet lock was left open, so the return reports no helmet. Paying from the 30
        // deposit empties it and settles the helmet before the bill shows 0.00 due.
        phone.tap("还车").waitFor("未检测到头盔").tap("抵扣头盔诚信金30.00元").waitSeconds(3);
        assertEquals(0, user.helmetAmount, 0.001);
        assertTrue(order.helmetSettled);
        assertTrue(phone.shows("待支付0.00元"));
    }

    /** A swap of a rented bike left outside the parks, in a region that moves it first, books the move. */
    @Test
    public void aSwapWithTheBikeOutsideTheParksBooksItsMoveFirst() {
        renting("13900000003", "80000006", Phone.DEFAULT_POSITION);
        user.balance = 20;
        // At the default position, the rented bike is outside the parks, so 换车 first offers a move
        // booking.
        phone.waitFor("换车").tap("换车").waitFor("预约挪车").tap("预约挪车");
        assertTrue(phone.fragment() instanceof MoveCarFragment);
        phone.tap(R.id.agreeIcon).tap("支付挪车费10.0元").waitFor("未接单");
        // The move is paid from the balance, 20 − 10 = 10, and is booked as a reservation of kind
        // 1.
        assertEquals(1, phone.backend.state.reservations.values().iterator().next().batteryOrShift);
        assertEquals(10, user.balance, 0.001);
    }

    /** In a region that leaves the bike outside the parks for its return fee, the swap goes on once that is paid. */
    @Test
    public void aSwapWithTheBikeOutsideTheParksGoesOnOnceItsFeeIsPaid() {
        // 31.22,121.50 is in another region, one that charges the dispatch fee instead of moving
        // the bike.
        renting("13900000004", "80000005", "31.22,121.50");
        phone.waitFor("换车").tap("换车").waitFor("原车辆不在停车点内，支付调度费5.00元后可换乘").tap("支付调度费换乘");
        assertTrue(phone.top() instanceof PayActivity);
        // Once the 5.0 fee is paid, 换车 leads straight to the swap screen.
        phone.payWithAlipay("确认支付5.0元", true);
        phone.waitFor("换车").tap("换车");
        assertTrue(phone.fragment() instanceof ChangeBindCarFragment);
    }

    @Test
    public void aRentalNotYetStartedIsCancelledFreeAndItsTraceOpens() {
        State.Order order = renting("13900000005", "80000006", Phone.DEFAULT_POSITION);
        // The rental has not been started, so cancelling it returns its amount: the balance ends
        // at 15 and the order finishes with status 2.
        order.amount = 15;
        phone.waitFor("取消订单").tap("取消订单").waitSeconds(8);
        assertEquals(2, order.status);
        assertEquals(15, user.balance, 0.001);
        assertTrue(phone.fragment() instanceof TraceZCFragment);
        assertTrue(phone.shows("已取消"));
    }

    /** The rental's return outside a park pays its dispatch fee from the balance, which ends the rental. */
    @Test
    public void aRentalReturnedOutsideAParkPaysItsDispatchFeeFromTheBalance() {
        State.Order order = renting("13900000006", "80000006", Phone.DEFAULT_POSITION);
        // Once the rental is started, 结束订单 replaces 取消订单.
        order.started = true;
        user.balance = 20;
        phone.waitFor("结束订单").tap("结束订单").waitFor("确认还车").tap("确认还车")
                .waitFor("支付5.00元调度费并继续还车").tap("支付5.00元调度费并继续还车").tap("确定并继续还车").waitSeconds(8);
        assertEquals(2, order.status);
        // The dispatch fee of 5 is paid from the balance of 20, leaving 15, and the trace lists it
        // as 5.0元.
        assertEquals(15, user.balance, 0.001);
        assertTrue(phone.fragment() instanceof TraceZCFragment);
        List<String> texts = phone.texts();
        assertEquals("5.0元", texts.get(texts.indexOf("调度费:") + 1));
    }

    @Test
    public void aRentalIsStartedLockedAndEnded() {
        // At 30.26,120.15 the bike is in a park, so ending the rental asks no dispatch fee.
        State.Order order = renting("13900000002", "80000004", "30.26,120.15");
        // Started, it can no longer be cancelled: 结束订单 takes 取消订单's place.
        phone.waitFor("取消订单").tap("启动").waitFor("锁车");
        // 启动 sets running and 锁车 clears it, and the screen's button switches between the two.
        assertTrue(order.running);
        phone.tap("锁车").waitFor("启动");
        assertFalse(order.running);
        phone.tap("结束订单").waitFor("确认还车").tap("确认还车").waitSeconds(8);
        assertEquals(2, order.status);
        assertTrue(phone.fragment() instanceof TraceZCFragment);
    }
}
