/*
 * Binds a fragment layout to a TraceZCViewModel, using a bit mask of dirty flags. Observable
 * fields on the view model and the included pay-bottom binding report changes through
 * onFieldChange, which sets bits, while setViewModel and invalidateAll set broader bits and
 * request a rebind. executeBindings then reads and clears the mask, updates only the views whose
 * bits are set, and runs the included binding. The flag field is shared by these paths and guarded
 * by synchronized(this).
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.traceZC.TraceZCViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public class TraceZCFragmentBinding extends FragmentTraceZcBinding {

    /**
     * sIncludes is sized for the 12 binding slots and records that the view in slot 1
     * (helmetLayout) holds the content_pay_bottom_zc include, whose binding lands in slot 8.
     * sViewsWithIds places three id-only views in slots 9 to 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Included layouts
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"content_pay_bottom_zc"},
                new int[]{8},
                new int[]{R.layout.content_pay_bottom_zc});

        // Views with ids
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout14, 9);
        sViewsWithIds.put(R.id.textView50, 10);
        sViewsWithIds.put(R.id.linearLayout20, 11);
    }


    public final ConstraintLayout rootLayout;
    public final LinearLayout helmetLayout;
    public final TextView helmetStrView;
    public final TextView textHelmet;
    public final ConstraintLayout helmetContainer;
    public final TextView titleText;
    public final CustomTitleBar titleBar;
    /**
     * The bits are 0x1 for helmetFeeAmountText, 0x2 for helmetPayVisibility, 0x4 for the included
     * pay-bottom binding, 0x8 for orderTitleText, 0x10 for a replaced view model and 0x20 for full
     * invalidation. The field starts at -1 (all bits) until the constructor's invalidateAll sets
     * it.
     */
    public long mDirtyFlags = -1L;

    public TraceZCFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns a 12-slot array of views and included
        // bindings, indexed as laid out in sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TraceZCFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 to 11 go to the superclass fields, and 4 is the number of local observable slots
        // that onFieldChange dispatches on.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[9]
                , (TraceZCBindingBase) bindings[8]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.helmetLayout = (LinearLayout) bindings[1];
        this.helmetLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[2];
        this.titleBar.setTag(null);
        this.helmetContainer = (ConstraintLayout) bindings[3];
        this.helmetContainer.setTag(null);
        this.helmetStrView = (TextView) bindings[4];
        this.helmetStrView.setTag(null);
        this.textHelmet = (TextView) bindings[5];
        this.textHelmet.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.helmetPayView.setTag(null);

        setRootTag(root);
        // Calling invalidateAll here makes the first executeBindings update every view.
        invalidateAll();
    }

    private boolean onChangeLayoutPayBottomZc(TraceZCBindingBase LayoutPayBottomZc, int fieldId) {
        // ObservableField.set notifies with field id 0, so any other id is ignored and reports no
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 is in none of executeBindings' masks. The included binding refreshes
                // itself through executeBindingsOn at the end of each pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHelmetStr(ObservableField<String> ViewModelHelmetStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsHelmetView(ObservableField<Integer> ViewModelIsHelmetView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleStr(ObservableField<String> ViewModelTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the fee text, 1 the
        // visibility, 2 the included binding and 3 the title.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHelmetStr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsHelmetView((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeLayoutPayBottomZc((TraceZCBindingBase) object, fieldId);
            case 3:
                return onChangeViewModelTitleStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // views are updating sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHelmetStrGet = null;
        ObservableField<Integer> viewModelIsHelmetView = null;
        int safeUnboxViewModelIsHelmetViewGet = 0;
        BindingCommand helmetPayCommand = null;
        ObservableField<java.lang.String> viewModelHelmetStr = null;
        BindingCommand finishCommand = null;
        TraceZCViewModel viewModel = mViewModel;
        String viewModelTitleStrGet = null;
        ObservableField<java.lang.String> viewModelTitleStr = null;
        java.lang.Integer viewModelIsHelmetViewGet = null;
        BindingCommand appealCommand = null;

        // 0x3b is every bit except 0x4, and each inner mask pairs one field's bit with 0x10 and
        // 0x20, so a new view model or a full invalidation refreshes everything. For example, if
        // only the fee text changed, the flags are 0x1, which hits 0x31 and 0x3b but not 0x30,
        // 0x32 or 0x38, so only titleText is updated.
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelHelmetStr = viewModel.helmetFeeAmountText;
                }
                // updateRegistration moves the slot 0 listener onto the current field and drops
                // the one on a previous view model's field. Passing null just unregisters it.
                updateRegistration(0, viewModelHelmetStr);


                if (viewModelHelmetStr != null) {
                    viewModelHelmetStrGet = viewModelHelmetStr.get();
                }
            }
            // The commands are not observable, so they are re-read only when the view model itself
            // changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    finishCommand = viewModel.finishCommand;
                    helmetPayCommand = viewModel.helmetPayCommand;
                    appealCommand = viewModel.appealCommand;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelIsHelmetView = viewModel.helmetPayVisibility;
                }
                updateRegistration(1, viewModelIsHelmetView);


                if (viewModelIsHelmetView != null) {
                    viewModelIsHelmetViewGet = viewModelIsHelmetView.get();
                }


                // null unboxes to 0
                safeUnboxViewModelIsHelmetViewGet = ViewDataBinding.safeUnbox(viewModelIsHelmetViewGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelTitleStr = viewModel.orderTitleText;
                }
                updateRegistration(3, viewModelTitleStr);


                if (viewModelTitleStr != null) {
                    viewModelTitleStrGet = viewModelTitleStr.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The included layout gets the same view model, and the title bar and textHelmet share
            // finishCommand.
            this.layoutPayBottomZc.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.titleBar, finishCommand, false);
            ViewAdapter.onClickCommand(this.helmetStrView, appealCommand, false);
            ViewAdapter.onClickCommand(this.textHelmet, finishCommand, false);
            ViewAdapter.onClickCommand(this.helmetPayView, helmetPayCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // orderTitleText goes to the title bar's middle text, while helmetFeeAmountText is
            // shown in titleText further down.
            this.titleBar.setMidText(viewModelTitleStrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A missing visibility value unboxes to 0, which is View.VISIBLE, so the container is
            // shown.
            this.helmetContainer.setVisibility(safeUnboxViewModelIsHelmetViewGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelHelmetStrGet);
        }
        // This runs on every pass, so the included binding applies its own pending changes in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.layoutPayBottomZc);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of OR-ing it in still refreshes every field, because 0x20 is
            // part of every mask.
            mDirtyFlags = 0x20L;
        }
        this.layoutPayBottomZc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending if this binding has any dirty bit set or the included binding
        // is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutPayBottomZc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner.
        this.layoutPayBottomZc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the view model's variable id, the same id passed to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((TraceZCViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TraceZCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 makes the next pass re-read every field, command and registration from the new
            // view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
