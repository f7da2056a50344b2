/*
 * Keeps one list row in step with an AreaViewModel: two texts and two visibility values come from
 * observable fields, and two click commands come from plain fields on the model. Each observable
 * field and the model itself own one bit in dirtyFlags. Change callbacks set these bits under the
 * object lock, and executeBindings takes and clears them, rereads only the touched values and
 * writes them into the views. Each rebind registers listeners on the current model's fields, so
 * later changes arrive through onFieldChange.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public class AreaItemBinding extends AreaItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 isClear, 0x2 isOrClear, 0x4 district, 0x8 name, 0x10 the model, 0x20 full refresh.
     * Starting at -1 marks every bit pending until the constructor's invalidateAll narrows it to
     * 0x20, which every mask in executeBindings includes.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusView;


    public AreaItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from the layout into the array the next constructor reads
        // by index: 0 is the root, 1 and 2 go to the base class, 3 is the title and 4 is the
        // status view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AreaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding tracks, matching local ids 0 to 3 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        // Once the views are mapped, each bound view's tag is reset to null, including the two
        // views held by the base class.
        this.clearLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        this.nameText.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Starts with the full-refresh bit so the first executeBindings fills every view even
        // before a model is set; with no model the texts are set to null and both visibilities to
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending field bits are dropped because 0x20 alone already
            // makes every block run.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3, the same id passed to notifyPropertyChanged below, is accepted; any
        // other id returns false so the caller knows it was not handled here.
        if (3 == variableId) {
            setViewModel((AreaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AreaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every field mask, so a new model rereads all four observables and both
            // commands and moves the listener registrations to the new model's fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 isClear, 1
        // isOrClear, 2 district, 3 name. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsClear((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelIsOrClear((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelDistrict((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsClear(ObservableInt ViewModelIsClear, int fieldId) {
        // Field id 0 is what an ObservableInt or ObservableField reports when its whole value
        // changes; only then is the bit set and true returned so a rebind is scheduled. The three
        // handlers below follow the same pattern with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsOrClear(ObservableInt ViewModelIsOrClear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDistrict(ObservableField<String> ViewModelDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change that lands while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AreaViewModel ViewModel = viewModel;
        BindingCommand ViewModelClickCommand = null;
        int ViewModelIsOrClearInt = 0;
        BindingCommand ViewModelLongClickCommand = null;
        int ViewModelIsClearInt = 0;
        String ViewModelDistrictGet = null;
        String ViewModelNameGet = null;

        ObservableInt ViewModelIsClear = null;
        ObservableInt ViewModelIsOrClear = null;
        ObservableField<String> ViewModelDistrict = null;
        ObservableField<String> ViewModelName = null;

        // Each block tests its own bit plus 0x10 and 0x20. For example, if only name changes the
        // flags are 0x8; 0x8 & 0x38 is nonzero while 0x31, 0x32, 0x34 and 0x30 give 0, so only
        // nameText is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isClear
                        ViewModelIsClear = ViewModel.isClear;
                    }
                    // Runs even when the model is null: registering null drops the listener on
                    // slot 0, so an old model's isClear no longer triggers rebinds.
                    updateRegistration(0, ViewModelIsClear);


                if (ViewModelIsClear != null) {
                    // read ViewModel.isClear.get()
                    ViewModelIsClearInt = ViewModelIsClear.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isOrClear
                        ViewModelIsOrClear = ViewModel.isOrClear;
                    }
                    updateRegistration(1, ViewModelIsOrClear);


                if (ViewModelIsOrClear != null) {
                    // read ViewModel.isOrClear.get()
                    ViewModelIsOrClearInt = ViewModelIsOrClear.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.district
                        ViewModelDistrict = ViewModel.district;
                    }
                    updateRegistration(2, ViewModelDistrict);


                if (ViewModelDistrict != null) {
                    // read ViewModel.district.get()
                    ViewModelDistrictGet = ViewModelDistrict.get();
                }
            }
            // clickCommand and longClickCommand have no listener, so they are reread only when the
            // model is replaced or everything is invalidated; reassigning them on the same model
            // does not reach the view.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.clickCommand
                        ViewModelClickCommand = ViewModel.clickCommand;
                    }


                    if (ViewModel != null) {
                        // read ViewModel.longClickCommand
                        ViewModelLongClickCommand = ViewModel.longClickCommand;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.name
                        ViewModelName = ViewModel.name;
                    }
                    updateRegistration(3, ViewModelName);


                if (ViewModelName != null) {
                    // read ViewModel.name.get()
                    ViewModelNameGet = ViewModelName.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The int is used directly as a View visibility constant, so the model must hold
            // VISIBLE, INVISIBLE or GONE. For example, isOrClear set to 8 hides clearLayout as
            // GONE, and a null model gives 0, which is visible.
            this.clearLayout.setVisibility(ViewModelIsOrClearInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The long-click command is attached before the click command. The false argument is
            // passed through to ViewAdapter as given.
            ViewAdapter.onLongClickCommand(this.rootLayout, ViewModelLongClickCommand);
            ViewAdapter.onClickCommand(this.rootLayout, ViewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelDistrictGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Same rule as for clearLayout, driven by isClear instead.
            this.statusView.setVisibility(ViewModelIsClearInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, ViewModelNameGet);
        }
    }

}
