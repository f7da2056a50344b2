/*
 * Binds the cashier layout to a PayViewModel with one dirty bit per input, so a pass only touches
 * views whose data changed. The three observables sit in local slots 0-2, and a change in one
 * arrives through onFieldChange as bit 1 << slot. A new view model sets 0x8 and invalidateAll sets
 * 0x10. executeBindings tests each view group against a mask of its own bit plus those two, and it
 * re-attaches the click commands only when the view model or everything is dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.ui.pay.PayViewModel;
import com.jalvivio.user.widget.CustomTitleBar;
import com.milevio.user.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_pay, the cashier: the title bar closes it, the tip and the pay button show the
 * view model's texts, and the WeChat and Alipay rows, the agreement link and the pay button run
 * its commands. The activity fills the amount, the choice marks and the agreement box itself.
 */
public class ActivityPayBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.ivWechat, 8);
        sViewsWithIds.put(R.id.ivAlipay, 9);
        // These four views are left for the activity. The other views come from binding tags in
        // slots 1 to 6.
        sViewsWithIds.put(R.id.cbAgreement, 10);
    }

    public final CustomTitleBar titleBar;
    public final TextView tipView;
    public final LinearLayout wechatLayout;
    public final LinearLayout alipayLayout;
    public final TextView agreementView;
    public final TextView payButton;
    public final TextView tvAmount;
    public final ImageView ivWechat;
    public final ImageView ivAlipay;
    public final CheckBox cbAgreement;

    public PayViewModel viewModel;
    // 0x1 tipText, 0x2 buttonText, 0x4 tipVisibility, 0x8 view model, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots, matching the three updateRegistration calls below.
        super(bindingComponent, root, 3);
        ((View) bindings[0]).setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.tipView = (TextView) bindings[2];
        this.tipView.setTag(null);
        this.wechatLayout = (LinearLayout) bindings[3];
        this.wechatLayout.setTag(null);
        this.alipayLayout = (LinearLayout) bindings[4];
        this.alipayLayout.setTag(null);
        this.agreementView = (TextView) bindings[5];
        this.agreementView.setTag(null);
        this.payButton = (TextView) bindings[6];
        this.payButton.setTag(null);
        this.tvAmount = (TextView) bindings[7];
        this.ivWechat = (ImageView) bindings[8];
        this.ivAlipay = (ImageView) bindings[9];
        this.cbAgreement = (CheckBox) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the field's initial -1, and every mask below contains 0x10, so every
            // block runs on the first pass.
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
            setViewModel((PayViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 tipText, 1 buttonText, 2 tipVisibility.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                // localFieldId is range-checked first, so the shift stays within bits 0x1 to 0x4.
                // For example, buttonText in slot 1 sets 1 << 1 = 0x2.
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
            mDirtyFlags = 0;
        }
        PayViewModel viewModel = this.viewModel;
        ObservableField<String> tipText = viewModel != null ? viewModel.tipText : null;
        ObservableField<String> buttonText = viewModel != null ? viewModel.buttonText : null;
        ObservableInt tipVisibility = viewModel != null ? viewModel.tipVisibility : null;
        // 0x19 is tipText's 0x1 plus the view-model bit 0x8 and the full-rebind bit 0x10. For
        // example, flags of 0x2 from buttonText skip this block, since 0x2 & 0x19 is 0.
        if ((dirtyFlags & 0x19L) != 0) {
            updateRegistration(0, tipText);
            // Registration sits inside the block, so a new view model changes which tipText is
            // observed. With no view model the tip text is set to null.
            TextViewBindingAdapter.setText(this.tipView, tipText != null ? tipText.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, buttonText);
            TextViewBindingAdapter.setText(this.payButton, buttonText != null ? buttonText.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, tipVisibility);
            // Without a view model the tip is hidden with GONE rather than left as laid out.
            this.tipView.setVisibility(tipVisibility != null ? tipVisibility.get() : View.GONE);
        }
        // The commands are attached only when a view model exists. After setViewModel(null),
        // whatever listeners were attached before stay on the views.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            ViewAdapter.onClickCommand(this.titleBar, viewModel.closeCommand, false);
            ViewAdapter.onClickCommand(this.wechatLayout, viewModel.rechargeCommand, false);
            ViewAdapter.onClickCommand(this.alipayLayout, viewModel.depositCommand, false);
            ViewAdapter.onClickCommand(this.agreementView, viewModel.agreementCommand, false);
            ViewAdapter.onClickCommand(this.payButton, viewModel.payCommand, false);
        }
    }
}
