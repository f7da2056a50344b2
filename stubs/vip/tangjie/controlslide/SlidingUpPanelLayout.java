/*
 * Replacement for controlslide's SlidingUpPanelLayout (vip.tangjie.controlslide), which no registry
 * here serves; written from its callers (the map and trip screens and their bindings) and from the
 * library's R$ classes in the first commit. Its first child is the main content, its second the
 * panel, which rests COLLAPSED (panelHeight of it showing at the bottom), EXPANDED (all of it
 * showing; ANCHORED rests there too, as no layout sets an anchor point) or HIDDEN (below the
 * bottom), the states that R$id names. setPanelState slides it to a state; the user drags the
 * panel and it settles in the nearer of collapsed and expanded, or the one it was flung towards.
 *
 * Attributes: umanoPanelHeight, umanoShadowHeight (the above_shadow drawable of R$drawable, whose
 * id public.xml pins), umanoInitialState, umanoOverlay (the main content runs under the panel),
 * umanoFadeColor (laid over the main content as the panel rises) and umanoFlingVelocity; the
 * others are declared and not used. Their ids in R$attr and R$styleable.SlidingUpPanelLayout are
 * those of the original build (type 0x04): Debian's aapt puts attrs at type 0x01 and refuses any
 * other ("First type is not attr!"), so they can't be pinned. The attrs are read with the array
 * aapt makes, whose order is that of the R$styleable positions.
 */
package vip.tangjie.controlslide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    /** The resting states, in the order of umanoInitialState's values, and DRAGGING between them. */
    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    private static final int DEFAULT_SHADOW_HEIGHT_DP = 4;
    private static final int DEFAULT_FADE_COLOR = 0x99000000;
    private static final int DEFAULT_FLING_VELOCITY_DP = 400;
    private static final int SETTLE_MS = 300;

    private int panelHeight;
    private final int shadowHeight;
    private final boolean overlay;
    private final int fadeColor;
    private final int flingVelocity;
    private final Drawable shadow;
    private final Paint fadePaint = new Paint();
    private final int touchSlop;

    private PanelState state;
    /** Where the panel's top is while DRAGGING. */
    private int dragTop;
    private ValueAnimator settling;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private int downTop;
    private boolean downOnPanel;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, com.milevio.user.R.styleable.SlidingUpPanelLayout);
        panelHeight = a.getDimensionPixelSize(R$styleable.SlidingUpPanelLayout_umanoPanelHeight,
                (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f));
        shadowHeight = a.getDimensionPixelSize(R$styleable.SlidingUpPanelLayout_umanoShadowHeight,
                (int) (DEFAULT_SHADOW_HEIGHT_DP * density + 0.5f));
        overlay = a.getBoolean(R$styleable.SlidingUpPanelLayout_umanoOverlay, false);
        fadeColor = a.getColor(R$styleable.SlidingUpPanelLayout_umanoFadeColor, DEFAULT_FADE_COLOR);
        flingVelocity = (int) (a.getInt(R$styleable.SlidingUpPanelLayout_umanoFlingVelocity,
                DEFAULT_FLING_VELOCITY_DP) * density);
        state = PanelState.values()[a.getInt(R$styleable.SlidingUpPanelLayout_umanoInitialState,
                PanelState.COLLAPSED.ordinal())];
        a.recycle();
        shadow = context.getResources().getDrawable(R$drawable.above_shadow, context.getTheme());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The height of the panel that shows when it is collapsed, in pixels. */
    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    /** Slides the panel to {@code newState}; before the first layout it is just placed there. */
    public void setPanelState(PanelState newState) {
        if (settling != null) {
            settling.cancel();
        }
        if (!isLaidOut()) {
            state = newState;
            showPanel(newState);
            requestLayout();
            return;
        }
        settleTo(newState);
    }

    private View panel() {
        return getChildAt(1);
    }

    private int topFor(PanelState s) {
        int height = getMeasuredHeight();
        int collapsedTop = height - panelHeight;
        int slideRange = Math.max(0, panel().getMeasuredHeight() - panelHeight);
        switch (s) {
            case EXPANDED:
            case ANCHORED:
                return collapsedTop - slideRange;
            case HIDDEN:
                return height;
            default:
                return collapsedTop;
        }
    }

    /** A hidden panel is made invisible, so that nothing on it shows or takes taps. */
    private void showPanel(PanelState s) {
        if (s == PanelState.HIDDEN && panel().getVisibility() == VISIBLE) {
            panel().setVisibility(INVISIBLE);
        } else if (s != PanelState.HIDDEN && panel().getVisibility() == INVISIBLE) {
            panel().setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int mainHeight = overlay || state == PanelState.HIDDEN ? height : Math.max(0, height - panelHeight);
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mainHeight, MeasureSpec.EXACTLY));
        int panelLayoutHeight = panel().getLayoutParams().height;
        int panelSpec = panelLayoutHeight == LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                : panelLayoutHeight == LayoutParams.WRAP_CONTENT
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(Math.min(panelLayoutHeight, height), MeasureSpec.EXACTLY);
        panel().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), panelSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getChildAt(0);
        main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        int top = state == PanelState.DRAGGING ? dragTop : topFor(state);
        if (state != PanelState.DRAGGING) {
            showPanel(state);
        }
        panel().layout(0, top, panel().getMeasuredWidth(), top + panel().getMeasuredHeight());
    }

    private void moveTo(int top) {
        dragTop = top;
        panel().offsetTopAndBottom(top - panel().getTop());
        invalidate();
    }

    private void settleTo(final PanelState target) {
        showPanel(target);
        int from = panel().getTop();
        int to = topFor(target);
        if (from == to) {
            settled(target);
            return;
        }
        state = PanelState.DRAGGING;
        dragTop = from;
        settling = ValueAnimator.ofInt(from, to).setDuration(SETTLE_MS);
        settling.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        settling.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settled(target);
                }
            }
        });
        settling.start();
    }

    private void settled(PanelState target) {
        settling = null;
        state = target;
        showPanel(target);
        requestLayout();
    }

    /** Where a drag let go at {@code velocityY} (pixels a second, down positive) comes to rest. */
    private PanelState restingState(float velocityY) {
        if (velocityY < -flingVelocity) {
            return PanelState.EXPANDED;
        } else if (velocityY > flingVelocity) {
            return PanelState.COLLAPSED;
        }
        int top = panel().getTop();
        return Math.abs(top - topFor(PanelState.EXPANDED)) < Math.abs(top - topFor(PanelState.COLLAPSED))
                ? PanelState.EXPANDED : PanelState.COLLAPSED;
    }

    private boolean onPanel(MotionEvent ev) {
        View target = panel();
        if (state == PanelState.HIDDEN || !target.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        target.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(target, rect);
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        downOnPanel = onPanel(ev);
    }

    /** Starts a drag once the finger has moved far enough up or down from where it went down on the panel. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (!downOnPanel || dy <= touchSlop || dy <= dx) {
            return false;
        }
        if (settling != null) {
            settling.cancel();
            settling = null;
        }
        dragging = true;
        downY = ev.getY();
        downTop = panel().getTop();
        state = PanelState.DRAGGING;
        dragTop = downTop;
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startsDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return downOnPanel;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startsDrag(ev)) {
                    return downOnPanel;
                }
                velocityTracker.addMovement(ev);
                int top = downTop + (int) (ev.getY() - downY);
                moveTo(Math.max(topFor(PanelState.EXPANDED), Math.min(topFor(PanelState.COLLAPSED), top)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return downOnPanel;
                }
                dragging = false;
                velocityTracker.addMovement(ev);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                settleTo(restingState(velocityY));
                return true;
            default:
                return dragging || downOnPanel;
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (child == getChildAt(0) && fadeColor != 0) {
            int collapsedTop = topFor(PanelState.COLLAPSED);
            int expandedTop = topFor(PanelState.EXPANDED);
            int top = panel().getTop();
            if (top < collapsedTop && expandedTop < collapsedTop) {
                float risen = Math.min(1f, (collapsedTop - top) / (float) (collapsedTop - expandedTop));
                fadePaint.setColor(Color.argb((int) (Color.alpha(fadeColor) * risen),
                        Color.red(fadeColor), Color.green(fadeColor), Color.blue(fadeColor)));
                canvas.drawRect(0, 0, getWidth(), top, fadePaint);
            }
        }
        return more;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowHeight > 0 && panel().getVisibility() == VISIBLE) {
            int top = panel().getTop();
            shadow.setBounds(0, top - shadowHeight, getWidth(), top);
            shadow.draw(canvas);
        }
    }
}
