/*
 * Checks real-name verification. A name and an ID number that pass verify at once and set the
 * user's verifyState to "1". A number that fails sends the user on to upload both card photos, and
 * that sets the state to "2" while the photos are reviewed. picture writes a blank PNG to a
 * temporary file, so the picker has a real image to return.
 */
package com.jalvivio.user.ui.identity;

import android.graphics.Bitmap;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.userInfo.UserInfoFragment;
import com.milevio.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void nameAndIdNumberVerifyTheUser() {
        State.User user = phone.loggedIn("13900001111");
        phone.start(IdentityFragment.class, null);
        phone.type(R.id.nameInput, "张三").type(R.id.identityInput, "11010519491231002X").tap("提交认证");

        assertEquals("实名认证成功!", phone.toast());
        assertNull(phone.top());
        assertEquals("1", user.verifyState);
        phone.open(UserInfoFragment.class, null);
        assertTrue(phone.shows("张三"));
    }

    @Test
    public void numberThatFailsTheCheckAsksForCardPhotos() throws IOException {
        State.User user = phone.loggedIn("13900001111");
        phone.start(IdentityFragment.class, null);
        // Only the last character differs from the accepted number, and that is enough to fail the
        // check.
        phone.type(R.id.nameInput, "张三").type(R.id.identityInput, "110105194912310021").tap("提交认证");
        assertEquals("身份信息核验未通过，请上传身份证照片", phone.toast());
        phone.tap("提交审核");
        // Submitting with no photos asks for the front side first.
        assertEquals("请重新上传身份证正面", phone.toast());

        phone.picture = picture();
        phone.tap(R.id.frontImage).tap("相册");
        phone.tap(R.id.backImage).tap("相册");
        phone.tap("提交审核");
        assertEquals("正在审核", phone.toast());
        assertEquals("2", user.verifyState);
    }

    private static File picture() throws IOException {
        File file = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64×40 bitmap is enough to be a decodable image. PNG is lossless, so the
            // quality value of 100 has no effect.
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
