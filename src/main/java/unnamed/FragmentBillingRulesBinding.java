/*
 * Binds the billing-rules screen to a BillingRulesViewModel holding seven observables. A rules
 * entity fills the start price, time price and cap lines of the first panel. Separate string
 * observables fill the rule and rental price texts of the second panel, and two integer
 * observables decide which panel is visible. Changes set one bit per observable plus bits for the
 * view model and full rebind. executeBindings re-registers all seven and refreshes each view only
 * when its own bit, 0x80 or 0x100 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.entity.BillingRulesEntity;
import com.jalvivio.user.ui.billingRules.BillingRulesViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_billing_rules: the per-minute rules of the region (first panel) or its rental
 * prices (second panel). Dirty bits: 0x1 rulesEntity, 0x2 normalVisibility, 0x4 rentVisibility,
 * 0x8 ruleText, 0x10 hourPriceText, 0x20 dayPriceText, 0x40 monthPriceText (1 shifted by the local
 * field id), 0x80 viewModel, 0x100 full rebind.
 */
public class FragmentBillingRulesBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CustomTitleBar titleBar;
    public final LinearLayout firstPanel;
    public final ImageView ruleImage1;
    public final TextView startPriceText;
    public final ImageView ruleImage2;
    public final TextView timePriceText;
    public final ImageView ruleImage5;
    public final TextView maxPriceText;
    public final LinearLayout secondPanel;
    public final TextView ruleText;
    public final TextView hourPriceText;
    public final TextView dayPriceText;
    public final TextView monthPriceText;
    public BillingRulesViewModel mViewModel;
    /**
     * Starts all-ones until the constructor's invalidateAll narrows it to 0x100.
     */
    public long mDirtyFlags = -1L;

    public FragmentBillingRulesBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen tagged slots; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentBillingRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, one per observable registered in executeBindings.
        super(bindingComponent, root, 7);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.firstPanel = (LinearLayout) bindings[2];
        this.ruleImage1 = (ImageView) bindings[3];
        this.startPriceText = (TextView) bindings[4];
        this.ruleImage2 = (ImageView) bindings[5];
        this.timePriceText = (TextView) bindings[6];
        this.ruleImage5 = (ImageView) bindings[7];
        this.maxPriceText = (TextView) bindings[8];
        this.secondPanel = (LinearLayout) bindings[9];
        this.ruleText = (TextView) bindings[10];
        this.hourPriceText = (TextView) bindings[11];
        this.dayPriceText = (TextView) bindings[12];
        this.monthPriceText = (TextView) bindings[13];
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 marks a new view model; every mask includes it, so all views refresh.
     */
    public void setViewModel(BillingRulesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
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
            setViewModel((BillingRulesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is a whole-object change; for example dayPriceText (local 5) sets 1<<5 = 0x20.
        if (fieldId == 0) {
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
        BillingRulesViewModel viewModel = mViewModel;
        ObservableField<BillingRulesEntity> rules = viewModel != null ? viewModel.rulesEntity : null;
        ObservableField<Integer> normalVisibility = viewModel != null ? viewModel.normalVisibility : null;
        ObservableField<Integer> rentVisibility = viewModel != null ? viewModel.rentVisibility : null;
        ObservableField<String> rule = viewModel != null ? viewModel.ruleText : null;
        ObservableField<String> hourPrice = viewModel != null ? viewModel.hourPriceText : null;
        ObservableField<String> dayPrice = viewModel != null ? viewModel.dayPriceText : null;
        ObservableField<String> monthPrice = viewModel != null ? viewModel.monthPriceText : null;
        // Local ids 0 to 6 here must match the bit layout in the class comment.
        updateRegistration(0, rules);
        updateRegistration(1, normalVisibility);
        updateRegistration(2, rentVisibility);
        updateRegistration(3, rule);
        updateRegistration(4, hourPrice);
        updateRegistration(5, dayPrice);
        updateRegistration(6, monthPrice);
        // 0x181 is rulesEntity 0x1, viewModel 0x80 and full rebind 0x100.
        if ((dirtyFlags & 0x181L) != 0) {
            BillingRulesEntity entity = rules != null ? rules.get() : null;
            // Each line is a label followed by the entity values; minAmount 2 and firstStepTime 15
            // give the label then "2元/15分钟", and a null entity clears all three lines.
            TextViewBindingAdapter.setText(startPriceText, entity == null ? null
                    : "起步价：" + entity.getMinAmount() + "元/" + entity.getFirstStepTime() + "分钟");
            TextViewBindingAdapter.setText(timePriceText, entity == null ? null
                    : "时长费：" + entity.getSectionAmount() + "元/" + entity.getSectionUnit() + "分钟");
            TextViewBindingAdapter.setText(maxPriceText, entity == null ? null
                    : "封顶：" + entity.getMaxAmount() + "元");
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // safeUnbox turns a null Integer into 0, so a missing value shows the panel.
            firstPanel.setVisibility(safeUnbox(normalVisibility != null ? normalVisibility.get() : null));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            secondPanel.setVisibility(safeUnbox(rentVisibility != null ? rentVisibility.get() : null));
        }
        // Each text mask pairs its own bit with 0x180, for example 0x188 for ruleText.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(ruleText, rule != null ? rule.get() : null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(hourPriceText, hourPrice != null ? hourPrice.get() : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(dayPriceText, dayPrice != null ? dayPrice.get() : null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(monthPriceText, monthPrice != null ? monthPrice.get() : null);
        }
        // The back command is a plain field, so only the view model or full rebind bits apply.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewAdapter.onClickCommand(titleBar, viewModel != null ? viewModel.finishCommand : null, false);
        }
    }
}
