/*
 * Keeps an appeal-list screen in step with an AppealListViewModel. Setters and the list listener
 * only set bits in mDirtyFlags and ask for a rebind; executeBindings later reads the matching
 * view-model fields and pushes them to the title bar, the RecyclerView and the included no-data
 * binding. The constructor maps the inflated views into a six-slot array, clears their tags and
 * calls invalidateAll, so the first pass sets every view. Flags are read and written under the
 * object's lock, while view updates run outside it.
 */
package unnamed;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.jalvivio.user.ui.appealList.AppealListViewModel;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Data binding for the appeal list screen: a title bar, a list bound to viewModel.items
 * and an included no-data layout. Bit flags record which inputs changed, and executeBindings
 * clears them and pushes only what they cover.
 */
public class AppealListBinding extends AppealListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // The included no-data layout sits inside view slot 3, and its binding is stored in slot 4
        // of the six-slot array that mapBindings fills.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(3, 
            new String[] {"content_no_data"},
            new int[] {4},
            new int[] {R.layout.content_no_data});
        viewsWithIds = new SparseIntArray();
        // The view with id linearLayout21 goes to slot 5. It has no bound expression and is only
        // handed to the base class.
        viewsWithIds.put(R.id.linearLayout21, 5);
    }
    public final LinearLayout contentLayout;
    public final NoDataBinding mboundView4;
    public final LinearLayout mboundView3;

    public AppealListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }
    public AppealListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable is tracked, under local field id 0
        // (viewModel.items).
        super(bindingComponent, root, 1
            , (CustomTitleBar) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.titleBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NoDataBinding) bindings[4];
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView4);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced. Nothing is lost,
                // because 0x8 lies inside every mask executeBindings tests (0xf, 0xc and 0x8).
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is due if either this binding or the included no-data binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included no-data binding runs with the same lifecycle owner.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ids 2 and 3 belong to this layout; any other id leaves both fields
        // untouched and returns false.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((AppealListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // The adapter bit is marked even when the same adapter is set again, so the next pass
            // reapplies it to the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AppealListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<AppealItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<AppealItem> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false without touching the
        // flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views update
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapter = this.adapter;
        ItemBinding<AppealItem> itemBinding = null;
        NoDataViewModel mboundView4Vm = null;
        AppealListViewModel viewModel = this.viewModel;
        ObservableList<AppealItem> ViewModelObservableList = null;
        BindingCommand viewModelFinishCommand = null;

        // Example: a list change alone gives 0x1. That passes this 0xf test, so items and
        // itemBinding are reread and the adapter is reset. It fails the 0xc test below, so the
        // title bar and no-data view are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    ViewModelObservableList = viewModel.items;
                    itemBinding = viewModel.itemBinding;
                }
                // The listener is re-registered on whatever list the view model holds now. With a
                // null view model, the list stays null and the old listener is dropped.
                updateRegistration(0, ViewModelObservableList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelFinishCommand = viewModel.finishCommand;
                    mboundView4Vm = viewModel.noData;
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model leaves viewModelFinishCommand and mboundView4Vm null, and those
            // nulls are passed on as they are.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleBar, viewModelFinishCommand, false);
            this.mboundView4.setViewModel(mboundView4Vm);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind installs the linear layout manager, so list or adapter changes
            // never replace it.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, ViewModelObservableList, adapter, null, null, null);
        }
        // Runs the included binding's pending work now, right after the step above may have given
        // it a new view model.
        ViewDataBinding.executeBindingsOn(this.mboundView4);
    }
    // dirty flags: 0x1 viewModel.items, 0x2 adapter, 0x4 viewModel, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
