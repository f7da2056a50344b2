/*
 * Binds a list screen to a WalletDetailListViewModel and an optional BindingRecyclerViewAdapter.
 * The view model supplies the title bar's click command, the refresh layout's refresh and
 * load-more commands, and the RecyclerView's items and item binding. dirtyFlags records what
 * changed: 1 for the view model's items list, 2 for the adapter, 4 for a new view model and 8 for
 * a full invalidate. Setters and the list listener set bits and request a rebind. executeBindings
 * clears the bits under the lock and reapplies only the bindings whose masks match.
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

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.ui.walletDetail.WalletDetailListViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public class WalletDetailListBinding extends WalletDetailListBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags = -1L;
    public final LinearLayout linearLayout;
    public final CustomTitleBar titleBar;
    public final RecyclerView recyclerView;

    public WalletDetailListBinding(DataBindingComponent bindingComponent, View root) {
        // The four resolved views are the root LinearLayout at index 0, the title bar at 1, the
        // refresh layout at 2 and the RecyclerView at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public WalletDetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; field 0 is viewModel.items.
        super(bindingComponent, root, 1, (TwinklingRefreshLayout) bindings[2]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelObservableList(ObservableList<WalletItemViewModel> observableList, int fieldId) {
        // Only fieldId 0 marks the list dirty, which makes the next pass reapply the adapter.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((ObservableList<WalletItemViewModel>) object, fieldId);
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
            // 8 is the only bit that sets the layout manager, so that happens once from the
            // constructor and again only on a later invalidateAll.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the adapter and 3 is the view model; any other id returns false without
        // a change.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
            return true;
        } else if (3 != variableId) {
            return false;
        } else {
            setViewModel((WalletDetailListViewModel) variable);
            return true;
        }
    }

    @Override
    public void setViewModel(WalletDetailListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        ItemBinding<WalletItemViewModel> itemBinding;
        ObservableList<WalletItemViewModel> observableList;
        BindingCommand loadMoreCommand;
        BindingCommand finishCommand;
        BindingCommand refreshCommand;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The bits are taken and cleared together under the lock, so a change arriving during
            // the update is kept for the next pass.
            this.dirtyFlags = 0;
        }
        BindingRecyclerViewAdapter itemAdapter = this.adapter;
        WalletDetailListViewModel viewModel = this.viewModel;
        if ((15 & flags) != 0) {
            // Commands are read only when the view model changed or everything was invalidated
            // (mask 12). A change to the items or adapter alone leaves them null, and the check at
            // the command binding below then skips them.
            if ((12 & flags) == 0 || viewModel == null) {
                finishCommand = null;
                loadMoreCommand = null;
                refreshCommand = null;
            } else {
                finishCommand = viewModel.finishCommand;
                loadMoreCommand = viewModel.loadMoreCommand;
                refreshCommand = viewModel.refreshCommand;
            }
            if (viewModel != null) {
                observableList = viewModel.items;
                itemBinding = viewModel.itemBinding;
            } else {
                itemBinding = null;
                observableList = null;
            }
            // On every pass, moves the list listener to the current items list, or drops it when
            // there is no view model.
            updateRegistration(0, observableList);

        } else {
            itemBinding = null;
            observableList = null;
            finishCommand = null;
            loadMoreCommand = null;
            refreshCommand = null;
        }
        if ((12 & flags) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, finishCommand, false);

            BindingAdapters.onRefreshAndLoadMoreCommand(this.refreshLayout, refreshCommand, loadMoreCommand);
        }
        if ((flags & 8) != 0) {
            // The layout manager is set only on a full invalidate; for example, flags of 4 from
            // setViewModel skip this step but still rebind the commands and the adapter.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((flags & 15) != 0) {
            // Any bit reapplies the adapter with the current item binding, list and adapter; with
            // a null view model, both the item binding and the list are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, itemAdapter, null, null, null);
        }
    }
}
