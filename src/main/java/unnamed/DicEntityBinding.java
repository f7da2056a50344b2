/*
 * A data binding for a layout made of a root LinearLayout and one TextView. It shows the item text
 * of viewModel.entity and wires the view model's select and reset commands to those views. Pending
 * work is kept as bits in dirtyFlags: 0x1 is the booleans observable, 0x2 is the entity field, 0x4
 * is a new viewModel and 0x8 is a full invalidation. Setters and change listeners set these bits
 * under the object's lock. executeBindings then takes and clears them, and refreshes only the
 * views whose bits are set.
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

import com.jalvivio.user.entity.DicEntity;

public class DicEntityBinding extends BaseDicEntityBinding {

    /**
     * Null means the layout has no included layouts and no views found by id alone; all views come
     * from tags.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1;

    public DicEntityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-slot array from the tagged views: index 0 is the root LinearLayout
        // and index 1 is the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }

    public DicEntityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observable slots, localFieldId 0 (booleans) and 1
        // (viewModel.entity), that onFieldChange handles.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
        );
        // Tags used only to locate views are cleared once the views are mapped.
        this.textView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a full invalidation replaces any finer bits, since 0x8
            // already forces every update path.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is registered by updateRegistration in executeBindings; any other slot is ignored
        // and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeBooleans((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelEntity((ObservableField<com.jalvivio.user.entity.DicEntity.Item>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBooleans(ObservableBoolean Booleans, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the binding dirty; a change to some other
        // single property is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEntity(ObservableField<com.jalvivio.user.entity.DicEntity.Item> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets new bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelEntityItemText = null;
        com.jalvivio.user.entity.DicEntity.Item viewModelEntityGet = null;

        BackItem viewModel = this.viewModel;
        BindingCommand viewModelSelectCallback = null;
        BindingCommand<TextView> viewModelResetCallback = null;
        ObservableField<com.jalvivio.user.entity.DicEntity.Item> viewModelEntity = null;

        // 0xe covers entity change, new viewModel or full invalidation. For example, an entity
        // change alone gives 0x2: this block runs, but the 0xc blocks do not, so only the text is
        // refreshed.
        if ((dirtyFlags & 0xeL) != 0) {


            // The callbacks are fields of the view model and do not depend on the entity, so they
            // are read again only when the view model or the whole binding changed.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    //read viewModel.selectCallback
                    viewModelSelectCallback = viewModel.selectCallback;
                    //read viewModel.resetCallback
                    viewModelResetCallback = viewModel.resetCallback;
                }
            }
            if (viewModel != null) {
                //read viewModel.entity
                viewModelEntity = viewModel.entity;
            }
            // Moves the change listener in slot 1 to the current entity field, or drops it if the
            // view model or field is null.
            updateRegistration(1, viewModelEntity);


            if (viewModelEntity != null) {
                // read viewModel.entity.get()
                viewModelEntityGet = viewModelEntity.get();
            }


            // A null view model, field or item leaves the text null, which clears the TextView.
            if (viewModelEntityGet != null) {
                // read viewModel.entity.get().itemText
                viewModelEntityItemText = viewModelEntityGet.getItemText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model both commands are null, so the views are bound to nothing.
            ViewAdapter.replyCurrentView(this.textView, viewModelResetCallback);
            ViewAdapter.onClickCommand(this.rootLayout, viewModelSelectCallback, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.textView, viewModelEntityItemText);
        }
    }

    @Override
    public void setBooleans(ObservableBoolean Booleans) {
        // Sets no dirty bit and requests no rebind, so a new booleans object alone never updates
        // the views.
        this.booleans = Booleans;
    }

    @Override
    public void setViewModel(BackItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Id 3 is the same id that setVariable maps to the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 sets booleans and id 3 sets the view model; any other id is rejected by returning
        // false.
        if (4 == variableId) {
            setBooleans((ObservableBoolean) variable);
        } else if (3 == variableId) {
            setViewModel((BackItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
