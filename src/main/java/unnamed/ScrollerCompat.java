package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScrollerCompat {
    public ScrollerImpl mImpl;
    /**
     * Held as Object and cast in each ScrollerImpl method; an object of any other type fails there
     * with ClassCastException.
     */
    public Object mScroller;

    public ScrollerCompat(Context context, Interpolator interpolator) {
        this(context, interpolator, (byte) 0);
    }

    /**
     * The byte parameter is never read; it only separates this overload from the two-argument one.
     */
    public ScrollerCompat(Context context, Interpolator interpolator, byte unused) {

        // Always uses ScrollerImplBase, so mScroller is always an android.widget.Scroller.
        mImpl =  new ScrollerImplBase();

        mScroller = mImpl.createScroller(context, interpolator);
    }

    public interface ScrollerImpl {
        Object createScroller(Context context, Interpolator interpolator);

        boolean isFinished3(Object obj);

        int getCurrX3(Object obj);

        int getCurrY3(Object obj);

        boolean computeScrollOffset3(Object obj);

        void startScroll3(Object obj, int startX, int startY, int dx, int dy, int duration);

        void abortAnimation3(Object obj);

        int getFinalX3(Object obj);

        int getFinalY3(Object obj);
    }



    public static final class ScrollerImplBase implements ScrollerImpl {
        @Override
        public final Object createScroller(Context context, Interpolator interpolator) {
            // A null interpolator falls back to the Scroller's default interpolator.
            if (interpolator != null) {
                return new Scroller(context, interpolator);
            }
            return new Scroller(context);
        }

        @Override
        public final boolean isFinished3(Object scroller) {
            return ((Scroller) scroller).isFinished();
        }

        @Override
        public final int getCurrX3(Object scroller) {
            return ((Scroller) scroller).getCurrX();
        }

        @Override
        public final int getCurrY3(Object scroller) {
            return ((Scroller) scroller).getCurrY();
        }

        @Override
        public final boolean computeScrollOffset3(Object scroller) {
            return ((Scroller) scroller).computeScrollOffset();
        }

        @Override
        public final void startScroll3(Object scroller, int startX, int startY,
                                       int dx, int dy, int duration) {
            ((Scroller) scroller).startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public final void abortAnimation3(Object scroller) {
            ((Scroller) scroller).abortAnimation();
        }

        @Override
        public final int getFinalX3(Object scroller) {
            return ((Scroller) scroller).getFinalX();
        }

        @Override
        public final int getFinalY3(Object scroller) {
            return ((Scroller) scroller).getFinalY();
        }
    }

    public static ScrollerCompat create(Context context, Interpolator interpolator) {
        return new ScrollerCompat(context, interpolator);
    }

    /**
     * Every method below just forwards to the implementation with the stored scroller.
     */
    public final boolean isFinished2() {
        return mImpl.isFinished3(mScroller);

    }

    public final int getCurrX2() {
        return mImpl.getCurrX3(mScroller);
    }

    public final int getCurrY2() {
        return mImpl.getCurrY3(mScroller);
    }

    public final boolean computeScrollOffset2() {
        return mImpl.computeScrollOffset3(mScroller);
    }

    public final void startScroll2(int startX, int startY, int dx, int dy, int duration) {
        mImpl.startScroll3(mScroller, startX, startY, dx, dy, duration);
    }

    public final void abortAnimation2() {
        mImpl.abortAnimation3(mScroller);
    }

    public final int getFinalX2() {
        return mImpl.getFinalX3(mScroller);
    }

    public final int getFinalY2() {
        return mImpl.getFinalY3(mScroller);
    }
}
