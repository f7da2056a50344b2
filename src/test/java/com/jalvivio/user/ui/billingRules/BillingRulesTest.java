package com.jalvivio.user.ui.billingRules;

import static org.junit.Assert.assertTrue;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.billingRules.BillingRulesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The billing rules of the user's region, from the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void showsTheRulesOfTheRegion() {
        phone.loggedIn("13900000001");
        phone.open(BillingRulesFragment.class, null);
        // region 1 rents bikes: its rules and the lowest price of its rentals by the hour, day and month
        assertTrue(phone.shows("2.00元15分钟起 时长费1.00元15分钟"));
        assertTrue(phone.shows("8.00元起"));
        assertTrue(phone.shows("30.00元起"));
        assertTrue(phone.shows("399.00元起"));
    }
}
