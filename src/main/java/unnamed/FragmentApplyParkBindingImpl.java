/*
 * Binds the apply-for-parking screen's view model to its views through a dirty-bit scheme. Setters
 * and observable callbacks set bits under the instance lock and ask for a rebind. executeBindings
 * then takes and clears the bits, re-registers the three observables and refreshes only the views
 * whose masks hit. The reason field is two-way: the view model pushes text into editSearch, and
 * reasonListener copies edits back. Click commands are rewired only when the view model itself
 * changes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.amap.api.maps.TextureMapView;
import com.jalvivio.user.ui.applyPark.ApplyParkViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_apply_park: the map with its centre pin, the address of the picked point, the
 * reason (two-way), the photo and the submit button. Dirty bits: 0x1 address, 0x2 reason, 0x4
 * visibility (1 shifted by the local field id), 0x8 viewModel, 0x10 full rebind.
 */
public class FragmentApplyParkBindingImpl extends FragmentApplyParkBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CustomTitleBar titleBar;
    public final ImageView addPhotoImage;
    public final LinearLayout photoLayout;
    public final TextView resetText;
    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll immediately replaces
     * it with just the full-rebind bit 0x10.
     */
    public long mDirtyFlags = -1L;

    // Writes the reason back into viewModel.reason.
    public InverseBindingListener reasonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // reason may be absent on a view model, so edits are dropped rather than written to a
            // null field.
            if (mViewModel != null && mViewModel.reason != null) {
                mViewModel.reason.set(TextViewBindingAdapter.getTextString(editSearch));
            }
        }
    };

    public FragmentApplyParkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots are collected from the layout tree; the null include and id tables mean
        // every bound view is located by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentApplyParkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields (address, reason, visibility); the
        // remaining slots become the superclass's view fields.
        super(bindingComponent, root, 3
                , (EditText) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (TextureMapView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[5]);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.addPhotoImage = (ImageView) bindings[7];
        this.photoLayout = (LinearLayout) bindings[8];
        this.resetText = (TextView) bindings[10];
        // Tags used to find views during mapping are cleared so they are not mistaken for binding
        // tags later.
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, and every mask in executeBindings includes 0x10, so a full
            // invalidation refreshes all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((ApplyParkViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ApplyParkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 3 is the variable id for viewModel, matching setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed; shifting by the local id maps reason (id
        // 1) to 0x2, visibility (id 2) to 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-bind sets
        // fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApplyParkViewModel viewModel = mViewModel;
        ObservableField<String> address = viewModel != null ? viewModel.address : null;
        ObservableField<String> reason = viewModel != null ? viewModel.reason : null;
        ObservableInt visibility = viewModel != null ? viewModel.visibility : null;
        // Registration is repeated every pass so a newly set view model's observables replace the
        // old ones; a null detaches the slot.
        updateRegistration(0, address);
        updateRegistration(1, reason);
        updateRegistration(2, visibility);
        // 0x19 is address 0x1, viewModel 0x8 and full rebind 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(textParkName, address != null ? address.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(editSearch, reason != null ? reason.get() : null);
        }
        // The watcher reads mViewModel when it fires, so installing it once on a full rebind is
        // enough.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(editSearch, null, null, null, reasonListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A missing visibility falls back to 0, which is View.VISIBLE.
            photoLayout.setVisibility(visibility != null ? visibility.get() : 0);
        }
        // 0x18 means the view model or a full rebind; commands are plain fields, not observables,
        // so only these bits affect them.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(titleBar, viewModel != null ? viewModel.backCommand : null, false);
            ViewAdapter.onClickCommand(addPhotoImage, viewModel != null ? viewModel.chooseCommand : null, false);
            ViewAdapter.onClickCommand(resetText, viewModel != null ? viewModel.resetCommand : null, false);
            ViewAdapter.onClickCommand(textAction, viewModel != null ? viewModel.submitCommand : null, false);
        }
    }
}
