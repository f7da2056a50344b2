/*
 * Binds only the about-us view model's back command to the title bar; the logo and texts go to the
 * superclass and are never written here. setViewModel and invalidateAll both set the single dirty
 * bit and request a rebind. executeBindings clears the bit and attaches the command when a view
 * model is present. No observables are registered, so onFieldChange always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.about.AboutUsViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_about_us: slot 1 the title bar (goes back), 2 the logo, 3 to 7 the five texts,
 * which the fragment fills itself.
 */
public class FragmentAboutUsBinding extends AboutUsFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Kept in this class rather than the superclass, whose constructor takes only the logo and the
     * texts.
     */
    public final CustomTitleBar titleBar;

    // 0x1 requests a rebind
    public long mDirtyFlags = -1L;

    public FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 8 slots; slots 1 to 7 are cast in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches onFieldChange ignoring every notice.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.titleBar = (CustomTitleBar) bindings[1];
        // Clears the layout tag of every mapped view once the views have been found.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the view-model variable id; any other id is refused with false.
        if (3 == variableId) {
            setViewModel((AboutUsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AboutUsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because the only bound value, the back
        // command, is set again on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With a null view model no command is attached, so the title bar keeps whatever click
        // handler it already had.
        if (mViewModel != null) {
            ViewAdapter.onClickCommand(this.titleBar, mViewModel.backCommand, false);
        }
    }
}
