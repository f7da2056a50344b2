/*
 * Binds the shared title bar to a ToolbarViewModel's title observable and back command. The view
 * model is variable 1 here, not the item bindings' 3. Setting it marks 0x2, a change of titleText
 * marks 0x1, and invalidateAll marks 0x4. executeBindings takes the bits under the lock and
 * re-registers and redraws the title for any bit. It reattaches the back command only for 0x2 or
 * 0x4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.base.viewModel.ToolbarViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds layout_toolbar: the root title bar shows the view model's title and runs its back
 * command when tapped.
 */
public class LayoutToolbarBinding extends IncludedTitleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // 0x4 requests a full rebind
    public long mDirtyFlags = -1L;

    public LayoutToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The layout holds one tagged view, the title bar, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LayoutToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: titleText, registered as id 0 in executeBindings.
        super(bindingComponent, root, 1, (CustomTitleBar) bindings[0]);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        this.mToolbarViewModel = toolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's titleText.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModel = mToolbarViewModel;
        ObservableField<String> title = null;
        BindingCommand back = null;
        // With no view model both stay null, so the title is cleared and the click command
        // removed.
        if (viewModel != null) {
            title = viewModel.titleText;
            back = viewModel.backOnClick;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Moves the listener to the current titleText so later changes reach onFieldChange.
            updateRegistration(0, title);
            this.titleBar.setMidText(title != null ? title.get() : null);
        }
        // 0x6 leaves out the title bit, so a title change alone does not rebind the click.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, back, false);
        }
    }
}
