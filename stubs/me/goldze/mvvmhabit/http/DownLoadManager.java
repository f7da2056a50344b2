/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.DownLoadManager (the library is not served):
 * downloads a file with OkHttp into the callback's directory and file name, reporting progress.
 */
package me.goldze.mvvmhabit.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadManager {
    private static final DownLoadManager instance = new DownLoadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownLoadManager getInstance() {
        return instance;
    }

    /** Starts the download; the callback hears of it on the main thread. */
    @SuppressWarnings("unchecked")
    public void load(final String downUrl, final ProgressCallBack callBack) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Response response = client.newCall(new Request.Builder().url(downUrl).build()).execute();
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    File dir = new File(callBack.destFileDir);
                    dir.mkdirs();
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(new File(dir, callBack.destFileName));
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            emitter.onNext(new long[]{done, total});
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    body.close();
                }
                emitter.onNext(body);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callBack.onStart();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof long[]) {
                            callBack.progress(((long[]) o)[0], ((long[]) o)[1]);
                        } else {
                            callBack.onSuccess(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }
                });
    }
}
