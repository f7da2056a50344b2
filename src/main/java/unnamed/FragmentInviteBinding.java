/*
 * Binds the invite screen to InviteViewModel through a single dirty bit. setViewModel,
 * invalidateAll and any change to a watched observable set 0x1 and request a rebind.
 * executeBindings ignores which trigger fired. Whenever a model is present, it re-registers the
 * share image and invite code observables, loads the image, writes the code and wires the back
 * click.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.invite.InviteViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_invite: slot 1 the title bar (goes back), 2 the share image, 3 the user's invite
 * code, 4 and 5 the invite count and reward lines.
 */
public class FragmentInviteBinding extends InviteFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CustomTitleBar titleBar;
    public final ImageView shareImageView;

    // 0x1 requests a rebind of every view
    public long mDirtyFlags = -1L;

    public FragmentInviteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved and filled in executeBindings; slots 3-5 go to the base.
        super(bindingComponent, root, 2, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.shareImageView = (ImageView) bindings[2];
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
        if (3 == variableId) {
            setViewModel((InviteViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(InviteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 shareImage, 1 inviteCode.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since every pass rebinds everything.
            mDirtyFlags = 0;
        }
        InviteViewModel viewModel = mViewModel;
        // With no model, nothing is registered or updated and the views keep their last values.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.shareImage);
        updateRegistration(1, viewModel.inviteCode);
        // The values are read after registering, so a later change to either field triggers
        // another full pass.
        me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.shareImageView, viewModel.shareImage.get(), 0);
        TextViewBindingAdapter.setText(this.inviteCodeText, viewModel.inviteCode.get());
        ViewAdapter.onClickCommand(this.titleBar, viewModel.backCommand, false);
    }
}
