/*
 * Connects a coupon list screen to its view model and a list adapter, and drives an included
 * no-data layout. Separate dirty bits let executeBindings redo only the work a change touched. The
 * refresh and load-more commands and the no-data view model follow the view model. The layout
 * manager is set only on a full rebind, and the list adapter is reset on any change.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the contained
 * no-data binding so it stays in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.ui.coupon.CouponListViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_coupon_list: slot 0 is the root, 1 the pull-to-refresh layout, 2 the list,
 * 3 the holder of the included no-data view (4). Dirty bits: 0x1 the list, 0x2 the adapter,
 * 0x4 the view model, 0x8 a full rebind.
 */
public class FragmentCouponListBinding extends CouponListFragmentBinding {
    /**
     * Slot 3 hosts an include of content_no_data whose binding goes into slot 4; 5 is the total
     * number of slots mapBindings allocates.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(3, new String[]{"content_no_data"}, new int[]{4},
                new int[]{R.layout.content_no_data});
    }

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final NoDataBinding noDataBinding;

    public long mDirtyFlags = -1L;

    public FragmentCouponListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentCouponListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the superclass as refreshLayout, which is why its tag is cleared through
        // that field; one observable slot is kept for the item list.
        super(bindingComponent, root, 1, (TwinklingRefreshLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        ((View) bindings[3]).setTag(null);
        // Slot 3, the include's host view, is tag-cleared but not kept in a field.
        this.noDataBinding = (NoDataBinding) bindings[4];
        // Makes this binding the parent of the included one.
        setContainedBinding(this.noDataBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also redraws the no-data view.
        noDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the included one has work.
        return noDataBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((CouponListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CouponListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the items list, is observed; any change to it sets 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; changes that arrive during the pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponListViewModel viewModel = mViewModel;
        // 0xc is view model or full rebind; a null view model passes null commands and a null
        // no-data view model instead of skipping.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.onRefreshAndLoadMoreCommand(this.refreshLayout,
                    viewModel != null ? viewModel.onRefreshCommand : null,
                    viewModel != null ? viewModel.onLoadMoreCommand : null);
            this.noDataBinding.setViewModel(viewModel != null ? viewModel.noDataViewModel : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full rebind, so a new view model or adapter keeps the existing layout
            // manager.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // 0xf covers every bit. Example: setAdapter alone leaves 0x2, which fails 0xc and 0x8 but
        // passes 0xf, so only this block runs.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableList<CouponItemViewModel> items = viewModel != null ? viewModel.items : null;
            // Local id 0 follows the current items; null drops the old list's registration.
            updateRegistration(0, items);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.itemBinding : null, items, mAdapter, null, null, null);
        }
        // Runs the included binding's pending work after its view model was set above.
        executeBindingsOn(this.noDataBinding);
    }
}
