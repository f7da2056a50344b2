/*
 * Forwards scroll animation calls to an android.widget.Scroller through the ScrollerImpl
 * interface. The constructor always picks ScrollerImplBase and keeps the scroller it creates as an
 * untyped Object. Every instance method passes that object back to the same implementation, which
 * casts it to Scroller and calls the matching method. A caller drives a scroll by calling
 * startScroll, then calling computeScrollOffset on each frame and reading getCurrX and getCurrY
 * until isFinished.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScrollerCompat {
    public ScrollerImpl mImpl;
    public Object mScroller;

    public ScrollerCompat(Context context, Interpolator interpolator) {
        this(context, interpolator, (byte) 0);
    }

    /**
     * The byte parameter is ignored.
     */
    public ScrollerCompat(Context context, Interpolator interpolator, byte unused) {

        mImpl =  new ScrollerImplBase();

        mScroller = mImpl.createScroller(context, interpolator);
    }

    /**
     * Operations on a scroller held as Object; each implementation must accept only objects from
     * its own createScroller.
     */
    public interface ScrollerImpl {
        Object createScroller(Context context, Interpolator interpolator);

        boolean isFinished(Object scroller);

        int getCurrX(Object scroller);

        int getCurrY(Object scroller);

        boolean computeScrollOffset(Object scroller);

        void startScroll(Object scroller, int startX, int startY, int dx, int dy, int duration);

        void abortAnimation(Object scroller);

        int getFinalX(Object scroller);

        int getFinalY(Object scroller);
    }



    public static final class ScrollerImplBase implements ScrollerImpl {
        @Override
        public final Object createScroller(Context context, Interpolator interpolator) {
            // A null interpolator selects Scroller's default interpolator.
            if (interpolator != null) {
                return new Scroller(context, interpolator);
            }
            return new Scroller(context);
        }

        @Override
        public final boolean isFinished(Object scroller) {
            return ((Scroller) scroller).isFinished();
        }

        @Override
        public final int getCurrX(Object scroller) {
            return ((Scroller) scroller).getCurrX();
        }

        @Override
        public final int getCurrY(Object scroller) {
            return ((Scroller) scroller).getCurrY();
        }

        /**
         * Returns true while the animation is running and updates the current position read by
         * getCurrX and getCurrY.
         */
        @Override
        public final boolean computeScrollOffset(Object scroller) {
            return ((Scroller) scroller).computeScrollOffset();
        }

        /**
         * dx and dy are offsets from the start point, and duration is in milliseconds.
         */
        @Override
        public final void startScroll(Object scroller, int startX, int startY,
                                       int dx, int dy, int duration) {
            ((Scroller) scroller).startScroll(startX, startY, dx, dy, duration);
        }

        /**
         * Stops the animation and moves the current position to the final one.
         */
        @Override
        public final void abortAnimation(Object scroller) {
            ((Scroller) scroller).abortAnimation();
        }

        @Override
        public final int getFinalX(Object scroller) {
            return ((Scroller) scroller).getFinalX();
        }

        @Override
        public final int getFinalY(Object scroller) {
            return ((Scroller) scroller).getFinalY();
        }
    }

    /**
     * Equivalent to the two-argument constructor.
     */
    public static ScrollerCompat create(Context context, Interpolator interpolator) {
        return new ScrollerCompat(context, interpolator);
    }

    public final boolean isFinished() {
        return mImpl.isFinished(mScroller);

    }

    public final int getCurrX() {
        return mImpl.getCurrX(mScroller);
    }

    public final int getCurrY() {
        return mImpl.getCurrY(mScroller);
    }

    public final boolean computeScrollOffset() {
        return mImpl.computeScrollOffset(mScroller);
    }

    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mImpl.startScroll(mScroller, startX, startY, dx, dy, duration);
    }

    public final void abortAnimation() {
        mImpl.abortAnimation(mScroller);
    }

    public final int getFinalX() {
        return mImpl.getFinalX(mScroller);
    }

    public final int getFinalY() {
        return mImpl.getFinalY(mScroller);
    }
}
