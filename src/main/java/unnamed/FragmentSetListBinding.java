/*
 * Binds the settings list screen to a SetListViewModel and a list adapter, with one dirty bit for
 * everything: any setter call or change to the two watched visibilities rebinds every view.
 * executeBindings gives the model to the included toolbar and registers the header and footer
 * visibilities. It then sets the logout command, makes sure a linear layout manager is present and
 * hands items, itemBinding and the adapter to the RecyclerView. The toolbar has its own binding,
 * so invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.set.SetListViewModel;
import com.milevio.user.R;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_set_list: slot 1 is the included layout_toolbar (the view model's title), 2 the
 * header with the push row (3, 4), 5 the list of items, 6 the log-out button in the footer. The
 * header and footer follow the view model's visibilities.
 */
public class FragmentSetListBinding extends SetListBinding {
    /**
     * 7 slots: the root is 0, the toolbar include is 1, and views are 2-6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // The toolbar is included directly in the root (index 0), and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
    }

    public final IncludedTitleBinding include;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final Button logoutButton;

    // 0x1 requests a rebind of every view
    public long mDirtyFlags = -1L;

    public FragmentSetListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentSetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields for the two visibilities; views 3 and 4 go to the base class as the push
        // row.
        super(bindingComponent, root, 2, (LinearLayout) bindings[3], (TextView) bindings[4]);
        this.include = (IncludedTitleBinding) bindings[1];
        // Makes this binding the include's container.
        setContainedBinding(this.include);
        this.headerLayout = (LinearLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[5];
        this.logoutButton = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Starts at 2 because slot 1 holds a binding, not a View, and casting it to View would
        // fail.
        for (int i = 2; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for every view, so nothing can update on its own; each change redoes
            // the whole pass.
            mDirtyFlags = 0x1L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the toolbar has work.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the adapter and id 3 the view model; any other id returns false.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((SetListViewModel) variable);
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
    public void setViewModel(SetListViewModel viewModel) {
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
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 headerVisibility, 1 footerVisibility. The adapter watches the items.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetListViewModel viewModel = mViewModel;
        // With no model, nothing is bound or cleared and the views keep what they last showed, but
        // the toolbar still runs below.
        if (dirtyFlags != 0 && viewModel != null) {
            include.setToolbarViewModel(viewModel);
            // Registering before the reads means a later set on either field reaches
            // onFieldChange.
            updateRegistration(0, viewModel.headerVisibility);
            updateRegistration(1, viewModel.footerVisibility);
            this.headerLayout.setVisibility(viewModel.headerVisibility.get());
            this.logoutButton.setVisibility(viewModel.footerVisibility.get());
            ViewAdapter.onClickCommand(this.logoutButton, viewModel.logoutCommand, false);
            // Set only when missing, so a layout manager set elsewhere or by an earlier pass is
            // kept.
            if (this.recyclerView.getLayoutManager() == null) {
                me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            }
            // Runs on every pass that has the flag set, including one where only a visibility
            // changed; the three trailing nulls leave the adapter's optional settings unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel.itemBinding, viewModel.items, mAdapter, null, null, null);
        }
        // Outside the check, so toolbar changes are applied even when this binding had nothing to
        // do.
        ViewDataBinding.executeBindingsOn(include);
    }
}
