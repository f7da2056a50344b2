/*
 * Static helpers for data-bound views: one always throws an IllegalStateException that names a
 * variable a layout could not bind, one finds a view's LifecycleOwner, and one rejects calls made
 * off the main thread.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BindingHelper {
    public static void throwMissingVariable(ViewDataBinding binding, int missedVariableId, int layoutId) {
        // Both names are resolved only to build the message; the method never returns normally.
        String layout = binding.getRoot().getContext().getResources().getResourceName(layoutId);
        String missedName = DataBindingUtil.convertBrIdToString(missedVariableId);
        throw new java.lang.IllegalStateException("Could not bind variable '" + missedName + "' in layout '" + layout + "'");
    }

    /**
     * The binding's own owner takes priority; the view's Context is used only if that is null and
     * the Context itself implements LifecycleOwner, so null can be returned.
     */
    public static LifecycleOwner findLifecycleOwner(View view) {
        ViewDataBinding binding = DataBindingUtil.findBinding(view);
        LifecycleOwner result = null;
        if (binding != null) {
            result = binding.getLifecycleOwner();
        }
        Context context = view.getContext();
        if (result == null && context instanceof LifecycleOwner) {
            result = (LifecycleOwner) context;
        }

        return result;
    }

    public static void checkMainThread() {
        // Compares Thread objects, so any other thread fails, even one with its own Looper.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("You must only modify the ObservableList on the main thread.");
        }
    }
}
