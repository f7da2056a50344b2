package com.jalvivio.user.ui.customerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.customerService.CustomerServiceFragment;
import com.m7.imkfsdk.chat.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.State;
import unnamed.CustomerServiceFragmentBinding;

/** The customer-service centre, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void showsTheQuestionsByGroupTheLastTripAndStartsTheChat() {
        State.User user = phone.loggedIn("13900000001");
        State.Order order = phone.order(user, "80000001", 10);
        // 600000 ms is ten minutes, which the screen shows as 00:10:00.
        order.endTime = order.startTime + 600000;
        order.status = 2;
        order.amount = 3;

        phone.open(CustomerServiceFragment.class, null);
        assertTrue(phone.shows("用车时长:00:10:00"));
        assertTrue(phone.shows("￥3元"));
        assertTrue(phone.shows("如何还车？"));
        assertTrue(phone.shows("临时停车会计费吗？"));
        // Only the first group is on screen, and the reporting question sits in the next one.
        assertFalse(phone.shows("如何举报违停车辆？"));

        phone.tap("换一批");
        assertTrue(phone.shows("如何举报违停车辆？"));
        assertFalse(phone.shows("如何还车？"));
        phone.tap("如何举报违停车辆？");
        assertTrue(phone.shows("在首页点击违停举报，扫码并拍照提交。"));
        phone.tap("我知道了");

        // The online service's button is hidden by the screen; its tap starts the chat.
        CustomerServiceFragmentBinding binding = DataBindingUtil.findBinding(phone.fragment().getView());
        phone.tap(binding.onlineServiceButton);
        assertTrue(phone.top() instanceof ChatActivity);
        assertTrue(phone.shows("在线客服会话已开始"));
    }

    @Test
    public void withoutATripTheShortcutsThatNeedOneSaySo() {
        phone.loggedIn("13900000002");
        phone.open(CustomerServiceFragment.class, null);
        assertTrue(phone.shows("暂无行程"));
        phone.tap("故障上报");
        assertEquals("当前无订单", phone.toast());
        // The refusal keeps the centre on screen.
        assertTrue(phone.fragment() instanceof CustomerServiceFragment);
    }
}
