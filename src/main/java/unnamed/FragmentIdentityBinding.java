/*
 * Connects a real-name verification screen to its view model. A single dirty bit means any change
 * rewrites every view: a new view model or any of the four observed fields. Two inverse listeners
 * copy what is typed in the name and ID inputs back into realName and identityNumber.
 * executeBindings pushes those fields into the inputs, shows or hides the failure and upload
 * panels, and wires four click commands.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.identity.IdentityViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_identity, the real-name verification: name and ID number (two-way), the submit
 * button of the direct check, and the ID-card photo form (front, back, submit) shown when the
 * direct check fails.
 */
public class FragmentIdentityBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final EditText nameInput;
    public final EditText identityInput;
    public final LinearLayout failureLayout;
    public final Button firstButton;
    public final LinearLayout uploadLayout;
    public final ImageView frontImage;
    public final ImageView backImage;
    public final Button secondButton;

    /**
     * Read by both inverse listeners and by executeBindings; the listeners drop edits while it is
     * null.
     */
    public IdentityViewModel mViewModel;

    // 0x1 requests a rebind of every view
    public long mDirtyFlags = -1L;

    /**
     * Copies each edit in nameInput into realName; identityInputAttrChanged below does the same
     * for identityNumber.
     */
    public final InverseBindingListener nameInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) {
                mViewModel.realName.set(TextViewBindingAdapter.getTextString(nameInput));
            }
        }
    };

    public final InverseBindingListener identityInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) {
                mViewModel.identityNumber.set(TextViewBindingAdapter.getTextString(identityInput));
            }
        }
    };

    public FragmentIdentityBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 is only tag-cleared, and slots 1 to 8 fill the fields below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching ids 0 to 3 in executeBindings.
        super(bindingComponent, root, 4);
        this.nameInput = (EditText) bindings[1];
        this.identityInput = (EditText) bindings[2];
        this.failureLayout = (LinearLayout) bindings[3];
        this.firstButton = (Button) bindings[4];
        this.uploadLayout = (LinearLayout) bindings[5];
        this.frontImage = (ImageView) bindings[6];
        this.backImage = (ImageView) bindings[7];
        this.secondButton = (Button) bindings[8];
        // Every slot must hold a view, since each one is cast and dereferenced.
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
            setViewModel((IdentityViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(IdentityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 realName, 1 identityNumber, 2 failureViewVisibility, 3 uploadViewVisibility.
        if (fieldId == 0) {
            // Any of the four ids sets the one bit, so a visibility change also re-sets both
            // inputs; setText leaves unchanged text alone.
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
            // Cleared before reading, so a change during the pass schedules another one.
            mDirtyFlags = 0;
        }
        IdentityViewModel viewModel = mViewModel;
        // Nothing is rebound without a view model; the views keep their last state.
        if (viewModel == null) {
            return;
        }
        ObservableField<Integer> failureVisibility = viewModel.failureViewVisibility;
        ObservableField<Integer> uploadVisibility = viewModel.uploadViewVisibility;
        updateRegistration(0, viewModel.realName);
        updateRegistration(1, viewModel.identityNumber);
        updateRegistration(2, failureVisibility);
        updateRegistration(3, uploadVisibility);
        TextViewBindingAdapter.setText(this.nameInput, viewModel.realName.get());
        TextViewBindingAdapter.setText(this.identityInput, viewModel.identityNumber.get());
        // A null visibility leaves the panel as it is instead of unboxing null.
        if (failureVisibility.get() != null) {
            this.failureLayout.setVisibility(failureVisibility.get());
        }
        if (uploadVisibility.get() != null) {
            this.uploadLayout.setVisibility(uploadVisibility.get());
        }
        // The watchers are attached after setText, so on the first pass the initial text is not
        // written back to the view model.
        TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.identityInput, null, null, null, identityInputAttrChanged);
        // Rebound on every pass, so replacing the view model redirects all four clickable views.
        ViewAdapter.onClickCommand(this.firstButton, viewModel.submitAliCommand, false);
        ViewAdapter.onClickCommand(this.frontImage, viewModel.selectFirstTabCommand, false);
        ViewAdapter.onClickCommand(this.backImage, viewModel.selectSecondTabCommand, false);
        ViewAdapter.onClickCommand(this.secondButton, viewModel.submitUploadCommand, false);
    }
}
