/*
 * Carries a Throwable together with an arbitrary data object and a tag, each fixed at construction
 * in a public final field.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class ErrorBundle {
    public final Throwable error;
    public final Object data;
    public final Object tag;

    public ErrorBundle(EventBus context, Throwable error, Object data, Object tag) {
        this.error = error;
        this.data = data;
        this.tag = tag;
    }
}
