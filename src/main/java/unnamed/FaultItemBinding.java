/*
 * Binds one list row, a LinearLayout holding a single TextView, to a FaultItemViewModel: the text
 * shows the current entity item's attribute value name, and the root and text view receive the
 * view model's click and current-view commands. Each source of change sets its own bit in
 * mDirtyFlags (0x1 booleans field, 0x2 entity field, 0x4 view model replaced, 0x8 full
 * invalidation). requestRebind leads to executeBindings, which snapshots and clears the bits and
 * refreshes only the views whose mask they hit. executeBindings registers the entity field under
 * local id 1, and later entity changes come back through onFieldChange.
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

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.entity.FaultEntity;

public class FaultItemBinding extends AbstractFaultItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout root;
    /**
     * Starts as -1 so every bit is set before the first pass; the constructor's invalidateAll then
     * replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FaultItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views from the layout: index 0 is the root LinearLayout and index
        // 1 the TextView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FaultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
        );
        this.text.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: bit 0x8 alone falls inside both masks 0xc and 0xe, so it
            // forces every view to rebind and any narrower pending bits add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBooleans(ObservableBoolean Booleans) {
        this.mBooleans = Booleans;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 4 and 3 are accepted; any other id leaves the binding untouched and returns
        // false.
        if (4 == variableId) {
            setBooleans((ObservableBoolean) variable);
        } else if (3 == variableId) {
            setViewModel((FaultItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FaultItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls in masks 0xc and 0xe, so a new view model refreshes both the commands
            // and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slot numbers used with updateRegistration; unknown ids report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeBooleans((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelEntity((ObservableField<FaultEntity.Item>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBooleans(ObservableBoolean Booleans, int fieldId) {
        // Only fieldId 0 counts; any other field id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEntity(ObservableField<FaultEntity.Item> ViewModelEntity, int fieldId) {
        // As with the booleans field, only fieldId 0 sets the entity bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEntityAttrValueName = null;
        FaultItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<FaultEntity.Item> viewModelEntity1 = null;
        com.jalvivio.user.entity.FaultEntity.Item viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet = null;
        BindingCommand replyCommand = null;
        BindingCommand<android.widget.TextView> viewModelReplyCommand = null;

        // Mask 0xe means the entity changed, the view model was replaced or everything was
        // invalidated.
        if ((dirtyFlags & 0xeL) != 0) {


            // Commands are reread only when the view model itself changed (0x4) or everything was
            // invalidated (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        replyCommand = viewModel.clickCommand;
                        // read viewModel.currentViewCommand
                        viewModelReplyCommand = viewModel.currentViewCommand;
                    }
            }

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity1 = viewModel.entity;
                }
                // Runs even when viewModelEntity1 is null, so slot 1 always follows the current
                // view model's entity field.
                updateRegistration(1, viewModelEntity1);


                if (viewModelEntity1 != null) {
                    // read viewModel.entity.get()
                    viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet = viewModelEntity1.get();
                }


                // A null view model, entity field or item leaves the name null, and the text is
                // then set to null.
                if (viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet != null) {
                    // read viewModel.entity.get().getAttrValueName()
                    viewModelEntityAttrValueName = viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet.getAttrValueName();
                }
        }
        // Example: flags 0x2 (entity only) give 0x2 & 0xc = 0, so this block is skipped and only
        // the text under mask 0xe is refreshed.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.replyCurrentView(this.text, viewModelReplyCommand);
            ViewAdapter.onClickCommand(this.root, replyCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.text, viewModelEntityAttrValueName);
        }
    }
}
