/*
 * Binds the web page screen, whose only bound content is the included toolbar. Setting the view
 * model marks the single dirty bit and asks for a rebind. executeBindings then hands the view
 * model to the toolbar's binding and runs that binding at once. Invalidation, pending checks and
 * the lifecycle owner are all passed on to the include, so the two stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvivio.user.ui.webView.WebViewViewModel;
import com.milevio.user.R;

/**
 * Binds fragment_webview: slot 1 is the included layout_toolbar, which shows the view model's
 * title; slot 2 the WebView, which the fragment drives itself.
 */
public class FragmentWebviewBinding extends WebViewBinding {
    /**
     * Three slots, matching the count passed to mapBindings: the root, the toolbar include and the
     * WebView.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar is included in the root (index 0) and lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The WebView is found by its id rather than by a tag, and it lands in slot 2.
        sViewsWithIds.put(R.id.webView, 2);
    }

    // 0x1 requests a rebind
    public long mDirtyFlags = -1L;

    public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (IncludedTitleBinding) bindings[1], (WebView) bindings[2]);
        setContainedBinding(this.include);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this binding or the toolbar's binding has work
        // left.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((WebViewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WebViewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            include.setToolbarViewModel(mViewModel);
        }
        // Runs the toolbar's pending bindings right away, even when this pass had nothing dirty of
        // its own.
        ViewDataBinding.executeBindingsOn(include);
    }
}
