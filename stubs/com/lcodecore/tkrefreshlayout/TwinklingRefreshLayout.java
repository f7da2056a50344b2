/*
 * Replacement for tkrefreshlayout's TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no
 * registry here serves; written from its callers. It shows its content child (a list). Pulling the
 * content down when it is at its top, or up when it is at its end, by more than PULL_DP calls the
 * listener's onRefresh or onLoadMore; the content then waits pulled aside until the screen calls
 * finishRefreshing() or finishLoadmore(), and slides back.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int PULL_DP = 60;

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;

    private final int touchSlop;
    private final int pullDistance;
    private RefreshListenerAdapter listener;
    private int state = IDLE;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 when no pull is going on. */
    private int pullDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = DensityUtil.dp2px(context, PULL_DP);
    }

    /** Replaces the listener set before. */
    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        if (state == REFRESHING) {
            slideBack();
        }
    }

    public void finishLoadmore() {
        if (state == LOADING_MORE) {
            slideBack();
        }
    }

    private View content() {
        return getChildAt(0);
    }

    /** Starts a pull when the move is long enough and the content can't scroll that way itself. */
    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View content = content();
        if (state != IDLE || Math.abs(dy) <= touchSlop
                || content.canScrollVertically(dy > 0 ? -1 : 1)) {
            return false;
        }
        pullDirection = dy > 0 ? 1 : -1;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection == 0) {
            return startsPull(ev);
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (state != IDLE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken so that a pull that starts on an empty part of the layout reaches here.
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection != 0 || startsPull(ev)) {
                    // The content follows the finger at half its speed, and not past where it began.
                    float pulled = Math.max(0f, (ev.getY() - downY) * pullDirection) / 2f;
                    content.setTranslationY(Math.min(pulled, 2f * pullDistance) * pullDirection);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean farEnough = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(content.getTranslationY()) >= pullDistance;
                int direction = pullDirection;
                pullDirection = 0;
                if (direction == 0) {
                    return true;
                }
                if (!farEnough) {
                    slideBack();
                    return true;
                }
                state = direction > 0 ? REFRESHING : LOADING_MORE;
                // Only the content moves to hold the pull open; unlike tkrefreshlayout, no header
                // or footer view with a progress animation is shown while pulling, refreshing or
                // loading more.
                content.animate().translationY(direction * pullDistance).setDuration(150).start();
                if (listener != null) {
                    if (state == REFRESHING) {
                        listener.onRefresh(this);
                    } else {
                        listener.onLoadMore(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void slideBack() {
        state = IDLE;
        content().animate().translationY(0f).setDuration(200).start();
    }
}
