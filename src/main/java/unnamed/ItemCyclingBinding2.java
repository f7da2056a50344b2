/*
 * Binds a CyclingItem view model to a list-item layout. Four text views show strings read from the
 * item's observable entity, and the root LinearLayout receives the model's refresh and close
 * commands. A 3-bit dirty mask records what changed: 0x1 when the observed entity field fires, 0x2
 * when a new view model is set, and 0x4 from invalidateAll. Setters and change callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the mask under the lock, then
 * updates only the views whose bits are set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.entity.CyclingEntity;

public class ItemCyclingBinding2 extends ItemCyclingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to their slots in the bindings array:
     * slot 5 becomes the RelativeLayout and slot 6 the extra TextView passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bg, 5);
        sViewsWithIds.put(R.id.textView36, 6);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    public ItemCyclingBinding2(DataBindingComponent componentRef, View view) {
        this(componentRef, view, ViewDataBinding.mapBindings(componentRef, view, 7, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelEntity(ObservableField<CyclingEntity.ItemsBean> entityField, int fieldId) {
        // Field id 0 is the data-binding id for a change of the whole object, which
        // ObservableField.set reports; other ids are ignored and return false, so no rebind is
        // requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((ObservableField<CyclingEntity.ItemsBean>) object, fieldId);
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because both update blocks in
                // executeBindings test masks (0x7 and 0x6) that include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((CyclingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CyclingItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ItemCyclingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive while the views update
            // set new bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEntityName = null;
        BindingCommand<LinearLayout> viewModelLlOnRefreshCommand = null;
        ObservableField<CyclingEntity.ItemsBean> viewModelEntity = null;
        BindingCommand viewModelCloseCommand = null;
        String viewModelEntityPrice = null;
        String viewModelEntityRemark = null;
        CyclingItem viewModel = mViewModel;
        String viewModelEntityStatus = null;
        CyclingEntity.ItemsBean viewModelEntityGet = null;
        String viewModelEntityOriginalAmount = null;

        // Any set bit means the entity is re-read; a null model, null field or null entity value
        // leaves all four strings null, so the text views are cleared.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.llOnRefreshCommand
                        viewModelLlOnRefreshCommand = viewModel.llOnRefreshCommand;
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.closeCommand;
                    }
            }
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Moves the change listener at slot 0 to the current entity field, so a later set
                // on it calls onFieldChange and marks bit 0x1; a null field just drops the old
                // listener.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().Name
                    viewModelEntityName = viewModelEntityGet.getName();
                    // read viewModel.entity.get().OriginalAmount
                    viewModelEntityOriginalAmount = viewModelEntityGet.getOriginalAmount();
                    // read viewModel.entity.get().Remark
                    viewModelEntityRemark = viewModelEntityGet.getRemark();
                    // read viewModel.entity.get().CashAmount
                    viewModelEntityPrice = viewModelEntityGet.getCashAmount();
                }
        }
        // Commands are re-applied only when the model was replaced or everything was invalidated,
        // not when just the entity value changed.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.replyCurrentView(this.rootLayout, viewModelLlOnRefreshCommand);
            ViewAdapter.onClickCommand(this.rootLayout, viewModelCloseCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelEntityOriginalAmount);
            TextViewBindingAdapter.setText(this.priceView, viewModelEntityPrice);
            TextViewBindingAdapter.setText(this.originalPriceView, viewModelEntityRemark);
            TextViewBindingAdapter.setText(this.statusView, viewModelEntityName);
        }
    }
}
