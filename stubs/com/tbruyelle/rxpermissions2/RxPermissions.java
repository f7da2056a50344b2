/*
 * Replacement for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves;
 * written from its callers. On subscription it asks the activity (the fragment's, for a fragment)
 * for the permissions not yet granted, through the activity's ActivityResultRegistry, and emits
 * the answers when the activity's onRequestPermissionsResult delivers them.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity activity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission answer : answers) {
                    if (!answer.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** Emits one Permission per name, in the order asked, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final FragmentActivity activity = activity();
                final List<String> asked = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        asked.add(permission);
                    }
                }
                // An empty permissions array lands here and completes with no Permission, so
                // request emits true; RxPermissions instead throws IllegalArgumentException when
                // given no permission.
                if (asked.isEmpty()) {
                    emitAll(emitter, activity, Collections.<String, Boolean>emptyMap(), permissions);
                    return;
                }
                // One launcher per request, dropped from the registry once answered.
                final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
                launcher.add(activity.getActivityResultRegistry().register(
                        "RxPermissions#" + REQUESTS.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher.get(0).unregister();
                                emitAll(emitter, activity, result, permissions);
                            }
                        }));
                launcher.get(0).launch(asked.toArray(new String[0]));
            }
        });
    }

    /** {@code answers} holds what the user answered; a permission not in it was granted before. */
    private void emitAll(ObservableEmitter<Permission> emitter, FragmentActivity activity, Map<String, Boolean> answers,
                         String... permissions) {
        for (String permission : permissions) {
            boolean granted = answers.containsKey(permission) ? Boolean.TRUE.equals(answers.get(permission)) : isGranted(permission);
            emitter.onNext(new Permission(granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
        }
        emitter.onComplete();
    }
}
