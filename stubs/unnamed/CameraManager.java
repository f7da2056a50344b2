package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the camera that the QR scanner reads (a device that can't be had here), with the
 * members of the ZXing Android client's CameraManager that the scanner calls. What the camera sees
 * is the picture file named by the setting {@code -Dcamera=FILE} (a Java system property, read at
 * each frame, so it can change while the scanner runs); with none, or one that can't be read, it
 * sees nothing (a dark frame). A requested frame goes to the decode handler as the ZXing client's
 * preview callback sends it: the message asked for, with the width and height as arguments and the
 * luminance (Y) plane as its object. The first frame after startPreview comes at once, each later
 * one after a frame interval. The pixels are read with the JVM's image reader, so the frame is
 * real whatever Robolectric's graphics mode.
 */
public class CameraManager {
    private static final long FRAME_INTERVAL_MS = 500;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean previewing;
    private boolean framesSent;
    private Bitmap frame;

    /**
     * The context is ignored here, unlike the ZXing client, whose CameraManager uses it to build
     * the camera configuration that sizes preview frames.
     */
    public CameraManager(Context context) {
    }

    public void startPreview() {
        previewing = true;
        framesSent = false;
    }

    public void stopPreview() {
        previewing = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The last frame the camera saw, for the viewfinder to show; null before the first. */
    public Bitmap getFrame() {
        return frame;
    }

    public void requestPreviewFrame(Handler handler, int message) {
        if (!previewing) {
            return;
        }
        mainHandler.postDelayed(() -> {
            if (previewing) {
                sendFrame(handler, message);
            }
        }, framesSent ? FRAME_INTERVAL_MS : 0);
        framesSent = true;
    }

    private void sendFrame(Handler handler, int message) {
        BufferedImage image = null;
        String path = System.getProperty("camera");
        if (path != null) {
            try {
                image = ImageIO.read(new File(path));
            } catch (IOException e) {
                image = null;
            }
        }
        int width = image == null ? 320 : image.getWidth();
        int height = image == null ? 240 : image.getHeight();
        int[] argb = image == null ? new int[width * height] : image.getRGB(0, 0, width, height, null, 0, width);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < argb.length; i++) {
            if (image == null) {
                argb[i] = 0xFF000000;
            }
            int r = (argb[i] >> 16) & 0xFF;
            int g = (argb[i] >> 8) & 0xFF;
            int b = argb[i] & 0xFF;
            luminance[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
        frame = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        Message.obtain(handler, message, width, height, luminance).sendToTarget();
    }
}
