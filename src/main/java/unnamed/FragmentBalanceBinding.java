/*
 * Binds the balance top-up screen to a BalanceViewModel and an externally supplied RecyclerView
 * adapter. Setters and the list observer set dirty bits under the lock and request a rebind.
 * executeBindings takes and clears the bits, wires click commands when the view model changes and
 * sets the linear layout manager once. It then re-registers the package list and attaches it to
 * the RecyclerView whenever any bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.jalvivio.user.ui.balance.BalanceViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_balance, the top-up screen: slot 0 is the root, 1 the title bar, 2 the list of
 * packages, 3 the agreement tick, 4 the agreement link, 5 the confirm button; 6 (animatedView,
 * the agreement row) has no expression. Dirty bits: 0x1 the package list, 0x2 the adapter,
 * 0x4 the view model, 0x8 a full rebind.
 */
public class FragmentBalanceBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the agreement row's id to slot 6, so that view is found by id rather than by tag.
        sViewsWithIds.put(R.id.animatedView, 6);
    }

    public final LinearLayout rootLayout;
    public final CustomTitleBar titleBar;
    public final RecyclerView recyclerView;
    public final TextView agreeText;
    public final TextView protocolText;
    public final TextView confirmButton;
    public final LinearLayout animatedView;

    public BindingRecyclerViewAdapter mAdapter;
    public BalanceViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public FragmentBalanceBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six tagged views plus the id-mapped row.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; only the items list is observed.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.agreeText = (TextView) bindings[3];
        this.agreeText.setTag(null);
        this.protocolText = (TextView) bindings[4];
        this.protocolText.setTag(null);
        this.confirmButton = (TextView) bindings[5];
        this.confirmButton.setTag(null);
        this.animatedView = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the adapter and 3 the view model; any other id is refused with false.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((BalanceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(BalanceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the list (local field 0) is observed, so any whole-object change to it sets 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceViewModel viewModel = mViewModel;
        // 0xc is viewModel 0x4 or full rebind 0x8; with a null model every command is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, viewModel != null ? viewModel.finishCommand : null, false);
            // replyCurrentView hands the agreeText view itself to agreeViewCommand, in addition to
            // its click command below.
            ViewAdapter.replyCurrentView(this.agreeText, viewModel != null ? viewModel.agreeViewCommand : null);
            ViewAdapter.onClickCommand(this.agreeText, viewModel != null ? viewModel.agreeCommand : null, false);
            ViewAdapter.onClickCommand(this.protocolText, viewModel != null ? viewModel.protocolCommand : null, false);
            ViewAdapter.onClickCommand(this.confirmButton, viewModel != null ? viewModel.rechargeCommand : null, false);
        }
        // The layout manager does not depend on any variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // 0xf covers the list, adapter, view model and full rebind, so any of them re-registers
        // the list and reattaches it.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableList<BalanceItemViewModel> items = viewModel != null ? viewModel.items : null;
            updateRegistration(0, items);
            // The item binding, the list and the chosen adapter go to the adapter helper; the last
            // three arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.itemBinding : null, items, mAdapter, null, null, null);
        }
    }
}
