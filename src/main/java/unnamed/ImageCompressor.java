/*
 * Turns a picture file into a smaller JPEG for upload. The decoding and writing run on an io
 * scheduler thread, and the new cache file reaches the callback on the main thread. A failure is
 * only logged, so the callback is never called in that case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Makes a photo small enough to upload: on a worker thread the picture is scaled down to at most
 * MAX_SIDE pixels on its longer side and written as a JPEG in the app's cache; the file is then
 * handed to the callback on the main thread.
 */
public class ImageCompressor {
    /**
     * The limit handed to decodeUri for both sides. Its power-of-two sampling keeps each side
     * under twice this value; for example, 4000x3000 decodes at 2000x1500.
     */
    static final int MAX_SIDE = 1280;

    public static void compressWithRx(final String path, Consumer<File> onCompressed) {
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                Bitmap bitmap = ImageUtils.decodeUri(Utils.getContext(), Uri.fromFile(new File(path)), MAX_SIDE, MAX_SIDE);
                if (bitmap == null) {
                    // Thrown so the failure goes to the error consumer rather than to the
                    // callback.
                    throw new IOException("Cannot decode image: " + path);
                }
                // The millisecond timestamp gives each result its own name in the cache directory.
                File out = new File(Utils.getContext().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    // JPEG quality 80 out of 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                }
                return out;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onCompressed, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("ImageCompressor", "Image compression failed", throwable);
            }
        });
    }
}
