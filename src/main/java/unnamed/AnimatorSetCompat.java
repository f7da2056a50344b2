/*
 * Groups several ViewPropertyAnimatorCompat animations so they start together with a shared
 * duration, interpolator and listener, and reports a single start and a single end for the whole
 * group. Once start has run, play and the setters are ignored until the started flag is cleared,
 * either by cancel or by the proxy after the group ends. When a listener is set, start installs
 * proxyListener on each animator. The proxy forwards only the first start callback, and forwards
 * one end callback once every animator has ended, passing null as the view both times.
 */
package unnamed;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimatorSetCompat {

    public Interpolator interpolator;
    /**
     * -1 means no override: start applies the duration only when it is zero or more.
     */
    public long duration = -1;
    public boolean started;
    public ViewPropertyAnimatorListener listener;
    public final ViewPropertyAnimatorListenerAdapter proxyListener = new ViewPropertyAnimatorListenerAdapter() {
        // startedFlag keeps the group listener to one start call however many animators report a
        // start.
        public boolean startedFlag = false;
        public int endCount = 0;

        public void reset() {
            this.endCount = 0;
            this.startedFlag = false;
            AnimatorSetCompat.this.clearStarted();
        }

        @Override
        public void onAnimationEnd(View view) {
            // endCount is compared with the list size at callback time; with three animators, only
            // the third end callback reaches the listener.
            if (++this.endCount == AnimatorSetCompat.this.animators.size()) {
                if (AnimatorSetCompat.this.listener != null) {
                    AnimatorSetCompat.this.listener.onAnimationEnd(null);
                }
                // reset zeroes both counters and clears started, so the set can be reconfigured
                // and started again.
                reset();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            if (!this.startedFlag) {
                this.startedFlag = true;
                if (AnimatorSetCompat.this.listener != null) {
                    AnimatorSetCompat.this.listener.onAnimationStart(null);
                }
            }
        }
    };
    public final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList();

    public void clearStarted() {
        this.started = false;
    }

    public void cancel() {
        if (this.started) {
            // Cancelling is skipped when start has not run, and clearing started lets play and the
            // setters take effect again.
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ((ViewPropertyAnimatorCompat) it.next()).cancel();
            }
            this.started = false;
        }
    }

    public AnimatorSetCompat play(ViewPropertyAnimatorCompat animatorItem) {
        // Animators passed in after start are silently dropped, and the set is returned either way
        // so calls can be chained.
        if (!this.started) {
            this.animators.add(animatorItem);
        }
        return this;
    }

    public AnimatorSetCompat playSequentially(ViewPropertyAnimatorCompat shaderAnimator, ViewPropertyAnimatorCompat animatorItem) {
        this.animators.add(shaderAnimator);
        // The second animator is delayed by the first one's duration as read at this call, e.g. a
        // 300 ms first animator gives a 300 ms start delay; unlike play, this is not gated by
        // started.
        animatorItem.setStartDelay(shaderAnimator.getDuration());
        this.animators.add(animatorItem);
        return this;
    }

    public AnimatorSetCompat setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorSetCompat setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSetCompat setListener(ViewPropertyAnimatorListener animatorCallback) {
        if (!this.started) {
            this.listener = animatorCallback;
        }
        return this;
    }

    public void start() {
        if (!this.started) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ViewPropertyAnimatorCompat animatorItem = (ViewPropertyAnimatorCompat) it.next();
                if (this.duration >= 0) {
                    animatorItem.setDuration(this.duration);
                }
                if (this.interpolator != null) {
                    animatorItem.setInterpolator(this.interpolator);
                }
                // Without a listener the proxy is not installed, so reset never runs and started
                // stays true until cancel.
                if (this.listener != null) {
                    animatorItem.setListener(this.proxyListener);
                }
                animatorItem.start();
            }
            // started is set only after every animator has been configured and started.
            this.started = true;
        }
    }
}
