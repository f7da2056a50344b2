/*
 * Binds the points log screen to IntegralListViewModel: the balance text, the back and rules
 * clicks, pull-to-refresh with load-more, and the list. Setters and observable changes OR bits
 * into mDirtyFlags and request a rebind. executeBindings swaps the flags for zero and updates each
 * group of views only when its mask overlaps those bits. Two observables are watched, integral in
 * local field 0 and items in local field 1, and each rebinds only its own views when it changes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.ui.integral.IntegralListViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_integral_list, the credit points log: slot 0 is the root, 1 the title bar, 2 the
 * points, 3 the link to the points rules, 4 the pull-to-refresh layout, 5 the list; 6-9 are the
 * header and its labels, with no expression. Dirty bits: 0x1 integral, 0x2 the list, 0x4 the
 * adapter, 0x8 the view model, 0x10 a full rebind.
 */
public class FragmentIntegralListBindingImpl extends FragmentIntegralListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.integral_header, 6);
        sViewsWithIds.put(R.id.integral_detail_label, 7);
        sViewsWithIds.put(R.id.integral_label, 8);
        sViewsWithIds.put(R.id.integral_unit, 9);
    }

    public final LinearLayout rootLayout;
    public final CustomTitleBar titleBar;
    public final RecyclerView recyclerView;

    public long mDirtyFlags = -1L;

    public FragmentIntegralListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentIntegralListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, for integral and items. The base receives the views it
        // exposes, including the header and its labels.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TwinklingRefreshLayout) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared only on the root and the views with expressions; the header and labels
        // carry ids only.
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.mailAccountIntegral.setTag(null);
        this.textView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask in executeBindings, so the next pass rebinds everything.
            mDirtyFlags = 0x10L;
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
        // Ids 2 and 3 are the adapter and view model; anything else returns false.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((IntegralListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(IntegralListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only local fields 0 and 1, and only whole-object changes. The id is the bit
        // position, so a change to items (1) sets 0x2.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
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
        IntegralListViewModel viewModel = mViewModel;
        // 0x19 means balance, model or full pass. A new balance sets 0x1 and updates only this
        // text, since every other mask lacks 0x1.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> integral = viewModel != null ? viewModel.integral : null;
            updateRegistration(0, integral);
            TextViewBindingAdapter.setText(this.mailAccountIntegral, integral != null ? integral.get() : null);
        }
        // 0x18 means model or full pass. The commands come only from the model, so list or balance
        // changes leave the clicks and the refresh handlers alone.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, viewModel != null ? viewModel.backCommand : null, false);
            ViewAdapter.onClickCommand(this.textView, viewModel != null ? viewModel.ruleCommand : null, false);
            BindingAdapters.onRefreshAndLoadMoreCommand(this.refreshLayout,
                    viewModel != null ? viewModel.refreshCommand : null,
                    viewModel != null ? viewModel.loadMoreCommand : null);
        }
        // The layout manager is set only on a full pass, so later passes keep the one already
        // installed.
        if ((dirtyFlags & 0x10L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // 0x1e means list, adapter, model or full pass. For example, setAdapter sets 0x4, and 0x4
        // & 0x1e = 0x4, so the adapter is rebuilt while the balance (mask 0x19) is not touched.
        if ((dirtyFlags & 0x1eL) != 0) {
            ObservableList<IntegralItemViewModel> items = viewModel != null ? viewModel.items : null;
            // Registration sits inside the mask, so a new model moves the list observer in the
            // same step that rebinds the adapter.
            updateRegistration(1, items);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel != null ? viewModel.itemBinding : null, items, mAdapter, null, null, null);
        }
    }
}
