/*
 * Holds the title bar view of the included toolbar layout and the toolbar view model bound to it;
 * a concrete subclass implements setToolbarViewModel to store the model and refresh the bar.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.base.viewModel.ToolbarViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

/**
 * Data-binding class for R.layout.layout_toolbar, the title bar included by the screens whose
 * view model is a ToolbarViewModel (binding variable 1, toolbarViewModel).
 */
public abstract class IncludedTitleBinding extends ViewDataBinding {
    public final CustomTitleBar titleBar;

    public ToolbarViewModel mToolbarViewModel;

    public IncludedTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    /**
     * Subclasses define how the given model reaches the title bar.
     */
    public abstract void setToolbarViewModel(ToolbarViewModel toolbarViewModel);
}
