/*
 * Connects the manual bike-number entry screen to InputViewModel, with the number field bound both
 * ways to viewModel.bicycleSn. Changing the model or the number ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then refreshes the field, rebinds the back, torch and confirm
 * clicks, and on the first full pass installs numberInputWatcher. Typing fires the watcher, which
 * stores the text in bicycleSn; that field change sets 0x1 and feeds the text back to the field.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.widget.CustomTitleBar;
import com.jalvivio.user.zxing.InputViewModel;
import com.milevio.user.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_input, the typed bike number: slot 1 the title bar (back), 2 the number field
 * (two-way with viewModel.bicycleSn), 3 the torch button, 4 the confirm button; the picture, the
 * torch icon and its label have ids. Local field 0 is viewModel.bicycleSn.
 */
public class FragmentInputBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three id-only views take slots 5-7 of the eight-slot array, after the root and the
        // four bound views.
        sViewsWithIds.put(R.id.bgImage, 5);
        sViewsWithIds.put(R.id.flashBtn, 6);
        sViewsWithIds.put(R.id.flashText, 7);
    }

    public final CustomTitleBar titleBar;
    public final EditText numberInput;
    public final LinearLayout flashLayout;
    public final TextView confirmBtn;
    public final ImageView bgImage;
    public final ImageView flashBtn;
    public final TextView flashText;
    public InputViewModel mViewModel;

    // 0x1 bicycleSn, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    // writes the typed number back into viewModel.bicycleSn
    public InverseBindingListener numberInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            InputViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.bicycleSn != null) {
                viewModel.bicycleSn.set(TextViewBindingAdapter.getTextString(numberInput));
            }
        }
    };

    public FragmentInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for viewModel.bicycleSn.
        super(bindingComponent, root, 1);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.numberInput = (EditText) bindings[2];
        this.flashLayout = (LinearLayout) bindings[3];
        this.confirmBtn = (TextView) bindings[4];
        this.bgImage = (ImageView) bindings[5];
        this.flashBtn = (ImageView) bindings[6];
        this.flashText = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        this.titleBar.setTag(null);
        this.numberInput.setTag(null);
        this.flashLayout.setTag(null);
        this.confirmBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of every mask in executeBindings, so this single bit refreshes all
            // views.
            mDirtyFlags = 0x4L;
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
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((InputViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(InputViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) of local field 0 sets 0x1; anything else returns
        // false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        InputViewModel viewModel = mViewModel;
        ObservableField<String> number = viewModel != null ? viewModel.bicycleSn : null;
        // 0x7 means number, model or full pass. Registering here moves the observer to a new
        // model's bicycleSn, or drops it when the model is null. For example, a new model sets
        // 0x2: 0x2 & 0x7 != 0, so the field is re-read, while 0x2 & 0x4 = 0, so the watcher is not
        // added again.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, number);
            // setText skips the write when the text already matches. The echo from the watcher's
            // own write therefore does not replace the field's content.
            TextViewBindingAdapter.setText(this.numberInput, number != null ? number.get() : null);
        }
        // The commands come only from the model, so a bicycleSn change alone (0x1) leaves the
        // click handlers untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingCommand back = viewModel != null ? viewModel.backCommand : null;
            BindingCommand flash = viewModel != null ? viewModel.flashCommand : null;
            BindingCommand confirm = viewModel != null ? viewModel.confirmCommand : null;
            ViewAdapter.onClickCommand(this.titleBar, back, false);
            ViewAdapter.onClickCommand(this.flashLayout, flash, false);
            ViewAdapter.onClickCommand(this.confirmBtn, confirm, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed once on the full pass. The three null arguments mean no before, on or
            // after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, numberInputWatcher);
        }
    }
}
