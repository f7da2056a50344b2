package com.jalvivio.user.ui.invite;

import com.jalvivio.user.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.State;

import static org.junit.Assert.assertTrue;

/** Inviting friends (issue 17). */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void inviteShowsTheUsersCode() {
        Phone phone = new Phone();
        State.User user = phone.loggedIn("13900001111");
        phone.open(InviteFragment.class, null);
        assertTrue(phone.shows(user.inviteCode));
        phone.close();
    }
}
