package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Stand-in for the 7moor SDK's PermissionXUtil: calls back at once when every permission is
 * granted, else asks the user for them (through RxPermissions) and calls back only if all are
 * granted.
 */
public class PermissionXUtil {

    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                callback.requestSuccess();
            }
        });
    }
}
