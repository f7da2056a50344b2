/*
 * Walks a rider from the map through scanning or typing a bike number, the unlock checks, and the
 * start of a ride or a package rental, with the backend state holding users, bikes, bookings and
 * orders. JUnit builds a new instance for each test, so every test gets a fresh logged-in user
 * from the field initializer and changes that user or the backend before opening a screen.
 * openUnlock builds the bundle the map would pass, opening the map first when nothing is on
 * screen. openOrder reads back the order the backend holds as the user's open ride, so the
 * assertions check what the server recorded as well as which screen follows.
 */
package com.jalvivio.user.ui.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.balance.BalanceFragment;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.map.MapViewModel;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.runCar.RunCarFragment;
import com.jalvivio.user.ui.unlockZC.UnlockZCFragment;
import com.jalvivio.user.zxing.CaptureActivity;
import com.jalvivio.user.zxing.InputFragment;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import standin.backend.State;

/**
 * Scan or type a bike's number, unlock a pay-per-ride bike, rent one on a package;
 * through the screens, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockJobsTest {
    @Rule
    public final Phone phone = new Phone();
    private final State.User user = phone.loggedIn("13900000011");

    /** A rider who may take a bike: real name verified, deposit paid, some balance. */
    private void mayRide(double balance) {
        // These are the fields the unlock checks look at in turn: identity, deposit, helmet money,
        // then balance.
        user.verifyState = "1";
        user.depositState = "1";
        user.deposit = 99;
        user.helmetAmount = 30;
        user.balance = balance;
    }

    /** The home map, in a region without notices, its location prompt accepted: it loads the region. */
    private void openMap() {
        // An empty adverts seed keeps a notice from opening over the map, so the next tap reaches
        // the location prompt.
        phone.backend.state.seed.add("adverts", new JsonArray());
        phone.start(MapActivity.class, null);
        phone.tap("确认");
    }

    /** The unlock screen of a bike, opened as the map (or the ride, to renew) opens it. */
    private void openUnlock(String bicycleSn, Class<? extends androidx.fragment.app.Fragment> screen, String orderSn) {
        // The map is opened only when no activity is on top, so a test that already has a screen
        // open keeps it beneath the unlock screen.
        if (phone.top() == null) {
            openMap();
        }
        State.Bike bike = phone.backend.state.bikes.get(bicycleSn);
        Bundle bundle = new Bundle();
        bundle.putString("entity", bike.bicycleSn);
        bundle.putString("range", bike.mileage);
        bundle.putInt("battery", bike.battery);
        // Only rental bikes have a rent config; it goes into the bundle as JSON text, together
        // with the operating model.
        if (bike.rentConfig != null) {
            bundle.putString("RentConfig", bike.rentConfig.toString());
            bundle.putString("bicycleOperateModel", bike.bicycleOperateModel);
        }
        // An order number marks a renewal of that open rental.
        if (orderSn != null) {
            bundle.putString("OrderSn", orderSn);
        }
        phone.open(screen, bundle);
    }

    private State.Order openOrder() {
        return phone.backend.state.openOrder(user);
    }

    @Test
    public void scanningABikesCodeOpensItsUnlockScreen() throws Exception {
        // The camera is primed before the scanner starts, so the capture screen reads this code at
        // once and takes the bike number from its query.
        phone.cameraSees("https://bike.example/scan?bicycleSn=80000002");
        openMap();
        phone.start(new Intent(phone.app, CaptureActivity.class).putExtra("scan", MapViewModel.scanMainTag));
        phone.waitFor("立即开锁");

        assertTrue(phone.fragment() instanceof UnlockFragment);
        // The bike number is shown with its middle digits masked, keeping three digits at each
        // end.
        assertTrue(phone.shows("编号：800****002"));
        assertTrue(phone.shows("36"));
    }

    @Test
    public void typingANumberOpensItsUnlockScreenAndAnUnknownOneShowsTheServersMessage() {
        phone.open(InputFragment.class, null);
        // An unknown number gets the server's refusal text shown as it comes; back() then leaves
        // the input screen ready for the second number.
        phone.type(R.id.numberInput, "89999999").tap("确定");
        assertTrue(phone.shows("车辆不存在，请核对车辆编号"));
        phone.back();

        phone.type(R.id.numberInput, "80000001").tap("确定");
        assertTrue(phone.fragment() instanceof UnlockFragment);
        assertTrue(phone.shows("编号：800****001"));
    }

    @Test
    public void unlockingWithEnoughBalanceOpensTheRideAndTheOrder() {
        mayRide(20);
        openUnlock("80000001", UnlockFragment.class, null);
        phone.tap("立即开锁");

        assertTrue(phone.fragment() instanceof RunCarFragment);
        State.Order order = openOrder();
        assertNotNull(order);
        assertEquals("80000001", order.bicycleSn);
        // The bike's status in the backend moves to 2 once the order exists.
        assertEquals(2, phone.backend.state.bikes.get("80000001").status);
    }

    @Test
    public void unlockingLeadsToWhatTheRiderLacks() {
        // The user starts without any of the requirements, so each unlock tap stops at the first
        // one missing, and the test supplies it before tapping again.
        openUnlock("80000001", UnlockFragment.class, null);
        phone.tap("立即开锁");
        assertTrue(phone.top() instanceof IdentityFragment);
        phone.back();

        user.verifyState = "1";
        phone.tap("立即开锁");
        assertTrue(phone.shows("是否缴纳99元押金"));
        phone.tap("立即用车");
        assertTrue(phone.top() instanceof PayActivity);
        // The deposit goes to the cashier with status 1 and the amount 99 passed as a string.
        assertEquals(1, phone.top().getIntent().getIntExtra("status", -1));
        assertEquals("99", phone.top().getIntent().getStringExtra("amount"));
        phone.back();

        user.depositState = "1";
        user.deposit = 99;
        phone.tap("立即开锁");
        assertTrue(phone.shows("缴纳30元头盔诚信金"));
        phone.tap("立即用车");
        // The helmet money goes to the cashier with status 5.
        assertEquals(5, phone.top().getIntent().getIntExtra("status", -1));
        phone.back();

        // Everything is in place except the balance, now 1, so unlocking sends the rider to top up
        // and no order is opened.
        mayRide(1);
        phone.tap("立即开锁");
        assertTrue(phone.fragment() instanceof BalanceFragment);
        assertEquals(null, openOrder());
    }

    @Test
    public void aBikeReservedByAnotherIsRefusedAndOnesOwnReservationEndsWithTheRide() {
        mayRide(20);
        State.Booking booking = new State.Booking();
        booking.bicycleSn = "80000001";
        // The other rider's booking runs 600_000 ms, ten more minutes, and the bike's status is
        // set to 1 to match.
        booking.endTime = System.currentTimeMillis() + 600_000;
        phone.backend.state.bookings.put(phone.backend.state.userFor("13900000012").userId, booking);
        phone.backend.state.bikes.get("80000001").status = 1;
        openUnlock("80000001", UnlockFragment.class, null);
        phone.tap("立即开锁");
        // The server refuses with its in-use message and opens no order.
        assertTrue(phone.shows("车辆正在使用中，请更换车辆"));
        assertEquals(null, openOrder());
        phone.back();

        // Moving the same booking to this user lets the unlock go ahead, and starting the ride
        // removes the booking.
        phone.backend.state.bookings.clear();
        phone.backend.state.bookings.put(user.userId, booking);
        phone.tap("立即开锁");
        assertNotNull(openOrder());
        assertTrue(phone.backend.state.bookings.isEmpty());
    }

    @Test
    public void aRegionThatAsksForTheFaceChecksItBeforeTheRide() {
        mayRide(20);
        // The region flag asks for a face check before riding; the ride still opens, and the
        // backend's face-check list is empty afterwards.
        phone.backend.state.region("1").addProperty("ridingNeedSmartVerify", 1);
        openUnlock("80000001", UnlockFragment.class, null);
        phone.tap("立即开锁");

        assertTrue(phone.fragment() instanceof RunCarFragment);
        assertNotNull(openOrder());
        assertTrue(phone.backend.state.faceChecks.isEmpty());
    }

    /** A lock the server can't reach waits until the ride screen opens it over Bluetooth, and the return closes it so. */
    @Test
    public void aLockTheServerCantReachIsOpenedAndClosedOverBluetooth() {
        mayRide(20);
        openUnlock("80000003", UnlockFragment.class, null);
        phone.tap("立即开锁");
        phone.waitFor("临时停车");
        State.Bike bike = phone.backend.state.bikes.get("80000003");
        // The ride screen's Bluetooth open must clear both the order's unlocking flag and the
        // bike's locked flag.
        assertFalse(openOrder().unlocking);
        assertFalse(bike.locked);
        // Returning away from a parking spot shows the 5.00 fee prompt, and by then the lock has
        // been closed over Bluetooth.
        phone.tap("还车").waitFor("当前不在停车点，将收取5.00元调度费");
        assertTrue(bike.locked);
    }

    /** With Bluetooth off when the ride screen opens, such a lock opens once Bluetooth is turned on. */
    @Test
    public void aLockTheServerCantReachOpensOnceBluetoothIsTurnedOn() {
        mayRide(20);
        // The Robolectric shadow of the default adapter lets the test switch Bluetooth off and on.
        ShadowBluetoothAdapter bluetooth = Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter());
        bluetooth.setEnabled(false);
        openUnlock("80000003", UnlockFragment.class, null);
        // Six seconds with Bluetooth off leave the lock shut; turning Bluetooth on must then open
        // it without another tap.
        phone.tap("立即开锁").waitSeconds(6);
        bluetooth.setEnabled(true);
        phone.waitFor("临时停车");
        assertFalse(phone.backend.state.bikes.get("80000003").locked);
    }

    @Test
    public void rentingOnAPackageShowsThePriceAndOpensTheRental() {
        mayRide(20);
        openUnlock("80000006", UnlockZCFragment.class, null);
        // One tap of plus raises the package to 4 hours, and the detail view shows its price of 15
        // as a deduction.
        phone.tap("＋");
        assertTrue(phone.shows("4小时"));
        phone.tap("明细");
        assertTrue(phone.shows("时租4小时"));
        assertTrue(phone.shows("-15元"));
        phone.tap("确认租车");
        // Confirming without ticking the agreement only shows a toast; ticking it and confirming
        // again rents the bike.
        assertEquals("请先阅读并同意租车协议", phone.toast());
        phone.tap("我已阅读并同意").tap("确认租车");

        assertTrue(phone.fragment() instanceof RunCarFragment);
        State.Order rental = openOrder();
        assertEquals(1, rental.orderType);
        // The rental window is exactly the chosen 4 hours in ms, and the balance pays the 15 for
        // it: 20 - 15 = 5.
        assertEquals(4 * 3600_000L, rental.rentEndTime - rental.startTime);
        assertEquals(5, user.balance, 0.001);
    }

    @Test
    public void aPackageTheBalanceCannotCoverGoesToTheCashierAndARenewalExtendsTheRental() {
        mayRide(5);
        openUnlock("80000006", UnlockZCFragment.class, null);
        phone.tap("我已阅读并同意").tap("确认租车");
        // A balance of 5 does not cover the default package, so the cashier opens with status 6
        // for the 3 still owed, and no order is opened.
        assertTrue(phone.top() instanceof PayActivity);
        assertEquals(6, phone.top().getIntent().getIntExtra("status", -1));
        assertEquals("3", phone.top().getIntent().getStringExtra("amount"));
        assertEquals(null, openOrder());
        phone.back();

        // With 40 in the balance, the default package is paid from it and the ride opens; the
        // ride's renew action reopens the rental screen for the open order.
        user.balance = 40;
        phone.tap("确认租车");
        State.Order rental = openOrder();
        phone.waitFor("续租").tap("续租");
        assertTrue(phone.fragment() instanceof UnlockZCFragment);
        phone.tap("日租").tap("我已阅读并同意").tap("确认租车");
        // The day package extends the window to 26 hours from the start, and the balance pays both
        // packages: 40 - 2 = 38 for the two.
        assertEquals(26 * 3600_000L, rental.rentEndTime - rental.startTime);
        assertEquals(2, user.balance, 0.001);
    }
}
