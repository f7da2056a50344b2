package com.jalvivio.user.ui.billingRules;

import static org.junit.Assert.assertTrue;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.billingRules.BillingRulesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: the billing rules of the user's region, from the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void showsTheRulesOfTheRegion() {
        phone.loggedIn("13900000001");
        phone.open(BillingRulesFragment.class, null);
        assertTrue(phone.shows("起步价：2.00元/15分钟"));
        assertTrue(phone.shows("时长费：1.00元/15分钟"));
        assertTrue(phone.shows("封顶：30.00元"));
    }
}
