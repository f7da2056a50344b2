/*
 * Checks the refund actions of the wallet and helmet card screens against the wallet the backend
 * keeps for a logged-in user, reached through WalletEndpoints. One test refunds a balance that
 * includes a gift and then tries again with nothing left. The other tries to refund helmet money
 * while an order is open.
 */
package com.jalvivio.user.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.helmet.HelmetCardFragment;
import com.jalvivio.user.ui.myWallet.MyWalletFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.State;
import standin.backend.WalletEndpoints;

/** The rules the wallet's refunds rest on, and the server's messages when they refuse. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {
    @Rule
    public final Phone phone = new Phone();
    private final State.User user = phone.loggedIn("13900000016");

    @Test
    public void aBalanceRefundReturnsWhatWasToppedUpAndDropsTheGift() {
        user.balance = 55;
        // Of the 55 balance, 5 is gift, so only 55 - 5 = 50.00 can be refunded.
        WalletEndpoints.wallet(phone.backend.state, user).presentAmount = 5;
        phone.open(MyWalletFragment.class, null);
        phone.tap("退余额");
        assertTrue(phone.shows("可退还余额50.00元"));
        phone.tap("确 定");
        // The refund empties the whole balance, gift included.
        assertEquals(0, user.balance, 0.001);
        // The newest movement, first in the list, records the 50.00 going out.
        assertEquals("-50.00", WalletEndpoints.wallet(phone.backend.state, user).movements.get(0).get("pdlAvailableAmount").getAsString());
        // The wallet screen is opened again so it reloads the now empty balance before the second
        // try.
        phone.open(MyWalletFragment.class, null);
        phone.tap("退余额").tap("确 定");
        assertEquals("暂无可退还的余额", phone.toast());
    }

    @Test
    public void noRefundDuringARide() {
        user.helmetAmount = 30;
        // An order with no bike, starting now, is enough to count as a ride in progress.
        phone.order(user, null, 0);
        phone.open(HelmetCardFragment.class, null);
        phone.tap("退诚信金").tap("确 定");
        assertEquals("您有订单正在进行中，请结束后再操作", phone.toast());
        // The refusal leaves the helmet money untouched.
        assertEquals(30, user.helmetAmount, 0.001);
    }
}
