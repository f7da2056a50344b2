/*
 * Data binding for the stroke list screen: it wires a StrokeListViewModel and an optional
 * RecyclerView adapter to a title bar, a refresh layout, a list and an included no-data layout.
 * Setters and list changes set bits in pendingFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views each bit covers. Bit 1
 * marks a change to the observed items list, 2 the adapter, 4 the view model and 8 a full
 * invalidation, which the constructor triggers so the first pass sets everything.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;
import com.jalvivio.user.ui.strokeList.viewmodel.StrokeListViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public class StrokeListBinding extends StrokeListFragmentBinding {
    /**
     * Six bound views, where index 4 includes the content_no_data layout as binding index 5.
     */
    public static final ViewDataBinding.IncludedLayouts includesSparseIds = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 8.
     */
    public long pendingFlags = -1L;
    public final LinearLayout rootContainer;
    public final CustomTitleBar titleBar;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyContainer;
    public final NoDataBinding noDataBinding;

    static {
        includesSparseIds.setIncludes(4, new String[]{"content_no_data"}, new int[]{5}, new int[]{R.layout.content_no_data});
        viewsWithIds = null;
    }

    public StrokeListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includesSparseIds, viewsWithIds));
    }

    public StrokeListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Declares one observed local field (the items list, local id 0); bindings[2] is the
        // refresh layout held by the superclass.
        super(bindingComponent, view, 1, (TwinklingRefreshLayout) bindings[2]);
        rootContainer = (LinearLayout) bindings[0];
        // Tags are cleared after mapBindings has used them to locate the views.
        rootContainer.setTag(null);
        titleBar = (CustomTitleBar) bindings[1];
        titleBar.setTag(null);
        recyclerView = (RecyclerView) bindings[3];
        recyclerView.setTag(null);
        emptyContainer = (LinearLayout) bindings[4];
        emptyContainer.setTag(null);
        noDataBinding = (NoDataBinding) bindings[5];
        setContainedBinding(noDataBinding);
        refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewModelObservableList(ObservableList<TripItemViewModel> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            long j = pendingFlags;
            // Sets only bit 1; returning true lets the binding base class schedule a rebind.
            pendingFlags = j | 1 & 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the items list registered in executeBindings, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelObservableList((ObservableList) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Also pending while the included no-data binding has changes it has not yet applied.
        if (noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone makes executeBindings apply every section, including the one-time layout
            // manager.
            pendingFlags = 8;
        }
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter itemAdapter) {
        this.adapter = itemAdapter;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the adapter and 3 is the view model; any other id is rejected with
        // false.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 != variableId) {
            return false;
        } else {
            setViewModel((StrokeListViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(StrokeListViewModel strokeListViewModel) {
        this.viewModel = strokeListViewModel;
        synchronized (this) {
            pendingFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        NoDataViewModel noDataViewModel;
        BindingCommand refreshCommand;
        BindingCommand backCommand;
        ObservableList observableList;
        BindingCommand loadMoreCommand;
        ItemBinding itemBinding;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so changes that arrive during this pass
            // schedule a new one.
            flags = pendingFlags;
            pendingFlags = 0;
        }
        BindingRecyclerViewAdapter itemAdapter = this.adapter;
        StrokeListViewModel strokeListViewModel = this.viewModel;
        if ((15 & flags) != 0) {
            // Commands and the no-data model are read only when the view-model or
            // full-invalidation bit is set and a view model exists; otherwise they stay null.
            if (!(((flags & 12) == 0 || strokeListViewModel == null) ? false : true)) {
                noDataViewModel = null;
                backCommand = null;
                loadMoreCommand = null;
                observableList = null;
                refreshCommand = null;
            } else {
                backCommand = strokeListViewModel.backCommand;
                refreshCommand = strokeListViewModel.refreshCommand;
                noDataViewModel = strokeListViewModel.noData;
                loadMoreCommand = strokeListViewModel.loadMoreCommand;
                observableList = null;
            }
            // Items and the item binding are read on any flag, so an adapter-only change (bit 2)
            // still passes the current list to the adapter.
            if (strokeListViewModel != null) {
                observableList = strokeListViewModel.items;
                itemBinding = strokeListViewModel.itemBinding;
            } else {
                itemBinding = null;
            }
            // Observing the current list, or nothing when it is null, routes its changes to
            // onFieldChange as local field 0.
            updateRegistration(0, observableList);
        } else {
            loadMoreCommand = null;
            itemBinding = null;
            noDataViewModel = null;
            backCommand = null;
            observableList = null;
            refreshCommand = null;
        }
        // With bit 4 or 8 set, the back command, no-data model and refresh handlers are applied,
        // with nulls passed when there is no view model.
        if ((flags & 12) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, backCommand, false);
            this.noDataBinding.setViewModel(noDataViewModel);
            BindingAdapters.onRefreshAndLoadMoreCommand(this.refreshLayout, refreshCommand, loadMoreCommand);
        }
        if ((flags & 8) != 0) {
            // The linear layout manager is set only on a full invalidation.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((flags & 15) != 0) {
            // Any change resets the adapter with the item binding, the list and the supplied
            // adapter.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, itemAdapter, null, null, null);
        }
        // The included binding runs its own pending updates last, after it has received its view
        // model above.
        ViewDataBinding.executeBindingsOn(this.noDataBinding);
    }
}
