/*
 * Data binding for a fault list item: it shows the attribute value name of viewModel.entity in
 * attrValueView and binds the viewModel's click and current-view commands to the views. Each
 * change sets a bit in dirtyFlags under the object lock. onFieldChange maps slot 0 to bit 1 and
 * slot 1, the entity field, to bit 2. setViewModel sets bit 4, and invalidateAll sets 8.
 * executeBindings takes and clears the bits, then updates only the views whose bits are set.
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

import com.jalvivio.user.entity.FaultListEntity;

public class FaultListItemBinding extends FaultListItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout contentLayout;
    /**
     * Pending change bits, written and read only while holding this object's lock.
     */
    public long dirtyFlags;

    private boolean onChangeBooleans(ObservableBoolean observableBoolean, int fieldId) {
        // Only field id 0 counts as a change here; any other id returns false and marks nothing
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEntity(ObservableField<FaultListEntity> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBooleans((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelEntity((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits, but 8 falls in both masks that
            // executeBindings checks (14 and 12), so every view is refreshed.
            this.dirtyFlags = (long) 8;
        }
        requestRebind();
    }

    @Override
    public void setBooleans(ObservableBoolean observableBoolean) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.booleans = observableBoolean;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 goes to setBooleans and id 3 to setViewModel; any other id is refused with
        // false.
        if (4 == variableId) {
            setBooleans((ObservableBoolean) variable);
        } else if (3 != variableId) {
            return false;
        } else {
            setViewModel((FaultItemViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(FaultItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Tells observers of this binding that variable 3 changed, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public FaultListItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's two views into the array that the next constructor
        // unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public FaultListItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks, slots 0 and 1 in
        // onFieldChange.
        super(bindingComponent, view, 2, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        // Tags that mapBindings used to find the views are cleared once the views are held in
        // fields.
        this.attrValueView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the initial -1 with 8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dirty bits: 1 = booleans, 2 = viewModel.entity, 4 = viewModel
        FaultItemViewModel viewModel = this.viewModel;
        String attrValueName = null;
        // Mask 14 covers bits 2, 4 and 8: a changed entity field, a new viewModel, or a full
        // invalidate.
        long entityDirty = dirty & 14;
        BindingCommand itemClick;
        BindingCommand<TextView> currentViewCommand;
        if (entityDirty != 0) {
            // Commands are read only for bit 4 or 8. If only the entity changed (dirty 2), they
            // stay null and are not applied, because the block below also checks mask 12.
            if ((dirty & 12) != 0 && viewModel != null) {
                itemClick = viewModel.itemClickCommand;
                currentViewCommand = viewModel.currentViewCommand;
            } else {
                itemClick = null;
                currentViewCommand = null;
            }
            ObservableField<FaultListEntity> entityField = viewModel != null ? viewModel.entity : null;
            // Moves slot 1 to the current viewModel's entity field, so changes inside it set bit 2
            // through onFieldChange.
            updateRegistration(1, entityField);
            FaultListEntity entity = entityField != null ? entityField.get() : null;
            if (entity != null) {
                attrValueName = entity.getAttrValueName();
            }
        } else {
            itemClick = null;
            currentViewCommand = null;
        }
        if ((dirty & 12) != 0) {
            // With a null viewModel, null commands are passed, replacing any handlers bound
            // earlier.
            ViewAdapter.replyCurrentView(this.attrValueView, currentViewCommand);
            ViewAdapter.onClickCommand(this.contentLayout, itemClick, false);
        }
        if (entityDirty != 0) {
            // A null entity gives null text.
            TextViewBindingAdapter.setText(this.attrValueView, attrValueName);
        }
    }
}
