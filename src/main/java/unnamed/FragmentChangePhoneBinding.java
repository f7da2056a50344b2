/*
 * Connects a two-step phone-change screen to its view model. The constructor maps fifteen slots,
 * clears their tags and invalidates; after that, every change sets the one dirty bit and
 * executeBindings rewrites all views. Each pass registers eleven observables under local ids 0 to
 * 10: three panel visibilities, three display texts and five inputs. The inputs go through
 * bindInput, which pushes the field into the view and installs a watcher that writes edits back.
 * Five click commands handle back, both SMS sends, next and submit.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.changePhone.ChangePhoneViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_change_phone, the two steps of a phone change: the old number's SMS code (next),
 * then the new number, its code and, when shown, real name and ID number (submit). Each step's
 * panel follows its visibility field; the inputs are two-way.
 */
public class FragmentChangePhoneBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CustomTitleBar titleBar;
    public final LinearLayout oldLayout;
    public final TextView maskedPhoneText;
    public final EditText oldCodeInput;
    public final Button oldSendButton;
    public final Button btnNext;
    public final LinearLayout newLayout;
    public final EditText newMobileInput;
    public final EditText newCodeInput;
    public final Button newSendButton;
    public final LinearLayout verifyLayout;
    public final EditText realNameInput;
    public final EditText identityInput;
    public final Button btnSubmit;

    /**
     * Set through setViewModel; executeBindings reads it once at the start of each pass.
     */
    public ChangePhoneViewModel mViewModel;

    // 0x1 requests a rebind of every view
    public long mDirtyFlags = -1L;

    public FragmentChangePhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: slot 0 is only tag-cleared, and slots 1 to 14 fill the fields below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observable slots, one for each local id from 0 to 10 used in executeBindings.
        super(bindingComponent, root, 11);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.oldLayout = (LinearLayout) bindings[2];
        this.maskedPhoneText = (TextView) bindings[3];
        this.oldCodeInput = (EditText) bindings[4];
        this.oldSendButton = (Button) bindings[5];
        this.btnNext = (Button) bindings[6];
        this.newLayout = (LinearLayout) bindings[7];
        this.newMobileInput = (EditText) bindings[8];
        this.newCodeInput = (EditText) bindings[9];
        this.newSendButton = (Button) bindings[10];
        this.verifyLayout = (LinearLayout) bindings[11];
        this.realNameInput = (EditText) bindings[12];
        this.identityInput = (EditText) bindings[13];
        this.btnSubmit = (Button) bindings[14];
        // Slot 0 is included, and every slot must hold a view because each one is cast and
        // dereferenced.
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
        // Only variable id 3, the view model, is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((ChangePhoneViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ChangePhoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 10: the three visibilities, then the eight texts in executeBindings.
        if (fieldId == 0) {
            // A whole-value change on any local id sets the one bit, so a change to one field
            // rewrites every view.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /** Shows field in input and writes what is typed back to it. */
    private void bindInput(int localFieldId, final EditText input, final ObservableField<String> field) {
        // Registering under a fixed id replaces whatever that id watched before, so a new view
        // model's field takes over.
        updateRegistration(localFieldId, field);
        // setText leaves the view alone when the text is unchanged, which keeps the watcher's own
        // write-back from echoing.
        TextViewBindingAdapter.setText(input, field.get());
        // A new listener is built on each pass and captures this pass's field, so edits always
        // land in the field bound most recently.
        TextViewBindingAdapter.setTextWatcher(input, null, null, null, new InverseBindingListener() {
            @Override
            public void onChange() {
                field.set(TextViewBindingAdapter.getTextString(input));
            }
        });
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before reading, so a change during the pass sets the bit again for the next
            // one.
            mDirtyFlags = 0;
        }
        ChangePhoneViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Ids 0 to 5 are registered here and 6 to 10 inside bindInput; two uses of one id would
        // make the later registration replace the earlier.
        updateRegistration(0, viewModel.countVisibility);
        updateRegistration(1, viewModel.getCodeVisibility);
        updateRegistration(2, viewModel.verifyVisibility);
        updateRegistration(3, viewModel.maskedPhone);
        updateRegistration(4, viewModel.oldSendText);
        updateRegistration(5, viewModel.newSendText);
        // Each step panel's visibility is taken from its view-model field; old-number, new-number
        // and identity panels follow countVisibility, getCodeVisibility and verifyVisibility.
        this.oldLayout.setVisibility(viewModel.countVisibility.get());
        this.newLayout.setVisibility(viewModel.getCodeVisibility.get());
        this.verifyLayout.setVisibility(viewModel.verifyVisibility.get());
        TextViewBindingAdapter.setText(this.maskedPhoneText, viewModel.maskedPhone.get());
        TextViewBindingAdapter.setText(this.oldSendButton, viewModel.oldSendText.get());
        TextViewBindingAdapter.setText(this.newSendButton, viewModel.newSendText.get());
        // This call order fixes local ids 6 to 10: old code, new mobile, new code, real name,
        // identity number.
        bindInput(6, this.oldCodeInput, viewModel.oldCode);
        bindInput(7, this.newMobileInput, viewModel.newMobile);
        bindInput(8, this.newCodeInput, viewModel.newCode);
        bindInput(9, this.realNameInput, viewModel.realName);
        bindInput(10, this.identityInput, viewModel.identity);
        // Commands are rebound on every pass, so replacing the view model redirects all five
        // clickable views.
        ViewAdapter.onClickCommand(this.titleBar, viewModel.backCommand, false);
        ViewAdapter.onClickCommand(this.oldSendButton, viewModel.sendOldSmsCommand, false);
        ViewAdapter.onClickCommand(this.btnNext, viewModel.submitOldCommand, false);
        ViewAdapter.onClickCommand(this.newSendButton, viewModel.sendNewSmsCommand, false);
        ViewAdapter.onClickCommand(this.btnSubmit, viewModel.submitNewCommand, false);
    }
}
