/*
 * Exercises the trip trace screen over orders written into the backend state. ended builds a
 * closed twenty-minute ride started thirty minutes back, with three tracked points. open passes
 * the order number in the bundle and waits for the screen to load. The tests read the fee and the
 * map drawing, send a rating and check what the backend stored, pay an unpaid trip through the
 * cashier, and check that a rating without a tag is refused.
 */
package com.jalvivio.user.ui.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.pay.PayActivity;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.List;

import standin.ShadowAMap;
import standin.backend.State;

/** A trip's trace over an order the back-end stand-in has closed: its fee, route, rating and payment. */
@RunWith(RobolectricTestRunner.class)
public class TraceTest {
    @Rule
    public final Phone phone = new Phone();

    /** An ended ride of the user along three places: status 1 unpaid, 2 paid. */
    private State.Order ended(State.User user, double amount, int status) {
        State.Order order = phone.order(user, "80000001", 30);
        order.endTime = order.startTime + 20 * 60000;
        order.amount = amount;
        order.status = status;
        // The three points are in ride order; the trace draws the first and last as markers and
        // all three as the route.
        order.track(30.2595, 120.1495);
        order.track(30.2610, 120.1520);
        order.track(30.2630, 120.1550);
        return order;
    }

    private void open(State.Order order) {
        Bundle bundle = new Bundle();
        // The trace finds its order only through this bundle key.
        bundle.putString("orderSn", order.orderSn);
        phone.open(TraceFragment.class, bundle);
        // Gives the trace request two seconds to answer before the tests read the screen.
        phone.waitSeconds(2);
    }

    @Test
    public void aTripShowsTheFeeChargedAndItsRoute() {
        State.Order order = ended(phone.loggedIn("13900000151"), 3, 2);
        open(order);
        assertTrue(phone.shows("订单详情"));
        assertTrue(phone.shows(order.orderSn));
        List<String> texts = phone.texts();
        // The fee is the text right after its label, so the check relies on label and value being
        // adjacent in the screen's text order.
        assertEquals("3元", texts.get(texts.indexOf("骑行费用") + 1));
        List<Marker> markers = phone.markers();
        // Only the start and end points get markers; the middle point appears only in the
        // polyline.
        assertEquals(2, markers.size());
        assertEquals(new LatLng(30.2595, 120.1495), markers.get(0).getPosition());
        assertEquals(new LatLng(30.2630, 120.1550), markers.get(1).getPosition());
        // Polylines are read from the map shadow, and the first one must hold all tracked points
        // in order.
        List<LatLng> route = ((ShadowAMap) Shadow.extract(phone.map())).polylines().get(0).getPoints();
        assertEquals(Arrays.asList(new LatLng(30.2595, 120.1495), new LatLng(30.2610, 120.1520), new LatLng(30.2630, 120.1550)), route);
    }

    @Test
    public void aRatingWithATagAndACommentIsSentAndShowsAsRated() {
        State.Order order = ended(phone.loggedIn("13900000152"), 3, 2);
        open(order);
        // Each call returns the Phone, so the satisfaction level, a tag and a typed comment are
        // entered in order before submitting.
        phone.tap("满意").tap("车况良好").type(R.id.et_comment, "车很好骑").tap("提交评价").waitSeconds(2);
        // The backend keeps the request body as JSON: the chosen level arrives as the number 2,
        // the tag as a string, and the comment exactly as typed.
        assertEquals("{\"satisfactionDegree\":2,\"commentTag\":\"1\",\"comment\":\"车很好骑\"}",
                phone.backend.state.comments.get(order.orderSn).toString());
        // After submitting, the rating question and its submit button are gone, which is how the
        // screen shows a rated trip.
        assertFalse(phone.shows("本次骑行满意吗？"));
        assertFalse(phone.shows("提交评价"));
    }

    @Test
    public void anUnpaidTripIsPaidAtTheCashier() {
        State.Order order = ended(phone.loggedIn("13900000154"), 5, 1);
        open(order);
        assertTrue(phone.shows("行程结束"));
        List<String> texts = phone.texts();
        // The pending label ends in a space and is a separate text from the amount, so the amount
        // here has no unit.
        assertEquals("5", texts.get(texts.indexOf("待支付 ") + 1));
        phone.tap("确认支付");
        assertTrue(phone.top() instanceof PayActivity);
        phone.payWithAlipay("确认支付5元", true);
        // Paying at the cashier must move the order to status 2 in the backend.
        assertEquals(2, order.status);
        // The cashier may already have closed itself after paying; backing out only while it is
        // still on top keeps the test from leaving the trace.
        if (phone.top() instanceof PayActivity) {
            phone.back();
        }
        phone.waitSeconds(2);
        assertTrue(phone.shows("订单详情"));
        // The refreshed trace no longer offers payment.
        assertFalse(phone.shows("确认支付"));
    }

    @Test
    public void aRatingNeedsATag() {
        State.Order order = ended(phone.loggedIn("13900000153"), 3, 2);
        open(order);
        phone.tap("满意").tap("提交评价");
        // The refusal is shown as a toast, and nothing reaches the backend's comments for the
        // order.
        assertEquals("请选评价类型", phone.toast());
        assertNull(phone.backend.state.comments.get(order.orderSn));
    }

}
