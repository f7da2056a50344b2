package com.jalvivio.user.ui.illegalStop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.illegalStop.IllegalStopFragment;
import com.jalvivio.user.ui.illegalStop.IllegalStopViewModel;
import com.milevio.user.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/** Reporting an illegally parked bike, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IllegalStopTest {
    @Rule
    public final Phone phone = new Phone();

    @Before
    public void open() {
        phone.loggedIn("13900000001");
        // the last position, as the map keeps it
        SPUtils.getInstance().put("lat", "30.259");
        SPUtils.getInstance().put("lng", "120.15");
        phone.picture = new File("src/main/res/mipmap-xxhdpi/rule2_lc.png");
        phone.open(IllegalStopFragment.class, null);
    }

    @Test
    public void aScannedBikeIsReportedWithItsTypePhotoAndAddress() {
        // The address is read off the screen rather than written out, so the test only checks that
        // the same text is sent.
        String address = phone.find("浙江省杭州市").getText().toString();
        phone.tap("扫码");
        Messenger.getDefault().send("https://qr.example/bike?sn=80000002", IllegalStopViewModel.scanEventTag);
        phone.back();
        assertTrue(phone.shows("80000002"));
        phone.tap("占用盲道");
        phone.type(R.id.text_input, "车停在盲道上");
        phone.tap(R.id.photo_image).tap("相册");
        phone.tap("提交");

        assertEquals("提交成功", phone.toast());
        assertNull(phone.top());
        JsonObject report = phone.backend.state.illegalParkings.get(0);
        assertEquals("80000002", report.get("bicycleSn").getAsString());
        // 占用盲道 is sent as parkType "3".
        assertEquals("3", report.get("parkType").getAsString());
        assertEquals("车停在盲道上", report.get("content").getAsString());
        assertEquals(address, report.get("reportAddress").getAsString());
        assertTrue(report.get("fileImage").getAsString().length() > 100);
    }

    @Test
    public void aTypeAndAPhotoAreNeededAndAScanThatIsNoBikeIsRefused() {
        phone.tap("扫码");
        // A park link is not a bike, so the lookup refuses it.
        Messenger.getDefault().send("https://qr.example/park?id=A12", IllegalStopViewModel.scanEventTag);
        phone.back();
        assertEquals("车辆不存在，或车辆设备不存在", phone.toast());
        phone.tap("提交");
        // An empty bike number does not block the submit: the refusals go type, then photo.
        assertEquals("违停类型不能为空", phone.toast());
        phone.tap("乱停乱放").tap("提交");
        assertEquals("图片不能为空!", phone.toast());
        assertTrue(phone.backend.state.illegalParkings.isEmpty());
    }
}
