package unnamed;

import android.annotation.SuppressLint;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Wraps a registered result launch for the given input type I.
 */
public abstract class ResultLauncher<I> {

    /**
     * Launches with the given input and options.
     */
    public abstract void launch(@SuppressLint({"UnknownNullness"}) I input,
                                ActivityOptionsCompat options);

    /**
     * Launches with the given input and no options.
     */
    public void launch(@SuppressLint({"UnknownNullness"}) I input) {
        // Passing null means no ActivityOptions.
        launch(input, null);
    }

    /**
     * Unregisters this launcher.
     */
    public abstract void unregister();

    /**
     * Returns the contract used by this launcher.
     */
    public abstract ActivityResultContract<I, ?> getContract();

}
