/*
 * A binding whose only bound view is the root. It maps a single view slot, registers no observable
 * fields and writes nothing to any view, so setting the MapViewModel only stores it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.map.MapViewModel;

/**
 * Binds content_main_car_info, a car card that no screen includes and no code fills: an empty
 * card that holds the view model and binds no value.
 */
public class ContentMainCarInfoBindingImpl extends ContentMainCarInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public ContentMainCarInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ContentMainCarInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout. Every other view of the base class is passed as null, so
        // those fields are always null here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], null, null, null, null, null, null, null, null, null);
        this.rootLayout.setTag(null);
        // Tagging the root lets the data-binding library find this binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the id this binding accepts for the viewModel variable; any other id is refused
        // with false.
        if (3 == variableId) {
            setViewModel((MapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always reports nothing pending, and executeBindings does nothing, so the rebind that
        // invalidateAll requests changes no view.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
