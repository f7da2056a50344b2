package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Base class to detect touch events that may be interpreted as a gesture that starts on the edge
 * of the screen.
 */
public abstract class EdgeGestureHandler extends GestureHandlerBase {
    /**
     * Minimum distance considered traversing the edge.
     */
    public final float edgeSlop;
    /**
     * The right bound considered as edge
     */
    public float rightBound;
    /**
     * The bottom bound considered as edge
     */
    public float bottomBound;

    /**
     * Movement of the two pointers since the previous event.
     */
    public float firstDeltaX = 0;
    public float firstDeltaY = 0;
    public float secondDeltaX = 0;
    public float secondDeltaY = 0;

    public EdgeGestureHandler(Context ctx) {
        super(ctx);
        edgeSlop = ViewConfiguration.get(ctx).getScaledEdgeSlop();
    }

    /**
     * Maps the second pointer into raw screen space by adding anchor plus the view-to-raw Y gap.
     * For example, anchor 10, getY 50 and rawY 150 give an offset of 110, so getY(1) of 80 becomes
     * 190. With fewer than two pointers it returns 0.
     */
    public static float pointerYOffset(MotionEvent event, int anchor) {
        var offset = anchor + event.getRawY() - event.getY();
        return 1 < event.getPointerCount() ? event.getY(1) + offset : 0;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Deltas are measured against previousEvent. Indices 0 and 1 are pointer indices, not
        // pointer ids.
        var prev = previousEvent;
        int pointerCount = prev.getPointerCount();
        int count = event.getPointerCount();
        // Deltas change only when both events hold exactly two pointers. Otherwise the last deltas
        // are kept.
        if (count == 2 && count == pointerCount) {
            float firstDownX = prev.getX(0);
            float firstDownY = prev.getY(0);
            float secondDownX = prev.getX(1);
            float secondDownY = prev.getY(1);
            float firstMoveX = event.getX(0);
            float firstMoveY = event.getY(0);
            float secondMoveX = event.getX(1);
            float secondMoveY = event.getY(1);
            this.firstDeltaX = firstMoveX - firstDownX;
            this.firstDeltaY = firstMoveY - firstDownY;
            this.secondDeltaX = secondMoveX - secondDownX;
            this.secondDeltaY = secondMoveY - secondDownY;
        }
    }

    /**
     * Retrieve pointer offset relative to finger touch point
     *
     * @param index pointer index: 0 or 1
     * @return pointer offset
     */
    public final PointF getDeltaPoint(int index) {
        // Any index other than 0 yields the second pointer's delta.
        if (index == 0) {
            return new PointF(firstDeltaX, firstDeltaY);
        } else {
            return new PointF(secondDeltaX, secondDeltaY);
        }
    }

    /**
     * Same mapping as pointerYOffset, on the X axis.
     */
    public static float pointerXOffset(MotionEvent event, int anchor) {
        var offset = anchor + event.getRawX() - event.getX();
        return 1 < event.getPointerCount() ? event.getX(1) + offset : 0;
    }

    /**
     * Whether the raw touch point or the second pointer lies within {@link #edgeSlop}
     * of the view or screen bounds.
     */
    public final boolean isEdgeTouch(MotionEvent event, int anchor, int anchor2) {
        // A zero view width or height falls back to the display size.
        if (viewWidth == 0 || viewHeight == 0) {
            // find screen info
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            rightBound = metrics.widthPixels - edgeSlop;
            bottomBound = metrics.heightPixels - edgeSlop;
        } else {
            // find view info
            rightBound = viewWidth - edgeSlop;
            bottomBound = viewHeight - edgeSlop;
        }
        // edgeSlop serves as both the left and the top bound.
        var left = edgeSlop;
        var right = rightBound;
        var bottom = bottomBound;
        float x = event.getRawX(), y = event.getRawY();
        float xOffset = pointerXOffset(event, anchor),
                yOffset = pointerYOffset(event, anchor2);
        // is the raw touch position at the edge?
        boolean edgeFlag = x < left || y < left || x > right || y > bottom;
        // is the pointer position at the edge?
        boolean edgeFlag2 = event.getPointerCount() > 1
                && (xOffset < left || yOffset < left || xOffset > right || yOffset > bottom);
        // This equals edgeFlag || edgeFlag2. With a single pointer there is no second pointer, so
        // edgeFlag2 is false.
        return edgeFlag && edgeFlag2 || edgeFlag || edgeFlag2;
    }
}
