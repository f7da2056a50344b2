/*
 * Drives the settings screen through Robolectric with the Phone rule, which opens fragments, taps
 * labels and reads what is shown, while its backend state records sessions. The @Before method
 * logs a user in before every test, so the account, push and log-out entries act on a live
 * session. The tests cover the lists and a policy page loaded in a WebView, the push switch
 * mirrored in shared preferences and in the push SDK's consent flag, and logging out back to the
 * map.
 */
package com.jalvivio.user.ui.set;

import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.webView.WebViewFragment;
import com.milevio.user.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.jiguang.api.utils.JCollectionAuth;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings: the lists and their pages, the push switch, log out. */
@RunWith(RobolectricTestRunner.class)
public class SetListTest {
    @Rule
    public final Phone phone = new Phone();

    @Before
    public void loggedIn() {
        phone.loggedIn("13900001111");
    }

    @Test
    public void listsShowTheirItemsAndPolicyItemsOpenTheirPages() {
        // The test stores the page URL under this preference key before the screen opens, and the
        // last assertion checks that the WebView loaded exactly this value.
        SPUtils.getInstance().put("PROTOCOL_DEPOSIT_DESCRIPTION", "https://static.citytrip.example/article/deposit_description.html");
        phone.open(SetListFragment.class, null);
        assertTrue(phone.shows("账户与安全"));
        phone.tap("账户与安全");
        assertTrue(phone.shows("修改手机号") && phone.shows("注销账号"));
        // back() returns the Phone, so the second list is opened from the settings screen again
        // rather than from inside the account list.
        phone.back().tap("政策协议");
        for (String item : new String[]{"用户协议", "隐私政策", "押金说明", "充值协议", "违停细则"}) {
            assertTrue(item, phone.shows(item));
        }
        phone.tap("押金说明");
        // The policy entry replaces the list with the web view fragment, titled with the entry's
        // own label.
        assertTrue(phone.fragment() instanceof WebViewFragment);
        assertTrue(phone.shows("押金说明"));
        assertEquals("https://static.citytrip.example/article/deposit_description.html",
                Shadows.shadowOf(phone.<WebView>view(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pushSwitchTurnsPushOffAndOn() {
        phone.open(SetListFragment.class, null);
        assertTrue(phone.shows("已开启"));
        phone.tap("消息推送");
        assertTrue(phone.shows("已关闭"));
        // The preference runs opposite to the label: true means push is off, and the push SDK's
        // consent flag is withdrawn at the same moment.
        assertTrue(SPUtils.getInstance().getBoolean("JPush", false));
        assertFalse(JCollectionAuth.isAuth(phone.app));
        phone.tap("消息推送");
        assertTrue(phone.shows("已开启"));
        assertFalse(SPUtils.getInstance().getBoolean("JPush", false));
        assertTrue(JCollectionAuth.isAuth(phone.app));
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToTheLoggedOutMap() {
        String session = SPUtils.getInstance().getString("sessionId");
        // Logging out lands on the map, which asks for adverts; an empty seed keeps a notice from
        // covering the map's prompts.
        phone.backend.state.seed.add("adverts", new JsonArray());
        phone.open(SetListFragment.class, null);
        phone.tap("退出登录");
        assertEquals("退出登录成功", phone.toast());
        assertTrue(phone.top() instanceof MapActivity);
        // Confirms the map's first prompt, as the unlock tests do when they open the map, before
        // the logged-out entry is checked.
        phone.tap("确认");
        assertTrue(phone.shows("登录/注册"));
        // Both ends of the session are checked: the stored id on the phone is cleared, and the
        // backend no longer holds the id read before logging out.
        assertEquals("", SPUtils.getInstance().getString("sessionId"));
        assertFalse(phone.backend.state.sessions.containsKey(session));
    }
}
