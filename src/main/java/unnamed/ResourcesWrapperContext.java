/*
 * Wraps a Context so that getResources, getAssets and, in one mode, the theme come from a
 * TintResources or WrapperResources built over the base context's resources. wrap first asks
 * shouldWrap whether to wrap at all. Under wrapLock it then reuses an existing wrapper for the
 * same base context from a list of weak references, so wrappers can be garbage-collected once
 * nothing else holds them.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ResourcesWrapperContext extends ContextWrapper {
    public static final Object wrapLock = new Object();
    /**
     * Guarded by wrapLock; created by the first wrap call that needs it, and it may hold cleared
     * references until the next wrap prunes them.
     */
    public static ArrayList<WeakReference<ResourcesWrapperContext>> wrappers;
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesWrapperContext(Context context) {
        super(context);

        // With TintResources the wrapper owns a new theme seeded from the base context's theme;
        // otherwise theme stays null and theme calls go to the base context.
        if (TintResources.shouldBeUsed()) {
            this.resources = new TintResources(this, context.getResources());
            theme = resources.newTheme();
            theme.setTo(context.getTheme());
        } else {
            this.resources = new WrapperResources(this, context.getResources());
            theme = null;
        }
    }

    public static boolean shouldWrap(Context context) {
        // Skips contexts that already are wrappers or whose resources already are, so wrapping
        // never nests; on API 21 and above it wraps only when TintResources.shouldBeUsed() is
        // true.
        return !(context instanceof ResourcesWrapperContext)
                && !(context.getResources() instanceof WrapperResources)
                && !(context.getResources() instanceof TintResources)
                && (Build.VERSION.SDK_INT < 21 || TintResources.shouldBeUsed());
    }

    public static Context wrap(Context context) {
        if (shouldWrap(context)) {
            synchronized (wrapLock) {
                if (wrappers == null) {
                    wrappers = new ArrayList<>();
                } else {
                    // Clean up any dead references so they don't pile up.
                    for (int i = wrappers.size() - 1; i >= 0; i--) {
                        WeakReference<ResourcesWrapperContext> ref = wrappers.get(i);
                        // Pruning runs from the end so remove(i) does not shift entries not yet
                        // visited.
                        if (ref == null || ref.get() == null) {
                            wrappers.remove(i);
                        }
                    }
                    // Now check the ref cache. If we find our wrapper, just return it.
                    for (int i = wrappers.size() - 1; i >= 0; i--) {
                        WeakReference<ResourcesWrapperContext> ref = wrappers.get(i);
                        ResourcesWrapperContext wrapper = ref != null ? ref.get() : null;
                        // Matches by identity of the base context, so two distinct base contexts
                        // always get separate wrappers.
                        if (wrapper != null && wrapper.getBaseContext() == context) {
                            return wrapper;
                        }
                    }
                }
                // We haven't found a pre-existing wrapper. Create one and put it in the ref cache.
                ResourcesWrapperContext wrapped = new ResourcesWrapperContext(context);
                wrappers.add(new WeakReference<>(wrapped));
                return wrapped;
            }
        } else {
            return context;
        }
    }

    @Override
    public AssetManager getAssets() {
        return resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Resources.Theme getTheme() {
        final Resources.Theme theme = this.theme;
        return theme == null ? super.getTheme() : theme;
    }

    @Override
    public void setTheme(int resid) {
        final Resources.Theme theme = this.theme;
        if (theme == null) {
            super.setTheme(resid);
        } else {
            // With force true the style's attributes override those already in the wrapper's own
            // theme rather than replacing the theme.
            theme.applyStyle(resid, true);
        }
    }
}
