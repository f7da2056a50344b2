/*
 * Receives the storage-permission result requested by ApkDownloadSubscriber. When permission is
 * granted, it opens the downloaded APK, found from the subscriber's directory and fileName, with
 * an ACTION_VIEW intent for the APK MIME type.
 */
package com.jalvivio.user.ui.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import io.reactivex.functions.Consumer;

public class InstallPermissionListener implements Consumer<Boolean> {
    private final ApkDownloadSubscriber subscriber;

    public InstallPermissionListener(ApkDownloadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        // RxPermissions emits true only when every requested permission is granted; on refusal
        // only a log line is written.
        if (aBoolean) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                //参数1:上下文, 参数2:Provider主机地址 和配置文件中保持一致   参数3:共享的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // From Android 7.0, file URIs passed to other apps throw FileUriExposedException,
                // so a FileProvider content URI with a read grant is used. The authority string
                // must match the provider declared in the manifest.
                Uri apkUri =
                        FileProvider.getUriForFile(subscriber.activity, "com.milevio.user.fileProvider", new File(subscriber.directory, subscriber.fileName));
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(subscriber.directory, subscriber.fileName)), "application/vnd.android.package-archive");
            }

            this.subscriber.activity.startActivity(intent);

            Log.i("权限申请","允许读取");
        }else {
            Log.i("权限申请","拒绝读取");
        }
    }
}
