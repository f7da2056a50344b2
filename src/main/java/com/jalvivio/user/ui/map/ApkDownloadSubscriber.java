/*
 * Tracks an APK download for MapActivity: progress updates drive the ProgressDialog, and on
 * completion the dialog closes and storage permissions are requested, with the result handled by
 * InstallPermissionListener. Its activity, directory and fileName fields are public final so that
 * listener can build the install intent from them.
 */
package com.jalvivio.user.ui.map;

import android.Manifest;
import android.app.ProgressDialog;

import okhttp3.ResponseBody;

import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ApkDownloadSubscriber extends ProgressCallBack<ResponseBody> {
    public final MapActivity activity;
    public final ProgressDialog dialog;
    public final String directory;
    public final String fileName;

    public ApkDownloadSubscriber(MapActivity activity, String url, String tag, ProgressDialog dialog, String dir, String fileName) {
        super(url, tag);
        this.activity = activity;
        this.dialog = dialog;
        this.directory = dir;
        this.fileName = fileName;
    }

    @Override
    public void onCompleted() {
        // The dialog is dismissed before the permission prompt appears.
        dialog.dismiss();
        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new InstallPermissionListener(this));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showShort("文件下载失败！");
        dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void progress(final long progress, final long total) {
        // Both values are cast to int before they reach the dialog, and the bar's maximum is reset
        // to the total on every update.
        dialog.setMax((int) total);
        dialog.setProgress((int) progress);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        ToastUtils.showShort("文件下载完成！");
    }
}
