/*
 * Binds a row of three TextViews to an IntegralItemViewModel: the point text, the times text and a
 * description taken from the entity's point description. Changes are tracked as bits in
 * dirtyFlags: 1, 2 and 4 for the times, point and entity observable fields, 8 for a new view model
 * and 16 for a full invalidate. Setters and field listeners set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, refreshes only the texts whose
 * bits are set, and re-registers listeners on the fields it reads.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.entity.IntegralEntity;

public class IntegralItemBinding extends IntegralItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 16 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout linearLayout;

    public IntegralItemBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves the layout's four views: index 0 is the root LinearLayout, and 1 to 3 are the
        // point, description and times texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public IntegralItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        pointText.setTag(null);
        descText.setTag(null);
        timesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelTimes(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other id is ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPoint(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelEntity(ObservableField<IntegralEntity.ItemsBean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is times, 1 is
        // point, 2 is entity.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimes((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPoint((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEntity((ObservableField<IntegralEntity.ItemsBean>) object, fieldId);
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
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts; any other id leaves the binding
        // unchanged and returns false.
        if (3 != variableId) {
            variableSet = false;
        } else {
            setViewModel((IntegralItemViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(IntegralItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String times;
        String point;
        String pointDesc;
        // The bits are copied and cleared together under the lock, so a change that arrives while
        // the views update sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntegralItemViewModel viewModel = this.viewModel;
        // 31 covers all five bits; when none is set, nothing is read and no text is touched.
        if ((31 & flags) != 0) {
            // Each text has its own mask: its field bit plus 8 and 16. For example, flags of 2
            // (only point changed) matches only 26, so times and entity are neither read nor
            // re-registered.
            if ((flags & 25) != 0) {
                ObservableField<String> timesField = viewModel != null ? viewModel.times : null;
                // Moves the listener for local field 0 to the current times field, or drops it
                // when the view model is null.
                updateRegistration(0, timesField);
                times = timesField != null ? timesField.get() : null;
            } else {
                times = null;
            }
            if ((flags & 26) != 0) {
                ObservableField<String> pointField = viewModel != null ? viewModel.point : null;
                updateRegistration(1, pointField);
                point = pointField != null ? pointField.get() : null;
            } else {
                point = null;
            }
            if ((flags & 28) != 0) {
                ObservableField<IntegralEntity.ItemsBean> entityField = viewModel != null ? viewModel.entity : null;
                updateRegistration(2, entityField);
                IntegralEntity.ItemsBean itemsBean = entityField != null ? entityField.get() : null;
                // A null view model, entity field or entity leaves the description null.
                pointDesc = itemsBean != null ? itemsBean.getPointDesc() : null;
            } else {
                pointDesc = null;
            }
        } else {
            times = null;
            point = null;
            pointDesc = null;
        }
        // Texts are written only under the same masks used for reading, so an untouched field
        // keeps its text, and a null view model writes null into each selected text.
        if ((26 & flags) != 0) {
            TextViewBindingAdapter.setText(this.pointText, point);
        }
        if ((flags & 28) != 0) {
            TextViewBindingAdapter.setText(this.descText, pointDesc);
        }
        if ((flags & 25) != 0) {
            TextViewBindingAdapter.setText(this.timesText, times);
        }
    }
}
