package com.jalvivio.user.ui.cancel;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.map.MapActivity;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import standin.backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class CancelTest {
    @Rule
    public final Phone phone = new Phone();
    /**
     * Field initialisers run after the rule field is built, so the login happens before each test
     * opens any screen.
     */
    private final State.User user = phone.loggedIn("13900001111");

    /** The reading timer takes ten seconds of the phone's time, so one test goes the whole way. */
    @Test
    public void accountIsDeletedAfterTheTimerAndTheCodeButNotDuringARide() {
        // A freshly made order counts as running until its status is set to 2 further down.
        State.Order ride = phone.order(user, null, 0);
        phone.open(CancelFragment.class, null);
        assertTrue(phone.shows("139****1111"));
        // The label still carries its countdown in brackets, so it is found by its prefix, and it
        // starts disabled.
        assertFalse(phone.find("我已阅读并申请注销(").isEnabled());
        phone.waitSeconds(10).tap("我已阅读并申请注销");
        assertEquals("您有进行中的订单，无法注销", phone.toast());

        ride.status = 2;
        phone.tap("我已阅读并申请注销").tap("确认注销");
        assertEquals("请输入验证码", phone.toast());
        phone.tap("获取验证码").type(R.id.codeInput, phone.backend.state.smsCodes.get("13900001111")).tap("确认注销");

        assertEquals("注销成功", phone.toast());
        assertTrue(phone.top() instanceof MapActivity);
        assertFalse(phone.backend.state.users.containsKey(user.userId));
        assertTrue(phone.backend.state.sessions.isEmpty());
    }

    /** Leaving before the timer ends: the timer stops with the screen and the app goes on. */
    @Test
    public void leavingDuringTheTimerDoesNotCrashTheApp() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that escape an Rx chain are collected here instead of crashing, so the test can
        // assert that none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            phone.open(CancelFragment.class, null);
            phone.back().waitSeconds(10);
        } finally {
            // Reset in finally so the handler never carries over into later tests.
            RxJavaPlugins.reset();
        }
        assertNull(phone.top());
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
