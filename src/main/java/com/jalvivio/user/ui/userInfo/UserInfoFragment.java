/*
 * onResume asks the view model for the user info on every resume, the first included. The view
 * model's command event opens the gallery picker; the picked image comes back in onActivityResult,
 * is decoded within 200 by 200, turned into Base64 and sent as a data URI through requestHead.
 */
package com.jalvivio.user.ui.userInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.ImageUtils;
import unnamed.UserInfoBinding;
import unnamed.ViewModelFactory;

/**
 * 个人信息: the logged-in user's avatar, nickname, identity state and number, read again each
 * time the screen shows, so a changed nickname or a new verification appears on return. A tap on
 * the avatar picks a new one from the gallery.
 */
public class UserInfoFragment extends BaseFragment<UserInfoBinding, UserInfoViewModel> {
    /**
     * Ties the picker's result back to this screen; any other request code is ignored in
     * onActivityResult.
     */
    private static final int PICK_AVATAR = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user_info;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public UserInfoViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(UserInfoViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.requestUserInfo();
    }

    @Override
    public void initViewObservable() {
        viewModel.commands.command.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, PICK_AVATAR);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent sends nothing.
        if (requestCode == PICK_AVATAR && resultCode == Activity.RESULT_OK && data != null) {
            // The 200 by 200 bound is applied while decoding, before the Base64 step.
            String image = ImageUtils.bitmapToBase64(ImageUtils.decodeUri(requireContext(), data.getData(), 200, 200));
            // The server gets the Base64 text behind the data:image/jpeg;base64, prefix.
            viewModel.requestHead("data:image/jpeg;base64," + image);
        }
    }
}
