/*
 * Offers a static init that builds an instance from a Context, whose constructor does nothing with
 * it.
 */
package unnamed;

import android.content.Context;

public final class ContextInitializer {

    public static void init(Context context) {
        new ContextInitializer(context);
    }

    public ContextInitializer(Context context) {
    }
}
