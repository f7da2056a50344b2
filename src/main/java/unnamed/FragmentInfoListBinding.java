/*
 * Binds the message list screen to InfoListViewModel and nests the content_no_data layout as a
 * child binding. One dirty bit serves every trigger: the constructor, setAdapter and setViewModel
 * all set 0x1 and request a rebind. executeBindings then rewires all views at once. The child
 * binding is invalidated, checked for pending work, given the lifecycle owner and flushed together
 * with this one, so both refresh in the same pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.myInfo.InfoListViewModel;
import com.jalvivio.user.widget.CustomTitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.milevio.user.R;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_info_list: slot 1 the title bar (closes), 2 the included content_no_data, 3 the
 * refresh layout (pull down to refresh, up to load more), 4 the list of messages.
 */
public class FragmentInfoListBinding extends InfoListFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // Registers the include under root slot 0. Its binding goes into slot 2 and it inflates
        // R.layout.content_no_data.
        sIncludes.setIncludes(0, new String[]{"content_no_data"}, new int[]{2}, new int[]{R.layout.content_no_data});
    }

    public final CustomTitleBar titleBar;
    public final NoDataBinding noDataBinding;
    public final RecyclerView recyclerView;

    // 0x1 requests a rebind of every view
    public long mDirtyFlags = -1L;

    public FragmentInfoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentInfoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TwinklingRefreshLayout) bindings[3]);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.noDataBinding = (NoDataBinding) bindings[2];
        // Registers the included binding as nested under this one.
        setContainedBinding(this.noDataBinding);
        this.recyclerView = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.titleBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too; otherwise a full refresh would leave the no-data view
        // stale.
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding.
        return noDataBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((InfoListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(InfoListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so field changes never mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoListViewModel viewModel = mViewModel;
        // With no view model, the views keep their last bindings and only the include is flushed
        // below.
        if (dirtyFlags != 0 && viewModel != null) {
            ViewAdapter.onClickCommand(this.titleBar, viewModel.closeCommand, false);
            noDataBinding.setViewModel(viewModel.noDataViewModel);
            BindingAdapters.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModel.refreshCommand, viewModel.loadMoreCommand);
            // A layout manager is installed only when the RecyclerView has none, so a repeat pass
            // keeps the existing one.
            if (this.recyclerView.getLayoutManager() == null) {
                me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            }
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel.itemBinding, viewModel.items, mAdapter, null, null, null);
        }
        // Runs the child's pending bindings on every pass, including the noDataViewModel just
        // handed to it.
        ViewDataBinding.executeBindingsOn(noDataBinding);
    }
}
