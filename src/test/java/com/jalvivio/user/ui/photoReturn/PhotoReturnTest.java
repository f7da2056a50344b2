/*
 * Opens the helmet-photo return screen for an order and checks that it refuses to submit without a
 * photo. It then takes one with the camera shadowed by ShadowPictureCamera and checks the helmet
 * fault report stored in the backend.
 */
package com.jalvivio.user.ui.photoReturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.photoReturn.PhotoReturnActivity;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.ShadowPictureCamera;

/** The helmet photo, taken with the in-app camera and sent to the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPictureCamera.class)
public class PhotoReturnTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void thePhotoIsNeededAndIsSentWithTheOrder() {
        phone.loggedIn("13900000001");
        // The shadowed camera's picture is set through this property to an image file from the
        // app's own resources.
        System.setProperty("camera", new File("src/main/res/mipmap-xxhdpi/rule1_lc.png").getAbsolutePath());
        Bundle order = new Bundle();
        order.putString("orderSn", "20240001");
        phone.start(PhotoReturnActivity.class, order);
        phone.tap("提交");
        assertEquals("图片不能为空!", phone.toast());

        phone.tap("拍照");
        phone.type(R.id.remark_edit, "头盔已放回车筐");
        phone.tap("提交");
        assertEquals("提交成功", phone.toast());
        // A successful submit finishes the activity, leaving nothing on top.
        assertNull(phone.top());
        JsonObject report = phone.backend.state.helmetFaults.get(0);
        assertEquals("20240001", report.get("orderSn").getAsString());
        assertEquals("头盔已放回车筐", report.get("faultDesc").getAsString());
        // The image arrives encoded as text; more than 100 characters shows that real picture data
        // was sent.
        assertTrue(report.get("faultImage").getAsString().length() > 100);
    }
}
