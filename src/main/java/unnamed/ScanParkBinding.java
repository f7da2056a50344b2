/*
 * Binds a layout's five views to an adapter and a view model. Setters and the list callback OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those flags
 * under the lock and updates only the views whose bits are set. Bit 0x1 marks a change to the view
 * model's tipItems list, 0x2 the adapter, 0x4 the view model and 0x8 a full invalidation.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import androidx.databinding.ObservableList;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.jalvivio.user.ui.scanPark.ScanParkViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public class ScanParkBinding extends DataBindingBase2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // keyWord is the only view looked up by id. It lands at index 4 of the bindings array and
        // is handed to the superclass as the SearchView.
        sViewsWithIds.put(R.id.keyWord, 4);
    }

    public final LinearLayout llContainer;
    public final CustomTitleBar titleBar;
    public final TextView resultText;
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ScanParkBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 5 views into the array that the next constructor reads by index 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ScanParkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (SearchView) bindings[4]
        );
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.resultText = (TextView) bindings[2];
        this.resultText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        BindingRecyclerViewAdapter adapter;
        BindingCommand command = null;
        ScanParkViewModel viewModel;
        ItemBinding itemBinding = null;
        ObservableList tipItems = null;
        // The flags are copied and zeroed together, so a change that arrives during the update
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        adapter = this.adapter;
        viewModel = this.viewModel;

        // 0xf means any input changed. In that case the list and item binding are re-read from the
        // current view model.
        if ((dirtyFlags & 0xfL) != 0L) {


            // The command is read only for a view-model change or a full invalidation (0xc). The
            // click block below uses the same mask, so a null command is never applied by mistake.
            if ((dirtyFlags & 0xcL) != 0L) {
                if (viewModel != null) {
                    command = viewModel.command;
                }
            }
            if (viewModel != null) {
                tipItems = viewModel.tipItems;
                itemBinding = viewModel.itemBinding;
            }
            // Registers tipItems in slot 0 so that its changes reach onFieldChange.
            updateRegistration(0, tipItems);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewAdapter.onClickCommand(this.titleBar, command, false);
            ViewAdapter.onClickCommand(this.resultText, command, false);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Runs only on the 0x8 bit, so the linear layout manager is normally set once, after
            // construction.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xfL) != 0L) {

            // Runs for any change. For example, setAdapter alone sets 0x2, which skips the click
            // and layout-manager blocks but still reaches this one.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, tipItems, adapter, null, null, null);
        }
    }


    @Override
    public void setAdapter(BindingRecyclerViewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 2 is the same id that setVariable maps to the adapter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 2 or 3 returns false, which signals that this layout has no such
        // variable.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((ScanParkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ScanParkViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, and 0x8 alone passes all three masks in
            // executeBindings, so every block runs.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the tipItems list registered in executeBindings.
                return onChangeViewModelObservableList((ObservableList<AreaViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<AreaViewModel> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 sets 0x1, which reruns the adapter block. Any other fieldId leaves the
        // flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
