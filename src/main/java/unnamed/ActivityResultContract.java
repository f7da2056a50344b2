package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

/**
 * Describes how to start an activity for a result and how to read that result.
 *
 * @param <I> type of the input required to launch.
 * @param <O> type of the result produced by this contract.
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent used to start the activity.
     *
     * @param context Context to use to create an Intent.
     * @param input   Type-specific input to the contract.
     * @return Intent to start.
     */
    public abstract Intent createIntent(Context context,
                                        @SuppressLint("UnknownNullness") I input);

    /**
     * Turns the result code and intent into the result value.
     *
     * @param resultCode result code of the finished activity
     * @param intent     data intent of the finished activity
     * @return parsed result for the given ({@code resultCode}, {@code intent}) pair.
     */
    @SuppressLint("UnknownNullness")
    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * Returns a result directly when no activity launch is needed; null by default.
     *
     * @param context Context to use to create an Intent.
     * @param input   Type-specific input to the contract.
     * @return optional {@link SynchronousResult} holder, or null.
     */
    public SynchronousResult<O> getSynchronousResult(Context context,
                                                     @SuppressLint("UnknownNullness") I input) {
        // Subclasses override this to skip the launch. A non-null holder means createIntent is not
        // needed for that input.
        return null;
    }

    /**
     * Holder for a result given without starting an activity.
     *
     * @param <T> type of the result.
     */
    public static final class SynchronousResult<T> {
        @SuppressLint("UnknownNullness")
        public final T value;

        /**
         * The value may itself be null; a null holder, not a null value, is what means "no
         * synchronous result".
         */
        public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
            this.value = value;
        }

        @SuppressLint("UnknownNullness")
        public T getValue() {
            return value;
        }
    }
}
