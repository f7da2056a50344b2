/*
 * Connects a helmet deposit screen to its view model: four text values plus close and pay
 * commands. Each observable change sets 1 << id for ids 0 to 3, setViewModel sets 0x10 and
 * invalidateAll sets 0x20. executeBindings loops over the four fields and rebinds a field when its
 * own bit or either broad bit is set. It then rebinds the commands only on the broad bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.helmet.HelmetCardViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_helmet_card, the helmet deposit: slot 0 is the root, 1 the title bar (its text
 * is the view model's title), 2 the tip, 3 the amount, 4 the pay or refund button. Observable
 * slots: 0 title, 1 tip, 2 amount, 3 actionText; dirty bit 0x10 marks a new view model, 0x20 a
 * full rebind.
 */
public class FragmentHelmetCardBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final CustomTitleBar titleBar;
    public final TextView tipText;
    public final TextView amountText;
    public final TextView actionButton;

    public HelmetCardViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public FragmentHelmetCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentHelmetCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each field index in executeBindings.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.tipText = (TextView) bindings[2];
        this.tipText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.actionButton = (TextView) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            setViewModel((HelmetCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(HelmetCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 3 are ignored, so no field change can set the 0x10 or 0x20 bits.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 3) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelmetCardViewModel viewModel = mViewModel;
        // Without a view model, an array of four nulls keeps the loop uniform: each registration
        // drops its field and each view gets null text.
        ObservableField[] fields = viewModel == null ? new ObservableField[4]
                : new ObservableField[]{viewModel.title, viewModel.tip, viewModel.amount, viewModel.actionText};
        for (int i = 0; i < 4; i++) {
            // Example: a tip change sets 0x2; for i = 1 the mask 0x2 | 0x30 = 0x32 matches, but
            // for i = 0, 2 and 3 it does not, so only tipText is rewritten.
            if ((dirtyFlags & ((1L << i) | 0x30L)) == 0) {
                continue;
            }
            updateRegistration(i, fields[i]);
            // The cast requires every field to hold a String.
            String value = fields[i] != null ? (String) fields[i].get() : null;
            if (i == 0) {
                this.titleBar.setMidText(value);
            } else {
                // Indexes 1, 2 and 3 map to tip, amount and action button, so the array order
                // above must match.
                TextViewBindingAdapter.setText(i == 1 ? tipText : i == 2 ? amountText : actionButton, value);
            }
        }
        // Commands depend only on the view model, so a field bit alone never rebinds them.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, viewModel != null ? viewModel.closeCommand : null, false);
            ViewAdapter.onClickCommand(this.actionButton, viewModel != null ? viewModel.payCommand : null, false);
        }
    }
}
