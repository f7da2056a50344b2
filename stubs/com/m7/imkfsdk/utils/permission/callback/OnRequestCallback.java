package com.m7.imkfsdk.utils.permission.callback;

/**
 * Stand-in for the 7moor SDK's OnRequestCallback: told when every asked permission is granted.
 */
public interface OnRequestCallback {
    void requestSuccess();
}
