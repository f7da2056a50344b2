package com.jalvivio.user.ui.reservation;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.changeBattery.ChangeBatteryFragment;
import com.jalvivio.user.ui.changeBindCar.ChangeBindCarFragment;
import com.jalvivio.user.ui.moveCar.MoveCarFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.milevio.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

import standin.backend.State;
import unnamed.ReservationListBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The services of a rental ride: a battery swap, a swap to another bike, a move of the bike, and
 * the list of reservations with their cancel, through their screens against the back-end
 * stand-in. The rental in progress is set up in the stand-in's state, and the screens are opened
 * with the arguments the ride screen passes.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalServicesTest {
    @Rule
    public final Phone phone = new Phone();
    private final State state = phone.backend.state;
    private final State.User user = phone.loggedIn("13800002222");
    private State.Order rental;

    @After
    public void close() {
        System.clearProperty("position");
    }

    @Before
    public void rentalInProgress() {
        rental = phone.order(user, "80000006", 0);
        rental.comboSn = state.newSn("C");
        rental.orderType = 1;
        rental.running = true;
        state.bikes.get(rental.bicycleSn).status = 2;
    }

    /** What the ride screen opens the battery-swap and move screens with. */
    private Bundle rentalArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("parkId", "");
        bundle.putString("comboSn", rental.comboSn);
        bundle.putString("bicycleId", rental.bicycleSn);
        bundle.putString("orderSn", rental.orderSn);
        bundle.putString("bicycleSn", rental.bicycleSn);
        return bundle;
    }

    private State.Reservation reservation(int kind, long createTime) {
        State.Reservation r = new State.Reservation();
        r.id = state.newSn("R");
        r.batteryOrShift = kind;
        r.reserveType = 1;
        r.userId = user.userId;
        r.orderSn = rental.orderSn;
        r.comboSn = rental.comboSn;
        r.bicycleSn = rental.bicycleSn;
        r.address = "车辆当前位置";
        r.createTime = createTime;
        state.reservations.put(r.id, r);
        return r;
    }

    private State.Reservation only() {
        assertEquals(1, state.reservations.size());
        return state.reservations.values().iterator().next();
    }

    @Test
    public void batterySwapIsReservedForATimePickedOnTheWheel() {
        phone.open(ChangeBatteryFragment.class, rentalArguments());
        phone.tap("请选择预计用车时间");
        String hour = null;
        for (String text : phone.texts()) {
            if (text.endsWith(":")) hour = text;
        }
        phone.tap(hour).tap("确定");
        String picked = hour.substring(0, 2) + ":00";
        assertTrue(phone.shows(picked));

        phone.tap(R.id.iv_ok).tap("免费预约").waitFor("待换电");

        State.Reservation r = only();
        assertEquals(picked, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(r.reserveBicycleTime));
        assertTrue(r.reserveBicycleTime > System.currentTimeMillis());
        assertTrue(phone.shows("预约详情"));
    }

    /** Opens the swap screen as the ride screen does, and scans the QR code of the bike's link. */
    private void scanOnTheSwapScreen(String bicycleSn) throws Exception {
        phone.cameraSees("https://bike.example/?sn=" + bicycleSn);
        Bundle bundle = new Bundle();
        bundle.putString("lat", "30.2585");
        bundle.putString("lng", "120.1515");
        bundle.putString("bicycleSn", rental.bicycleSn);
        bundle.putString("orderSn", rental.orderSn);
        bundle.putString("isReserve", "2");
        phone.open(ChangeBindCarFragment.class, bundle);
        phone.tap("扫码换车").waitFor("确认换车");
    }

    @Test
    public void theRentedBikeIsSwappedForTheScannedOne() throws Exception {
        scanOnTheSwapScreen("80000007");
        phone.tap("确认换车");

        assertEquals("80000007", rental.bicycleSn);
        assertEquals(0, state.bikes.get("80000006").status);
        assertEquals(2, state.bikes.get("80000007").status);
        assertFalse(phone.fragment() instanceof ChangeBindCarFragment);
    }

    @Test
    public void theReservationsAreListedByKindAndOneIsCancelled() {
        State.Reservation r = reservation(0, System.currentTimeMillis());
        phone.open(ReservationGroupFragment.class, null);
        assertTrue(phone.shows("普通换电"));
        assertTrue(phone.shows("待换电"));

        phone.tap("预约用车");
        Fragment moves = phone.fragment().getChildFragmentManager().getFragments().get(1);
        ReservationListBinding list = DataBindingUtil.getBinding(moves.getView());
        assertEquals(View.VISIBLE, list.noDataBinding.noDataLayout.getVisibility());

        phone.tap("预约换电").tap("待换电");
        assertTrue(phone.shows("预约详情"));
        phone.tap("免费取消预约");
        assertTrue(phone.shows("剩余4次免费机会"));
        phone.tap("确定");

        assertNotEquals(0, r.cancelTime);
        assertFalse(phone.shows("预约详情"));
    }

    @Test
    public void theReservationTabsKeepTheirKindWhenThePhoneTurns() {
        reservation(0, System.currentTimeMillis());
        phone.open(ReservationGroupFragment.class, null);
        phone.turn();
        assertTrue(phone.shows("待换电"));

        phone.tap("预约用车");
        Fragment moves = phone.fragment().getChildFragmentManager().getFragments().get(1);
        ReservationListBinding list = DataBindingUtil.getBinding(moves.getView());
        assertEquals(View.VISIBLE, list.noDataBinding.noDataLayout.getVisibility());
    }

    // ---- rules and error paths ----------------------------------------------------------------

    /** The screen's own checks before it sends anything: the agreement, then a picked time. */
    @Test
    public void aSwapNeedsTheAgreementAndAPickedTime() {
        phone.open(ChangeBatteryFragment.class, rentalArguments());
        phone.tap("免费预约");
        assertEquals("请先阅读协议", phone.toast());
        phone.tap(R.id.iv_ok).tap("免费预约");
        assertEquals("请选择正确时间", phone.toast());
        assertTrue(state.reservations.isEmpty());
    }

    /** The month's free swaps are counted, also the cancelled ones; with none left it is refused. */
    @Test
    public void noSwapIsReservedOnceTheMonthsFreeOnesAreUsed() {
        for (int i = 0; i < 8; i++) {
            reservation(0, System.currentTimeMillis() - 60_000).cancelTime = System.currentTimeMillis();
        }
        phone.open(ChangeBatteryFragment.class, rentalArguments());
        assertTrue(phone.shows("(本月剩余 0 次)"));
        phone.tap("请选择预计用车时间").tap("确定").tap(R.id.iv_ok).tap("免费预约");
        assertEquals("本月免费预约换电次数已用完", phone.toast());
        assertEquals(8, state.reservations.size());
    }

    /** An urgent swap costs its fee: beyond the balance it goes to the cashier, and nothing is reserved. */
    @Test
    public void anUrgentSwapBeyondTheBalanceGoesToPayment() {
        phone.open(ChangeBatteryFragment.class, rentalArguments());
        phone.tap("加急换电").tap(R.id.iv_ok).tap("支付加急费 5.0 元");

        assertTrue(phone.top() instanceof PayActivity);
        Bundle extras = phone.top().getIntent().getExtras();
        assertEquals(9, extras.getInt("status"));
        assertEquals("5", extras.getString("amount"));
        assertEquals(rental.orderSn, extras.getString("orderSn"));
        assertTrue(state.reservations.isEmpty());
    }

    /** Past the free minutes and the month's free cancels, a cancel costs a fee, paid at the cashier. */
    @Test
    public void aCancelWithAFeeGoesToPayment() {
        for (int i = 0; i < 4; i++) {
            reservation(0, System.currentTimeMillis() - 7_200_000).cancelTime = System.currentTimeMillis() - 3_600_000;
        }
        State.Reservation r = reservation(0, System.currentTimeMillis() - 3_600_000);
        Bundle bundle = new Bundle();
        bundle.putString("reserveBatteryId", r.id);
        bundle.putInt("batteryOrShift", 0);
        phone.open(com.jalvivio.user.ui.reservationDetail.ReservationDetailFragment.class, bundle);
        assertTrue(phone.shows("免费机会已用完"));

        phone.tap("支付1.0元手续费取消预约").tap("支付1.0元手续费");

        assertTrue(phone.top() instanceof PayActivity);
        assertEquals(11, phone.top().getIntent().getExtras().getInt("status"));
        assertEquals(r.id, phone.top().getIntent().getExtras().getString("prcId"));
        assertEquals(0, r.cancelTime);
    }

    /** The new bike must be free: one in use is refused with the server's message. */
    @Test
    public void aBikeInUseIsNotTakenInTheSwap() throws Exception {
        state.bikes.get("80000007").status = 2;
        scanOnTheSwapScreen("80000007");
        phone.tap("确认换车");
        assertTrue(phone.shows("该车辆不可更换"));
        assertEquals("80000006", rental.bicycleSn);
    }

    /** Only a bike outside the parks is moved. */
    @Test
    public void aBikeInAParkIsNotMoved() {
        System.setProperty("position", "30.2600,120.1500");
        user.balance = 20;
        phone.open(MoveCarFragment.class, rentalArguments());
        phone.tap(R.id.agreeIcon).tap("支付挪车费10.0元");
        assertEquals("车辆已在停车点内，无需挪车", phone.toast());
        assertTrue(state.reservations.isEmpty());
        assertEquals(20, user.balance, 0.001);
    }
}
