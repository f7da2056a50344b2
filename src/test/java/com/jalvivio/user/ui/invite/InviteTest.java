/*
 * Logs a user in on the Robolectric-run phone, opens the invite screen with no arguments, and
 * checks that it shows that user's invite code from the back-end state.
 */
package com.jalvivio.user.ui.invite;

import com.jalvivio.user.Phone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.State;

import static org.junit.Assert.assertTrue;

/** Inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void inviteShowsTheUsersCode() {
        State.User user = phone.loggedIn("13900001111");
        phone.open(InviteFragment.class, null);
        assertTrue(phone.shows(user.inviteCode));
    }
}
