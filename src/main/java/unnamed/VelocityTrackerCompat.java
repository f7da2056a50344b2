/*
 * Gives velocity lookups one static entry point that delegates to an implementation chosen once by
 * platform version. On SDK 11 and later the per-pointer VelocityTracker getters are used. Below
 * that, the pointer id is ignored and the tracker's pointer-less getters are called.
 */
package unnamed;

import android.os.Build;
import android.view.VelocityTracker;

public final class VelocityTrackerCompat {

    /**
     * Assigned by the static initializer, which runs before any static method here can be called.
     */
    public static VelocityImpl IMPL;

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getXVelocity(tracker, pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return IMPL.getYVelocity(tracker, pointerId);
    }

    static {
        // Chosen once for the life of the class; both getters go through the same instance.
        if (Build.VERSION.SDK_INT >= 11) {
            IMPL = new HoneycombVelocityImpl();
        } else {
            IMPL = new LegacyVelocityImpl();
        }
    }

    public interface VelocityImpl {
        float getXVelocity(VelocityTracker velocityTracker, int i);

        float getYVelocity(VelocityTracker velocityTracker, int i);
    }

    public static final class HoneycombVelocityImpl implements VelocityImpl {

        @Override
        public final float getXVelocity(VelocityTracker tracker, int pointerId) {
            return getXVelocityIndexed(tracker, pointerId);
        }

        @Override
        public final float getYVelocity(VelocityTracker tracker, int pointerId) {
            return getYVelocityIndexed(tracker, pointerId);
        }

        /**
         * Passes pointerId to the tracker's per-pointer getter.
         */
        public static float getXVelocityIndexed(VelocityTracker tracker, int pointerId) {
            return tracker.getXVelocity(pointerId);
        }

        public static float getYVelocityIndexed(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity(pointerId);
        }
    }

    public static final class LegacyVelocityImpl implements VelocityImpl {

        @Override
        public final float getXVelocity(VelocityTracker tracker, int pointerId) {
            // pointerId is ignored; the tracker reports its velocity without a pointer argument.
            return tracker.getXVelocity();
        }

        @Override
        public final float getYVelocity(VelocityTracker tracker, int pointerId) {
            return tracker.getYVelocity();
        }
    }
}
