/*
 * A binding with no variables and no observed fields: the only mapped view is the root, and every
 * method reports that nothing is pending, nothing can be set and nothing needs binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_photo_helmet, a layout that no screen of the app inflates: it has no variable and
 * binds nothing.
 */
public class FragmentPhotoHelmetBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public FragmentPhotoHelmetBinding(DataBindingComponent bindingComponent, View root) {
        // One tagged view, the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentPhotoHelmetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since there is nothing to observe.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so this only requests a rebind, and executeBindings then has
        // nothing to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll, because there are no flags to track.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
