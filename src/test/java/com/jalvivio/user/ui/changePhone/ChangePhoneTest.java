package com.jalvivio.user.ui.changePhone;

import android.os.Bundle;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.login.NewLoginActivity;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.set.SetListFragment;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The phone number change, both SMS steps. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    @Rule
    public final Phone phone = new Phone();
    /**
     * Every test starts logged in under the old number.
     */
    private final State.User user = phone.loggedIn("13900001111");

    private String code(String mobile) {
        return phone.backend.state.smsCodes.get(mobile);
    }

    @Test
    public void numberIsChangedThroughBothStepsAndTheNextLoginUsesIt() {
        Bundle account = new Bundle();
        account.putString("type", "账户与安全");
        // Entering through the settings list's account section also tests the route to the screen.
        phone.open(SetListFragment.class, account);
        phone.tap("修改手机号");
        assertTrue(phone.shows("139****1111"));
        phone.tap("获取验证码").type(R.id.oldCodeInput, code("13900001111")).tap("下一步");
        phone.type(R.id.newMobileInput, "13900002222").tap("获取验证码");
        phone.type(R.id.newCodeInput, code("13900002222")).tap("提交");

        assertEquals("修改成功", phone.toast());
        assertTrue(phone.top() instanceof MapActivity);
        // The same State.User object is changed in place, so reading its field shows the new
        // number.
        assertEquals("13900002222", user.mobile);

        phone.start(NewLoginActivity.class, null);
        phone.type(R.id.phoneInput, "13900002222").tap("获取验证码");
        phone.type(R.id.codeInput, code("13900002222")).tap("我已阅读并同意").tap("登录");
        // assertSame proves that the new login lands on the existing user rather than on a fresh
        // one created for the new number.
        assertSame(user, phone.backend.state.userOfSession(SPUtils.getInstance().getString("sessionId")));
    }

    @Test
    public void eachStepRefusesWhatTheServerRefuses() {
        // Registers 13900003333 in advance, so the last step meets a number that is already taken.
        phone.backend.state.userFor("13900003333");
        phone.open(ChangePhoneFragment.class, null);
        phone.tap("获取验证码");
        // Picks a code that must differ from the real one: if the sent code is 000000, it uses
        // 111111 instead.
        String wrong = "000000".equals(code("13900001111")) ? "111111" : "000000";
        phone.type(R.id.oldCodeInput, wrong).tap("下一步");
        assertEquals("验证码错误", phone.toast());
        // After the refusal the screen stays on the first step.
        assertTrue(phone.shows("下一步"));

        phone.type(R.id.oldCodeInput, code("13900001111")).tap("下一步");
        // A three-digit number is refused before any code is requested.
        phone.type(R.id.newMobileInput, "139").tap("获取验证码");
        assertEquals("请输入新手机号", phone.toast());
        phone.type(R.id.newMobileInput, "13900003333").tap("获取验证码");
        phone.type(R.id.newCodeInput, code("13900003333")).tap("提交");
        assertEquals("该手机号已注册", phone.toast());
        // The refused change leaves the old number in place.
        assertEquals("13900001111", user.mobile);
    }
}
