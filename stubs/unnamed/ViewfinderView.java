package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the ZXing Android client's ViewfinderView (source-only, not served): shows what
 * the camera (CameraManager) sees, fitted to the view, with the points where ZXing saw a code.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> points = new ArrayList<>();
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (points) {
            // Every point is kept and drawn on each redraw here, unlike the ZXing client's
            // ViewfinderView, which caps its list of possible points and swaps it out each time it
            // draws.
            points.add(point);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = cameraManager == null ? null : cameraManager.getFrame();
        if (frame == null) {
            return;
        }
        float scale = Math.min((float) getWidth() / frame.getWidth(), (float) getHeight() / frame.getHeight());
        float left = (getWidth() - frame.getWidth() * scale) / 2;
        float top = (getHeight() - frame.getHeight() * scale) / 2;
        canvas.drawBitmap(frame, null, new RectF(left, top, left + frame.getWidth() * scale, top + frame.getHeight() * scale), paint);
        paint.setColor(Color.YELLOW);
        synchronized (points) {
            for (ResultPoint point : points) {
                canvas.drawCircle(left + point.getX() * scale, top + point.getY() * scale, 6, paint);
            }
        }
    }
}
