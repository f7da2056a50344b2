/*
 * Binds the appeal-detail layout. The only value it binds is the view model, which it hands to the
 * included toolbar binding; the eleven detail views go to the superclass and are filled elsewhere.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to the included
 * titleBar, so the two bindings act as one. executeBindings passes the view model on when the
 * view-model or full-rebind bit is set, then always runs the toolbar's own pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvivio.user.ui.appealDetail.AppealDetailViewModel;
import com.milevio.user.R;

/**
 * Binds fragment_appeal_detail: slot 0 the root, 1 to 11 the appeal's status, times, order and
 * result (filled by AppealDetailFragment), 12 the included title bar, which gets the view model.
 */
public class FragmentAppealDetailBindingImpl extends FragmentAppealDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // 13 slots in all. The include entry places the layout_toolbar binding, included under the
        // root (slot 0), in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{12}, new int[]{R.layout.layout_toolbar});
    }

    // 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentAppealDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings puts the toolbar's binding object in slot 12, not a view, hence the
        // IncludedTitleBinding cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentAppealDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (IncludedTitleBinding) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[11]
        );
        ((View) bindings[0]).setTag(null);
        // Stops at 11 because slot 12 holds a binding, not a View, and casting it to View would
        // fail.
        for (int i = 1; i <= 11; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes a full rebind refresh its views, not only the
        // handoff of the view model.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings drives it.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so anything it observes follows this screen's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((AppealDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AppealDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (0 local fields), so no notice is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: a new view model (0x1) or a full rebind (0x2) sends it to the
        // toolbar again.
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setToolbarViewModel(viewModel);
        }
        // Runs on every pass, so the toolbar's own pending changes are applied even when this
        // binding has no dirty bits.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
