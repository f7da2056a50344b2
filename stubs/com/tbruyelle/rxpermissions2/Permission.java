/*
 * Replacement for RxPermissions' Permission (com.tbruyelle.rxpermissions2), which no registry here
 * serves: the answer the user gave for one permission.
 */
package com.tbruyelle.rxpermissions2;

/**
 * Unlike RxPermissions' Permission, it carries no permission name.
 */
public class Permission {
    public final boolean granted;
    /** Denied, and the system would still show the request again (not "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
