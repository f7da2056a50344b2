/*
 * Checks the trip list screen against orders placed straight into the backend state by the ended
 * helper, which gives each order a twenty-minute ride, an amount and a payment status. One test
 * checks ordering, the unpaid and paid amount labels and the jump to a trip's trace. The other
 * checks paging: the first load holds ten trips, and pulling up fetches the rest.
 */
package com.jalvivio.user.ui.strokeList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.strokeList.fragment.StrokeListFragment;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.backend.State;

/** The trip list over the orders the back-end stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class StrokeListTest {
    @Rule
    public final Phone phone = new Phone();

    /** An ended order of the user that started so many minutes ago: status 1 unpaid, 2 paid. */
    private State.Order ended(State.User user, long startedMinutesAgo, double amount, int status) {
        State.Order order = phone.order(user, "80000001", startedMinutesAgo);
        // 20 * 60000 ms puts the end twenty minutes after the start that order() derived from
        // startedMinutesAgo.
        order.endTime = order.startTime + 20 * 60000;
        order.amount = amount;
        order.status = status;
        return order;
    }

    @Test
    public void tripsShowNewestFirstAndOpenTheirTrace() {
        State.User user = phone.loggedIn("13900000141");
        State.Order older = ended(user, 120, 3, 2);
        State.Order newer = ended(user, 60, 5, 1);
        phone.open(StrokeListFragment.class, null);
        List<String> texts = phone.texts();
        // The order started 60 minutes ago must come before the one started 120 minutes ago. An
        // unpaid order shows its amount behind the pending label, and a paid one shows only the
        // amount.
        assertTrue(texts.indexOf(newer.orderSn) >= 0);
        assertTrue(texts.indexOf(newer.orderSn) < texts.indexOf(older.orderSn));
        assertTrue(phone.shows("待支付5元"));
        assertTrue(phone.shows("3元"));
        // The trace loads its order from the backend, so the test waits two seconds before
        // checking the screen.
        phone.tap(older.orderSn).waitSeconds(2);
        assertTrue(phone.fragment() instanceof TraceFragment);
        assertTrue(phone.shows("订单详情"));
        assertTrue(phone.shows(older.orderSn));
    }

    @Test
    public void moreTripsLoadWhenTheListIsPulledUpAtItsEnd() {
        State.User user = phone.loggedIn("13900000142");
        // Twelve trips, started 100 down to 89 minutes ago, are two more than the first page of
        // ten holds.
        for (int i = 0; i < 12; i++) {
            ended(user, 100 - i, 2, 2);
        }
        // A trip of another user, newer than all twelve, must never appear; the final count of 12
        // proves it stays out.
        ended(phone.backend.state.userFor("13900000143"), 5, 2, 2);
        phone.open(StrokeListFragment.class, null);
        // The list is read as the first child of the refresh layout, so the test relies on the
        // RecyclerView being that child.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) phone.view(R.id.refreshLayout)).getChildAt(0);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            // Four pulls are more than needed: one more page brings the last two trips, and later
            // pulls must add nothing, so the count stops at 12.
            phone.swipe(phone.view(R.id.refreshLayout), "up");
        }
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
