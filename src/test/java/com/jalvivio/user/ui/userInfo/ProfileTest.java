/*
 * Checks the profile screens against the user that the backend state holds, logged in as each test
 * instance is built. The nickname is shown on the profile and edited on a separate screen, which
 * saves to the backend and returns to the profile, and blank input is refused there. An avatar
 * comes from the picture the Phone hands back for the gallery pick, and its upload is checked
 * through the stored avatar.
 */
package com.jalvivio.user.ui.userInfo;

import android.graphics.Bitmap;

import com.jalvivio.user.Phone;
import com.jalvivio.user.ui.userInfo.changeName.ChangeNameFragment;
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
import static org.junit.Assert.assertTrue;

/** The profile: nickname, identity state, a new nickname, a new avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Phone phone = new Phone();
    private final State.User user = phone.loggedIn("13900001111");

    @Test
    public void profileShowsIdentityStateAndANewNicknameIsSaved() {
        phone.open(UserInfoFragment.class, null);
        assertTrue(phone.shows("未认证"));
        assertTrue(phone.shows("13900001111"));
        // The default nickname ends in the last four digits of the phone number, and tapping it
        // opens the editor.
        phone.tap("用户1111");
        assertTrue(phone.fragment() instanceof ChangeNameFragment);
        // The space inside the typed name is dropped before saving, so the backend and the profile
        // both hold the name without it.
        phone.type(R.id.nameInput, "小 明").tap("保存");

        assertEquals("小明", user.nickName);
        assertTrue(phone.fragment() instanceof UserInfoFragment);
        assertTrue(phone.shows("小明"));
    }

    @Test
    public void blankNicknameIsRefused() {
        phone.open(ChangeNameFragment.class, null);
        // Input of only whitespace, including a newline, is refused with a toast; the stored
        // nickname stays the default and the editor stays open.
        phone.type(R.id.nameInput, " \n ").tap("保存");
        assertEquals("昵称不能为空或空格", phone.toast());
        assertEquals("用户1111", user.nickName);
        assertTrue(phone.fragment() instanceof ChangeNameFragment);
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws IOException {
        // The gallery pick returns this file, so a real 40x40 PNG is written to it first.
        phone.picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(phone.picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.open(UserInfoFragment.class, null);
        phone.tap(R.id.avatarView);
        assertEquals("更新成功", phone.toast());
        // The picked file is a PNG, yet the stored avatar is a base64 JPEG data URL, so the upload
        // re-encodes the image.
        assertTrue(user.avatar.startsWith("data:image/jpeg;base64,"));
    }
}
