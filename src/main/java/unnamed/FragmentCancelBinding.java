/*
 * Binds the account-deletion screen to a CancelViewModel. One dirty bit stands for everything: any
 * variable or observable change sets it, and executeBindings refreshes every view from the view
 * model. The view model supplies texts, two visibilities and four click commands. The code input
 * is two-way, with codeInputAttrChanged copying typed text into the view model's code. With no
 * view model, a pass changes nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.cancel.CancelViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_cancel: the masked phone number, the apply button (checks whether the account
 * may be deleted) and, once that passes, the SMS step: code input (two-way), send-code button
 * with its countdown and the confirm button.
 */
public class FragmentCancelBinding extends BindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CustomTitleBar titleBar;
    public final TextView phoneText;
    public final LinearLayout sendLayout;
    public final EditText codeInput;
    public final Button sendCodeButton;

    // 0x1 requests a rebind of every view
    public long mDirtyFlags = -1L;

    /**
     * The code field is read from the current mViewModel each time text changes.
     */
    public final InverseBindingListener codeInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) {
                mViewModel.code.set(TextViewBindingAdapter.getTextString(codeInput));
            }
        }
    };

    public FragmentCancelBinding(DataBindingComponent bindingComponent, View root) {
        // Eight tagged slots; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields; the two buttons in slots 7 and 3 go to
        // BindingBase, which holds applyButton and actionButton.
        super(bindingComponent, root, 5, (Button) bindings[7], (Button) bindings[3]);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.phoneText = (TextView) bindings[2];
        this.sendLayout = (LinearLayout) bindings[4];
        this.codeInput = (EditText) bindings[5];
        this.sendCodeButton = (Button) bindings[6];
        // Clears mapping tags so they are not read as binding tags later.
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
            setViewModel((CancelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CancelViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 phone, 1 sendCodeText, 2 cancelButtonVisibility, 3 sendButtonVisibility,
        // 4 code.
        if (fieldId == 0) {
            synchronized(this) {
                // Every observable maps to the same bit, so a change to any of them rebinds the
                // whole screen.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because every pass refreshes all views anyway.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        CancelViewModel viewModel = mViewModel;
        // With no view model, the views keep whatever they last showed and no observables are
        // registered.
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.phone);
        updateRegistration(1, viewModel.sendCodeText);
        updateRegistration(2, viewModel.cancelButtonVisibility);
        updateRegistration(3, viewModel.sendButtonVisibility);
        updateRegistration(4, viewModel.code);
        TextViewBindingAdapter.setText(this.phoneText, viewModel.phone.get());
        TextViewBindingAdapter.setText(this.sendCodeButton, viewModel.sendCodeText.get());
        TextViewBindingAdapter.setText(this.codeInput, viewModel.code.get());
        // The visibility observables carry View visibility constants, applied directly.
        this.applyButton.setVisibility(viewModel.cancelButtonVisibility.get());
        this.sendLayout.setVisibility(viewModel.sendButtonVisibility.get());
        // The watcher is reattached on every pass.
        TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputAttrChanged);
        ViewAdapter.onClickCommand(this.titleBar, viewModel.backCommand, false);
        ViewAdapter.onClickCommand(this.applyButton, viewModel.cancelCommand, false);
        ViewAdapter.onClickCommand(this.sendCodeButton, viewModel.sendCodeCommand, false);
        ViewAdapter.onClickCommand(this.actionButton, viewModel.confirmCommand, false);
    }
}
