package com.jalvivio.user.ui.login;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.webView.WebViewFragment;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import me.goldze.mvvmhabit.utils.SPUtils;
import standin.backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** First launch and consent, the phone + SMS login and the policy links. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final Phone phone = new Phone();

    /** Adverts would open over the map: the stand-in has none here. */
    private void noAdverts() {
        // An empty adverts list in the seed keeps any advert off the map.
        phone.backend.state.seed.add("adverts", new JsonArray());
    }

    /** From the app's icon, consent given before, to the map with location allowed. */
    private void openMap() {
        noAdverts();
        // Setting this flag before launch skips the consent prompt.
        SPUtils.getInstance().put("IS_AGREEMENT", true);
        phone.launch();
        phone.waitSeconds(1.2).tap("确认");
    }

    @Test
    public void firstLaunchAsksForConsentOnceThenOpensTheMap() {
        noAdverts();
        phone.launch();
        assertTrue(phone.shows("感谢使用示例出行"));
        phone.tap("同意");
        assertTrue(phone.top() instanceof MapActivity);
        // Giving consent leaves a non-empty registrationID stored.
        assertFalse(SPUtils.getInstance().getString("registrationID").isEmpty());

        // Closing and relaunching checks that consent is remembered across launches.
        phone.close();
        phone.launch();
        assertFalse(phone.shows("感谢使用示例出行"));
        phone.waitSeconds(1.2);
        assertTrue(phone.top() instanceof MapActivity);
    }

    @Test
    public void oneTapLoginFromTheMapsLoginButton() {
        openMap();
        phone.tap("登录/注册").tap("一键登录");
        // Until the terms are ticked, no session is stored.
        assertNull("the terms are not ticked yet", SPUtils.getInstance().getString("sessionId", null));
        phone.tap("登录即同意").tap("一键登录");
        State.User user = phone.backend.state.userOfSession(SPUtils.getInstance().getString("sessionId"));
        assertEquals(phone.backend.state.oneTapMobile, user.mobile);
        assertFalse(phone.shows("登录/注册"));
    }

    @Test
    public void policyLinkShowsTheWebPageWithItsTitle() {
        phone.launch();
        // The policy names are spans inside a single text view, so the span under the name's first
        // character is clicked directly. settle then lets the navigation finish.
        TextView text = phone.find("「隐私政策」");
        Spanned spanned = (Spanned) text.getText();
        int at = text.getText().toString().indexOf("「隐私政策」");
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        phone.settle();

        assertTrue(phone.fragment() instanceof WebViewFragment);
        assertTrue(phone.shows("隐私政策"));
        // The page loaded is the URL stored under PROTOCOL_PRIVACY_POLICY.
        assertEquals(SPUtils.getInstance().getString("PROTOCOL_PRIVACY_POLICY"),
                Shadows.shadowOf(phone.<android.webkit.WebView>view(R.id.webView)).getLastLoadedUrl());
    }

    /** The one-tap page's 切换号码 opens the SMS login. */
    @Test
    public void smsCodeLogsInAndReturnsToTheMap() {
        openMap();
        phone.tap("登录/注册").tap("切换号码");
        phone.type(R.id.phoneInput, "13900001111").tap("获取验证码");
        // Once the code is sent, the button turns into a countdown.
        assertTrue(phone.shows("重新获取("));
        String code = phone.backend.state.smsCodes.get("13900001111");
        phone.type(R.id.codeInput, code).tap("我已阅读并同意").tap("登录");

        assertTrue(phone.top() instanceof MapActivity);
        State.User user = phone.backend.state.userOfSession(SPUtils.getInstance().getString("sessionId"));
        assertEquals("13900001111", user.mobile);
        assertFalse(phone.shows("登录/注册"));
    }

    @Test
    public void loginRefusesWhatTheCodeRefuses() {
        phone.start(NewLoginActivity.class, null);
        phone.type(R.id.phoneInput, "1390000").tap("获取验证码");
        assertEquals("请输入正确手机号！", phone.toast());
        // A seven-digit number is refused before any SMS is sent.
        assertTrue(phone.backend.state.smsCodes.isEmpty());

        phone.type(R.id.phoneInput, "13900001111").tap("获取验证码");
        String wrong = "000000".equals(phone.backend.state.smsCodes.get("13900001111")) ? "111111" : "000000";
        // The agreement tick is checked before the code, so the wrong code only shows up once the
        // box is ticked.
        phone.type(R.id.codeInput, wrong).tap("登录");
        assertEquals("请先阅读并同意协议", phone.toast());
        phone.tap("我已阅读并同意").tap("登录");
        assertEquals("验证码错误", phone.toast());
        assertTrue(phone.top() instanceof NewLoginActivity);
        // A refused login creates no session.
        assertTrue(phone.backend.state.sessions.isEmpty());
    }
}
