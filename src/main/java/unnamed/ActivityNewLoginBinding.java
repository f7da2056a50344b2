/*
 * Binds the phone-and-code login layout to a NewLoginViewModel in both directions. Each pass
 * registers the view model's four observables in local slots 0-3, so their changes return through
 * onFieldChange, set bit 0x1 and schedule another pass that rewrites every view. Text the user
 * types flows the other way, through the two InverseBindingListeners into phone and smsCode. Every
 * command, including the focus and view-reply hooks, is re-attached on each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.login.NewLoginViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_new_login, the phone + SMS code login: the phone and code inputs (two-way), the
 * clear mark shown while the phone input has focus, the send-code button with its countdown, the
 * agreement tick and links, and the login button.
 */
public class ActivityNewLoginBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id, so sViewsWithIds is null and every view is found through its binding tag.
     * They fill slots 1 to 9 of a 10-slot array.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final ImageView topImage;
    public final EditText phoneInput;
    public final TextView clearView;
    public final EditText codeInput;
    public final Button smsButton;
    public final TextView agreeView;
    public final TextView userAgreementView;
    public final TextView privacyPolicyView;
    public final Button loginButton;

    public NewLoginViewModel mViewModel;

    // 0x1 requests a rebind of every view
    public long mDirtyFlags = -1L;

    /**
     * Runs on each text change of the phone input once the watcher below is attached, and copies
     * the text into phone. The pass that follows writes the same text back, and
     * TextViewBindingAdapter.setText leaves an unchanged text alone, so the two do not loop.
     */
    public final InverseBindingListener phoneInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Before a view model is set, typed text is not stored anywhere.
            if (mViewModel != null) {
                mViewModel.phone.set(TextViewBindingAdapter.getTextString(phoneInput));
            }
        }
    };

    public final InverseBindingListener codeInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) {
                mViewModel.smsCode.set(TextViewBindingAdapter.getTextString(codeInput));
            }
        }
    };

    public ActivityNewLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityNewLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one for each observable registered in executeBindings.
        super(bindingComponent, root, 4);
        this.topImage = (ImageView) bindings[1];
        this.phoneInput = (EditText) bindings[2];
        this.clearView = (TextView) bindings[3];
        this.codeInput = (EditText) bindings[4];
        this.smsButton = (Button) bindings[5];
        this.agreeView = (TextView) bindings[6];
        this.userAgreementView = (TextView) bindings[7];
        this.privacyPolicyView = (TextView) bindings[8];
        this.loginButton = (Button) bindings[9];
        // Clears the binding tag on every slot, the root included, once the views are captured.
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
            setViewModel((NewLoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(NewLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 phone, 1 smsCode, 2 countDownText, 3 tipVisibility.
        if (fieldId == 0) {
            // Only fieldId 0 counts, and the slot is not checked, so a change from any of the four
            // observables marks the single 0x1 bit. For example, typing a digit sets phone, slot 0
            // fires here, and the next pass rewrites all nine views.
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
            // The flags are cleared without being read, because each pass binds everything
            // whatever changed.
            mDirtyFlags = 0;
        }
        final NewLoginViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // With no view model the pass ends here. Earlier values, listeners and observable
            // registrations stay on the views.
            return;
        }
        ObservableField<String> phone = viewModel.phone;
        ObservableField<String> smsCode = viewModel.smsCode;
        ObservableField<String> countDownText = viewModel.countDownText;
        ObservableInt tipVisibility = viewModel.tipVisibility;
        // Registering each observable in its slot is what routes its later set() calls to
        // onFieldChange. Registering a new view model's fields replaces the old ones in the same
        // slots.
        updateRegistration(0, phone);
        updateRegistration(1, smsCode);
        updateRegistration(2, countDownText);
        updateRegistration(3, tipVisibility);
        TextViewBindingAdapter.setText(this.phoneInput, phone.get());
        TextViewBindingAdapter.setText(this.codeInput, smsCode.get());
        TextViewBindingAdapter.setText(this.smsButton, countDownText.get());
        // tipVisibility is passed straight to setVisibility as its int value.
        this.clearView.setVisibility(tipVisibility.get());
        // On the first pass the texts are written before any watcher exists, so the initial values
        // are not echoed back into the view model.
        TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputAttrChanged);
        ViewAdapter.onFocusChangeCommand(this.phoneInput, viewModel.visibilityCommand);
        ViewAdapter.onClickCommand(this.clearView, viewModel.clearPhoneCommand, false);
        ViewAdapter.onClickCommand(this.smsButton, viewModel.getSmsCommand, false);
        ViewAdapter.onClickCommand(this.agreeView, viewModel.agreeToggleCommand, false);
        ViewAdapter.replyCurrentView(this.agreeView, viewModel.agreeViewCommand);
        ViewAdapter.onClickCommand(this.userAgreementView, viewModel.userAgreementCommand, false);
        ViewAdapter.onClickCommand(this.privacyPolicyView, viewModel.privacyPolicyCommand, false);
        ViewAdapter.onClickCommand(this.loginButton, viewModel.loginCommand, false);
    }
}
