/*
 * Keeps the empty-state view in step with NoDataViewModel using a bit set of dirty flags. Field
 * changes and a new view model set bits, and the framework later calls executeBindings. That pass
 * clears the bits and rebinds only the views whose mask matches. It also re-registers each
 * observable so that later changes come back through onFieldChange.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

/**
 * Binds content_no_data: slot 0 is the root, 1 the icon, 2 the message; the root's visibility,
 * the icon and the message follow the view model's observables.
 */
public class ContentNoDataBinding extends NoDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // 0x8 requests a full rebind
    public long mDirtyFlags = -1L;

    public ContentNoDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ContentNoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.noDataLayout.setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit with 0x10, the full-rebind bit that all three masks below
            // include, so the next pass refreshes the text, the icon and the visibility.
            mDirtyFlags = 0x10L;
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
        if (3 == variableId) {
            setViewModel((NoDataViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NoDataViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 marks a new view model. It is in every mask too, because all three observables
            // are read from the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 messageText, 1 iconDrawable, 2 iconVisibility.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                // Only whole-object change notices (fieldId 0) count. For example, the icon field,
                // local id 1, sets 0x2, which only the 0x1a mask picks up.
                mDirtyFlags |= 1L << localFieldId;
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass is kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        NoDataViewModel viewModel = mViewModel;
        ObservableField<String> message = null;
        ObservableField<Drawable> icon = null;
        ObservableInt visibility = null;
        if (viewModel != null) {
            message = viewModel.messageText;
            icon = viewModel.iconDrawable;
            visibility = viewModel.iconVisibility;
        }
        // 0x19 is message (0x1) plus view model (0x8) plus full rebind (0x10). The next two masks
        // do the same with 0x2 for the icon and 0x4 for the visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            updateRegistration(0, message);
            // Without a view model, the message and the icon are cleared to null.
            TextViewBindingAdapter.setText(this.messageView, message != null ? message.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, icon);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon != null ? icon.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, visibility);
            // With no view model or visibility field, the layout is hidden rather than shown.
            this.noDataLayout.setVisibility(visibility != null ? visibility.get() : View.GONE);
        }
    }
}
