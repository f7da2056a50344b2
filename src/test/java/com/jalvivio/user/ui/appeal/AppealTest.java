package com.jalvivio.user.ui.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.traceZC.TraceZCFragment;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.backend.State;

/** Appeals of a trip's charge, from the trip's trace, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppealTest {
    @Rule
    public final Phone phone = new Phone();

    /** A paid ride of the user; a rental on a two-hour package when rental is set. */
    private State.Order ended(State.User user, boolean rental) {
        State.Order order = phone.order(user, rental ? "80000006" : "80000001", 90);
        // The end is derived from the start: 60 * 60000 ms puts it exactly one hour later.
        order.endTime = order.startTime + 60 * 60000;
        order.amount = rental ? 0 : 3;
        order.status = 2;
        if (rental) {
            order.orderType = 1;
            order.comboSn = "C1";
            order.comboType = 1;
            order.comboNum = 2;
            // A package end two hours after the start leaves one hour unused at the one-hour end
            // time. The used-up test moves rentEndTime to endTime so that none is left.
            order.rentEndTime = order.startTime + 120 * 60000;
        }
        return order;
    }

    private void openTrace(State.Order order) {
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", order.orderSn);
        // Rentals (orderType 1) open their own trace screen. The two-second wait lets it load the
        // order before anything is tapped.
        phone.open(order.orderType == 1 ? TraceZCFragment.class : TraceFragment.class, bundle);
        phone.waitSeconds(2);
    }

    @Test
    public void anAppealWithATypeTextAndPhotoIsSent() {
        State.Order order = ended(phone.loggedIn("13900000161"), false);
        openTrace(order);
        phone.tap("费用申诉");
        assertTrue(phone.top() instanceof AppealActivity);
        // Every later photo pick, from the gallery or the camera, hands back this file, so it is
        // set before either is tapped.
        phone.picture = new File("src/main/res/mipmap-xxhdpi/appeal1_on.png");
        phone.tap("费用异常").type(R.id.et_content, "多收了钱").tap(R.id.iv_add_photo).tap("相册");
        // The photo view appearing confirms that the gallery picture reached the form.
        assertTrue(phone.view(R.id.iv_carame).isShown());
        // A photo taken with the camera takes the gallery's place, read back through the media store.
        phone.tap(R.id.iv_add_photo).tap("拍照").tap("提交");
        assertEquals("提交成功", phone.toast());
        assertFalse(phone.top() instanceof AppealActivity);
        // Takes the first stored appeal. Only one exists here, and the size check at the end
        // confirms it.
        JsonObject appeal = phone.backend.state.appeals.values().iterator().next();
        assertEquals(order.orderSn, appeal.get("orderSn").getAsString());
        // Choosing 费用异常 sends appeal type "1".
        assertEquals("1", appeal.get("appealType").getAsString());
        assertEquals("多收了钱", appeal.get("appealContent").getAsString());
        // The photo travels inline as a base64 JPEG data URI inside the appeal itself.
        assertTrue(appeal.get("appealImage").getAsString().startsWith("data:image/jpeg;base64,"));
        // The trace now knows the appeal and sends no second one.
        phone.waitSeconds(2).tap("费用申诉");
        assertTrue(phone.dialog() != null && phone.shows("订单已提交申诉，将在3-5个工作日完成审核，请耐心等待。"));
        assertEquals(1, phone.backend.state.appeals.size());
    }

    @Test
    public void anAppealNeedsATypeAndAReason() {
        State.Order order = ended(phone.loggedIn("13900000162"), false);
        openTrace(order);
        phone.tap("费用申诉").type(R.id.et_content, "多收了钱").tap("提交");
        assertEquals("申诉类型不能为空!", phone.toast());
        // Clearing the text and picking a type shows the checks run type first, then text, each
        // one blocking the submit.
        phone.type(R.id.et_content, "").tap("费用异常").tap("提交");
        assertEquals("描述不能为空!", phone.toast());
        assertTrue(phone.top() instanceof AppealActivity);
        assertTrue(phone.backend.state.appeals.isEmpty());
    }

    @Test
    public void aRentalPackageEndedEarlyIsAppealedFromItsTrip() {
        State.Order order = ended(phone.loggedIn("13900000163"), true);
        openTrace(order);
        // On the rental trace the first 申诉 shows the package summary, and the second opens the
        // form.
        phone.tap("申诉");
        assertTrue(phone.shows("套餐 2小时  8元"));
        phone.tap("申诉");
        phone.tap("其他").type(R.id.et_content, "提前还车").tap("提交");
        assertEquals("提交成功", phone.toast());
        JsonObject appeal = phone.backend.state.appeals.values().iterator().next();
        // A rental appeal names its package through comboSn, and choosing 其他 sends type 999.
        assertEquals("C1", appeal.get("comboSn").getAsString());
        assertEquals("999", appeal.get("appealType").getAsString());
    }

    @Test
    public void aRentalPackageUsedUpIsNotAppealed() {
        State.Order order = ended(phone.loggedIn("13900000164"), true);
        // With rentEndTime equal to endTime no package time is left, so the second tap is refused
        // with a toast and the form never opens.
        order.rentEndTime = order.endTime;
        openTrace(order);
        phone.tap("申诉").tap("申诉");
        assertEquals("套餐时长已用完，无剩余时长可申诉", phone.toast());
        assertFalse(phone.top() instanceof AppealActivity);
    }
}
