/*
 * Keeps the move-car screen's views in step with a MoveCarViewModel. setViewModel and
 * invalidateAll set dirty bits and ask for a rebind, and the framework later calls
 * executeBindings. That pass takes and clears the bits under the lock, then re-registers and
 * re-reads only the observable fields whose own bit, the view-model bit 0x2000 or the rebind bit
 * 0x4000 is set. When a registered ObservableField changes, onFieldChange marks just that field's
 * bit, so the next pass refreshes one view. Click commands are wired again only for a new view
 * model or a full rebind.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvivio.user.ui.moveCar.MoveCarViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds R.layout.fragment_move_car: the bike's number, the two move modes (their backgrounds mark
 * the chosen one), the service times, the fee, the rules and the confirm button's text; taps go to
 * the back, mode, agreement and reserve commands.
 */
public class FragmentMoveCarBindingImpl extends FragmentMoveCarBinding {
    /**
     * No included layouts and no id table, so mapBindings finds every bound view by its binding
     * tag and places it by index.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CustomTitleBar titleBar;
    public final TextView vehicleNoText;
    public final LinearLayout mode1Layout;
    public final TextView mode1Text;
    public final LinearLayout mode2Layout;
    public final TextView mode2Text;
    public final TextView timeTitleText;
    public final TextView timeRangeText;
    public final TextView tipsText;
    public final TextView feeLabelText;
    public final TextView feeText;
    public final TextView noticeTitleText;
    public final TextView noticeContentText;
    public final TextView agreementText;

    // Local fields 0-12: vehicleNo, button1Visible, months, button3Visible, giveFee, time, timeRange, tips, feeLabel, feeText, noticeTitle, noticeContent, titleText;
    // 0x2000 the view model, 0x4000 a full rebind.
    public long mDirtyFlags = -1L;

    public FragmentMoveCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the number of tagged views: the root is 0, this class's fields take 1-14, and 15
        // and 16 go to the base class, where they are seen as agreeIcon and confirmButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentMoveCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 local fields, one per observed ObservableField; these are the ids 0-12 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 13
                , (ImageView) bindings[15]
                , (TextView) bindings[16]
        );
        ((View) bindings[0]).setTag(null);
        // Each tag is cleared once the view is mapped, because the binding tags were only there
        // for mapBindings to find the views.
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.vehicleNoText = (TextView) bindings[2];
        this.vehicleNoText.setTag(null);
        this.mode1Layout = (LinearLayout) bindings[3];
        this.mode1Layout.setTag(null);
        this.mode1Text = (TextView) bindings[4];
        this.mode1Text.setTag(null);
        this.mode2Layout = (LinearLayout) bindings[5];
        this.mode2Layout.setTag(null);
        this.mode2Text = (TextView) bindings[6];
        this.mode2Text.setTag(null);
        this.timeTitleText = (TextView) bindings[7];
        this.timeTitleText.setTag(null);
        this.timeRangeText = (TextView) bindings[8];
        this.timeRangeText.setTag(null);
        this.tipsText = (TextView) bindings[9];
        this.tipsText.setTag(null);
        this.feeLabelText = (TextView) bindings[10];
        this.feeLabelText.setTag(null);
        this.feeText = (TextView) bindings[11];
        this.feeText.setTag(null);
        this.noticeTitleText = (TextView) bindings[12];
        this.noticeTitleText.setTag(null);
        this.noticeContentText = (TextView) bindings[13];
        this.noticeContentText.setTag(null);
        this.agreementText = (TextView) bindings[14];
        this.agreementText.setTag(null);
        this.agreeIcon.setTag(null);
        this.confirmButton.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Starts with every binding pending, so the first pass fills all views even before a model
        // is set; they then get null texts, null backgrounds and null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x4000 alone already makes every branch of
            // executeBindings run: each mask includes it.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flags start at -1, until executeBindings clears
            // them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the view-model variable id; other ids return false, so the caller can tell that the
        // variable isn't on this layout.
        if (3 == variableId) {
            setViewModel((MoveCarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MoveCarViewModel viewModel) {
        // Stored before the flag is set, so the rebind that follows reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2000 is in every mask, so a new model re-reads all fields and moves every
            // listener off the old model's observables.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed. Only local ids 0-12 map to a bit; for
        // example, id 4 (giveFee) sets 0x10, which the 0x6010 mask then picks up.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 12) {
            synchronized(this) {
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
            // The flags are swapped out under the lock, so a change that arrives during the pass
            // sets fresh bits for the next rebind and isn't lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one model.
        MoveCarViewModel viewModel = mViewModel;
        ObservableField<String> vehicleNo = null;
        ObservableField<Drawable> button1Visible = null;
        ObservableField<String> months = null;
        ObservableField<Drawable> button3Visible = null;
        ObservableField<String> giveFee = null;
        ObservableField<String> time = null;
        ObservableField<String> timeRange = null;
        ObservableField<String> tips = null;
        ObservableField<String> feeLabel = null;
        ObservableField<String> feeText = null;
        ObservableField<String> noticeTitle = null;
        ObservableField<String> noticeContent = null;
        ObservableField<String> titleText = null;
        BindingCommand back = null, mode1 = null, mode2 = null, policy = null, reserve = null;
        // With no model, every field and command stays null, and the branches below then clear the
        // texts and backgrounds.
        if (viewModel != null) {
            vehicleNo = viewModel.vehicleNo;
            button1Visible = viewModel.button1Visible;
            months = viewModel.months;
            button3Visible = viewModel.button3Visible;
            giveFee = viewModel.giveFee;
            time = viewModel.time;
            timeRange = viewModel.timeRange;
            tips = viewModel.tips;
            feeLabel = viewModel.feeLabel;
            feeText = viewModel.feeText;
            noticeTitle = viewModel.noticeTitle;
            noticeContent = viewModel.noticeContent;
            titleText = viewModel.titleText;
            back = viewModel.backCommand;
            mode1 = viewModel.radioMoveMode1Command;
            mode2 = viewModel.radioMoveMode2Command;
            policy = viewModel.policyCommand;
            reserve = viewModel.reserveCommand;
        }
        // Each mask is the field's own bit plus 0x2000 and 0x4000. For example, flags 0x0001 run
        // only this branch, while 0x2000 runs all of them.
        if ((dirtyFlags & 0x6001L) != 0) {
            // updateRegistration moves slot 0's listener to the current field, so a later set on
            // it reaches onFieldChange.
            updateRegistration(0, vehicleNo);
            TextViewBindingAdapter.setText(this.vehicleNoText, vehicleNo != null ? vehicleNo.get() : null);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            updateRegistration(1, button1Visible);
            // A null field gives a null Drawable, which leaves the layout with no background.
            ViewBindingAdapter.setBackground(this.mode1Layout, button1Visible != null ? button1Visible.get() : null);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            updateRegistration(2, months);
            // The mode texts come from months (mode 1) and giveFee (mode 2), not from fields named
            // after the modes.
            TextViewBindingAdapter.setText(this.mode1Text, months != null ? months.get() : null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            updateRegistration(3, button3Visible);
            ViewBindingAdapter.setBackground(this.mode2Layout, button3Visible != null ? button3Visible.get() : null);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            updateRegistration(4, giveFee);
            TextViewBindingAdapter.setText(this.mode2Text, giveFee != null ? giveFee.get() : null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            updateRegistration(5, time);
            TextViewBindingAdapter.setText(this.timeTitleText, time != null ? time.get() : null);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            updateRegistration(6, timeRange);
            TextViewBindingAdapter.setText(this.timeRangeText, timeRange != null ? timeRange.get() : null);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            updateRegistration(7, tips);
            TextViewBindingAdapter.setText(this.tipsText, tips != null ? tips.get() : null);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            updateRegistration(8, feeLabel);
            TextViewBindingAdapter.setText(this.feeLabelText, feeLabel != null ? feeLabel.get() : null);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            updateRegistration(9, feeText);
            TextViewBindingAdapter.setText(this.feeText, feeText != null ? feeText.get() : null);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            updateRegistration(10, noticeTitle);
            TextViewBindingAdapter.setText(this.noticeTitleText, noticeTitle != null ? noticeTitle.get() : null);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            updateRegistration(11, noticeContent);
            TextViewBindingAdapter.setText(this.noticeContentText, noticeContent != null ? noticeContent.get() : null);
        }
        // 0x7000 is bit 12 (0x1000) plus the two shared bits; titleText is shown on the confirm
        // button, not on the title bar.
        if ((dirtyFlags & 0x7000L) != 0) {
            updateRegistration(12, titleText);
            TextViewBindingAdapter.setText(this.confirmButton, titleText != null ? titleText.get() : null);
        }
        // Commands are read from the model and aren't observable, so they change only with the
        // model or on a full rebind.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, back, false);
            ViewAdapter.onClickCommand(this.mode1Layout, mode1, false);
            ViewAdapter.onClickCommand(this.mode2Layout, mode2, false);
            ViewAdapter.onClickCommand(this.agreementText, policy, false);
            ViewAdapter.onClickCommand(this.confirmButton, reserve, false);
        }
    }
}
