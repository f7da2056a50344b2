package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Replacement for the ZXing Android client's DecodeThread and DecodeHandler (source-only, not
 * served): a thread with its own looper that decodes camera frames with ZXing. A frame message
 * (what 1: width, height and luminance plane, as CameraManager sends it) is decoded, and the
 * outcome goes to the scanning screen's handler: what 3 with the Result, or what 2 when no code
 * was found. What 5 ends the thread. The scanning screen implements Host.
 */
public class DecodeThread extends Thread {
    /** The scanning screen, whose handler takes the decode outcomes. */
    public interface Host {
        Handler getHandler();
    }

    private final Host host;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(Host host, ResultPointCallback resultPointCallback) {
        this.host = host;
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == 5) {
                    Looper.myLooper().quit();
                }
            }
        };
        handlerReady.countDown();
        Looper.loop();
    }

    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is decoded here, while the ZXing client's DecodeHandler first crops
            // it to the viewfinder's framing rectangle through CameraManager.buildLuminanceSource.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (ReaderException e) {
            result = null;
        } finally {
            reader.reset();
        }
        Handler target = host.getHandler();
        if (target != null) {
            // Only the Result rides on a success message here, while the ZXing client also bundles
            // a thumbnail of the decoded barcode with it.
            Message.obtain(target, result != null ? 3 : 2, result).sendToTarget();
        }
    }
}
