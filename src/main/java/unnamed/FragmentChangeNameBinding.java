/*
 * Connects a change-name screen to its view model through Android data binding. The constructor
 * maps the layout's four slots, clears their binding tags and calls invalidateAll. That sets the
 * single dirty bit and schedules executeBindings. A new view model or a nickName change reported
 * through onFieldChange sets the same bit, so every pass rewrites all views. Typed text flows back
 * through nameInputAttrChanged into nickName, and executeBindings pushes nickName into the input.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.userInfo.changeName.ChangeNameViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_change_name: the title bar closes the screen, the name input is two-way with
 * the view model's nickName, and the button submits it.
 */
public class FragmentChangeNameBinding extends ChangeNameFragmentBinding {
    /**
     * Both null: the layout has no included layouts and no views found only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CustomTitleBar titleBar;
    public final Button submitButton;

    // 0x1 requests a rebind of every view
    public long mDirtyFlags = -1L;

    /**
     * Run by the text watcher on each edit, this copies the input's text into nickName; while no
     * view model is set the edit is dropped.
     */
    public final InverseBindingListener nameInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) {
                mViewModel.nickName.set(TextViewBindingAdapter.getTextString(nameInput));
            }
        }
    };

    public FragmentChangeNameBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 2 is the input handed to the superclass, 1 the title bar and 3 the submit
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentChangeNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching the single registration of nickName in executeBindings.
        super(bindingComponent, root, 1, (EditText) bindings[2]);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.submitButton = (Button) bindings[3];
        // Each slot is cast and dereferenced, so every slot must hold a view.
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
            setViewModel((ChangeNameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChangeNameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's nickName.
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
            // Cleared first, so a change that arrives during this pass sets the bit again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        ChangeNameViewModel viewModel = mViewModel;
        // With no view model nothing is written, and the views keep what they last showed.
        if (viewModel == null) {
            return;
        }
        // Registering on every pass makes local id 0 follow the current view model's nickName; its
        // changes reach onFieldChange.
        updateRegistration(0, viewModel.nickName);
        // TextViewBindingAdapter.setText skips text equal to what is shown, so the value the
        // watcher just wrote back does not loop.
        TextViewBindingAdapter.setText(this.nameInput, viewModel.nickName.get());
        TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputAttrChanged);
        ViewAdapter.onClickCommand(this.titleBar, viewModel.closeCommand, false);
        ViewAdapter.onClickCommand(this.submitButton, viewModel.submitCommand, false);
    }
}
