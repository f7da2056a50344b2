package com.jalvivio.user.ui.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.fault.FaultFragment;
import com.jalvivio.user.ui.fault.FaultViewModel;
import com.jalvivio.user.zxing.CaptureActivity;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import me.goldze.mvvmhabit.bus.Messenger;

/** Reporting a fault, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FaultReportTest {
    @Rule
    public final Phone phone = new Phone();

    private void openLoggedIn(Bundle arguments) {
        phone.loggedIn("13900000001");
        // Every photo pick in these tests returns this file.
        phone.picture = new File("src/main/res/mipmap-xxhdpi/rule1_lc.png");
        phone.open(FaultFragment.class, arguments);
    }

    /** The scanner sends what it read to the token it was opened with, and closes. */
    private void scan(String code) {
        phone.tap("扫码");
        assertTrue(phone.top() instanceof CaptureActivity);
        // The form hears the scan only through this token, so the capture screen itself reads
        // nothing here.
        Messenger.getDefault().send(code, FaultViewModel.scanFaultKey);
        phone.back();
    }

    @Test
    public void aScannedBikeWithTwoTypesAPhotoAndTextIsReported() {
        openLoggedIn(null);
        scan("https://qr.example/bike?sn=80000001");
        // The bike number shown is the sn value taken from the scanned link.
        assertTrue(phone.shows("80000001"));
        // Tapping 车把 opens its fault types, and two of them are picked.
        phone.tap("车把").tap("车把歪斜").tap("刹车失灵");
        phone.type(R.id.et_description, "车把松了，刹车不灵");
        phone.tap(R.id.photo_image).tap("相册");
        assertTrue(phone.shows("删除照片"));
        phone.tap("提交");

        assertEquals("提交成功", phone.toast());
        assertNull(phone.top());
        assertEquals(1, phone.backend.state.faults.size());
        JsonObject fault = phone.backend.state.faults.get(0);
        assertEquals("80000001", fault.get("bicycleSn").getAsString());
        // The two picked types are sent as ids 11 and 12, joined with a comma.
        assertEquals("11,12", fault.get("faultType").getAsString());
        assertEquals("车把松了，刹车不灵", fault.get("faultContent").getAsString());
        // More than 100 characters means the image data was sent inline.
        assertTrue(fault.get("faultImage").getAsString().length() > 100);
    }

    @Test
    public void theFormIsCheckedTypeFirstThenBikeThenPhoto() {
        openLoggedIn(null);
        phone.tap("提交");
        assertEquals("请选择至少一个故障类型", phone.toast());
        // Once a type is chosen, the next check is the bike number.
        phone.tap("车把").tap("车铃不响").tap("提交");
        assertEquals("车辆编号为空", phone.toast());
        phone.type(R.id.car_number, "80000002").tap("提交");
        assertEquals("图片不能为空!", phone.toast());
        // A photo taken and then deleted counts as none.
        phone.tap(R.id.photo_image).tap("相册").tap("删除照片").tap("提交");
        assertEquals("图片不能为空!", phone.toast());
        assertTrue(phone.backend.state.faults.isEmpty());
    }

    @Test
    public void atMostThreePartsAndTheServersRefusalShows() {
        openLoggedIn(null);
        // The fourth part is refused, so 后轮's types never appear.
        phone.tap("车把").tap("头盔").tap("车座").tap("后轮");
        assertEquals("最多选择三项故障", phone.toast());
        assertFalse(phone.shows("后轮漏气"));
        // Deselecting 头盔 frees a slot, so 后轮 is then accepted.
        phone.tap("头盔");
        phone.tap("后轮");
        assertTrue(phone.shows("后轮漏气"));

        phone.type(R.id.car_number, "99999999").tap("后轮漏气");
        phone.tap(R.id.photo_image).tap("相册").tap("提交");
        assertTrue(phone.shows("车辆不存在，请核对车辆编号"));
        assertTrue(phone.backend.state.faults.isEmpty());
    }

    @Test
    public void aTripEndedOverSevenDaysAgoCanNotBeReported() {
        Bundle trip = new Bundle();
        trip.putString("orderSn", "20240001");
        trip.putString("carNum", "80000001");
        trip.putString("faultSource", "3");
        // Eight days back is 8 × 24 × 3600 × 1000 ms, which is past the seven-day limit.
        trip.putLong("endTime", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        openLoggedIn(trip);
        assertTrue(phone.shows("订单超过7天无法上报故障，请您下次及时上报"));
        phone.tap("我知道了");
        // Acknowledging the notice closes the form.
        assertNull(phone.top());
    }
}
