/*
 * A data binding for a reservation list layout. The layout has a ConstraintLayout root, a
 * TwinklingRefreshLayout, a RecyclerView and a LinearLayout that holds an included no-data layout
 * with its own binding. Pending work is kept as bits in dirtyFlags: 0x1 is the items list, 0x2 is
 * a new adapter, 0x4 is a new viewModel and 0x8 is a full invalidation. executeBindings sets the
 * layout manager only on a full invalidation and rebinds the RecyclerView on any bit. It passes
 * the refresh, load-more and no-data values only when the view model changed, and always runs the
 * nested binding last. invalidateAll and the lifecycle owner are passed on to the nested binding.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;
import com.jalvivio.user.ui.reservation.ReservationListViewModel;

public class ReservationListBinding extends FragmentReservationListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // The table is sized for all 5 bindings. View index 3, the container, includes
        // content_no_data, and that layout's binding goes into slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(3,
                new String[]{"content_no_data"},
                new int[]{4},
                new int[]{R.layout.content_no_data});
        VIEW_ID_MAP = null;
    }

    public final ConstraintLayout rootLayout;

    public final LinearLayout container;

    public final NoDataBinding noDataBinding;

    public final RecyclerView recyclerView;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    public long dirtyFlags = -1;

    public ReservationListBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 slots are: 0 root, 1 refresh layout, 2 RecyclerView, 3 container and 4 the
        // included no-data binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    public ReservationListBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // There is 1 observable slot, localFieldId 0, which watches viewModel.items; the refresh
        // layout goes to the base class, which holds it as refreshLayout.
        super(bindingComponent, root, 1
                , (TwinklingRefreshLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.noDataBinding = (NoDataBinding) bindings[4];
        // Registers the included binding as a child so that it is rebound as part of this one.
        setContainedBinding(this.noDataBinding);
        this.refreshLayout.setTag(null);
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
        // The screen also counts as pending while the nested no-data binding has unapplied
        // changes.
        if (noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Also invalidates the nested binding, so a full rebind covers the included layout too.
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((ObservableList<ReservationItemViewModel>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-object change to the list, sets bit 0x1; the next pass then rebinds
     * the adapter.
     */
    private boolean onChangeViewModelObservableList(ObservableList<ReservationItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock, so changes that arrive during
        // this pass set new bits and cause another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapter = this.adapter;
        ItemBinding<ReservationItemViewModel> viewmodelItemBinding = null;

        ReservationListViewModel viewModel = this.viewModel;

        BindingCommand viewModelRefreshCommand = null;
        BindingCommand viewModelLoadMoreCommand = null;
        NoDataViewModel viewModelNoData = null;
        ObservableList<ReservationItemViewModel> viewModelItems = null;

        // 0xf is any bit. The items and item binding are read again whenever anything changed,
        // because every bit leads to an adapter update below.
        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                //read viewModel.items
                viewModelItems = viewModel.items;
                //read viewModel.itemBinding
                viewmodelItemBinding = viewModel.itemBinding;
            }
            // Moves the list listener in slot 0 to the current items list, or removes it when
            // there is no view model.
            updateRegistration(0, viewModelItems);

            // 0xc means a new view model or a full invalidation; only then can the commands and
            // the no-data model differ.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    //read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    //read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    //read viewModel.noData
                    viewModelNoData = viewModel.noData;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, which happens at construction or through
            // invalidateAll, so the layout manager is not replaced on every list change.
            ViewAdapter.setLayoutManager(this.recyclerView,
                    LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With a list change alone the flags are 0x1: this call runs, but the layout manager
            // and command blocks are skipped.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewmodelItemBinding, viewModelItems, adapter, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model passes null here and to the refresh commands below.
            this.noDataBinding.setViewModel(viewModelNoData);
            BindingAdapters.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }

        // Runs on every pass whatever the flags; the nested binding's own flags decide what it
        // updates.
        ViewDataBinding.executeBindingsOn(noDataBinding);
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Id 2 is the same id that setVariable maps to the adapter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ReservationListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 sets the adapter and id 3 the view model; any other id returns false.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((ReservationListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so its bindings observe the same
        // lifecycle.
        noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

}
