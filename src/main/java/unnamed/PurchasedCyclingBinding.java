/*
 * Binds a PurchasedCyclingViewModel and a RecyclerView adapter to the purchased-cycling layout:
 * the title bar's click command, an included no-data layout, the item list and the visibility of
 * one text view. Setters and observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits under the object's lock and updates
 * only the views whose bits are set. The list and listVisibility observables are registered as
 * local fields 0 and 1, and their change callbacks come back through onFieldChange. The included
 * NoDataBinding gets its view model, lifecycle owner and invalidation from this binding, and it
 * runs its own bindings at the end of each pass.
 */
package unnamed;
import unnamed.CyclingItemViewModel;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;
import com.jalvivio.user.ui.purchasedCycling.PurchasedCyclingViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public class PurchasedCyclingBinding extends PurchasedCyclingBindingBase {
    /**
     * Eleven view slots; slot 4 (cardLayout) includes content_no_data, and that layout's binding
     * goes into slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 10 hold views found by id and are handed to the base class constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final NoDataBinding noDataBinding;
    public final CustomTitleBar titleBar;
    public final LinearLayout cardLayout;
    public final RecyclerView recyclerView;
    // Dirty bits: 1 observable list, 2 listVisibility, 4 adapter, 8 view model, 16 invalidate all
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, new String[] { "content_no_data" }, new int[] { 5 }, new int[] { R.layout.content_no_data });
        sViewsWithIds = new SparseIntArray();
        PurchasedCyclingBinding.sViewsWithIds.put(R.id.ll_card, 6);
        PurchasedCyclingBinding.sViewsWithIds.put(R.id.clayout, 7);
        PurchasedCyclingBinding.sViewsWithIds.put(R.id.image_no, 8);
        PurchasedCyclingBinding.sViewsWithIds.put(R.id.tv_no, 9);
        PurchasedCyclingBinding.sViewsWithIds.put(R.id.imageView2, 10);
    }

    public PurchasedCyclingBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills an 11-element array by slot index, and the next constructor casts its
        // entries by those same indices.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, PurchasedCyclingBinding.sIncludes, PurchasedCyclingBinding.sViewsWithIds));
    }

    public PurchasedCyclingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 2 is the count of observable local fields (0 for the list, 1 for listVisibility);
        // array[3] becomes the base class's textView.
        super(bindingComponent, view, 2, (ConstraintLayout)array[7], (ImageView)array[8], (ImageView)array[10], (LinearLayout)array[6], (TextView)array[9], (TextView)array[3]);
        // invalidateAll below replaces this with 16, so the first executeBindings does a full
        // pass.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)array[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar)array[1];
        this.titleBar.setTag(null);
        this.recyclerView = (RecyclerView)array[2];
        this.recyclerView.setTag(null);
        this.cardLayout = (LinearLayout)array[4];
        this.cardLayout.setTag(null);
        this.noDataBinding = (NoDataBinding)array[5];
        // Registers the included binding so that its pending changes count as this binding's own.
        setContainedBinding(this.noDataBinding);
        this.textView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeViewModelIsshiyonText(final ObservableInt observableInt, final int fieldId) {
        // Only whole-object changes (field id 0) are tracked; returning false for other ids means
        // no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeViewModelObservableList(final ObservableList<CyclingItemViewModel> list, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    // Applies the pending changes to the views
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and is handled in the next pass, not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BindingRecyclerViewAdapter adapter = super.adapter;
        final PurchasedCyclingViewModel viewModel = super.viewModel;
        // Covers bits 1, 4, 8 and 16: the adapter is rebuilt when the list, the adapter, the view
        // model or everything changes, never on a change to listVisibility alone.
        final long listFlags = mDirtyFlags & 0x1DL;
        int visibility;
        BindingCommand titleBarClick;
        NoDataViewModel noDataViewModel;
        ItemBinding itemBinding;
        ObservableList observableList;
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            // Mask 0x18 is the view model bit or the full-pass bit; with a null view model both
            // values stay null, so the click command and the no-data view model are cleared.
            if ((mDirtyFlags & 0x18L) != 0x0L && viewModel != null) {
                titleBarClick = viewModel.backCommand;
                noDataViewModel = viewModel.noDataViewModel;
            } else {
                titleBarClick = null;
                noDataViewModel = null;
            }
            if (listFlags != 0x0L) {
                if (viewModel != null) {
                    observableList = viewModel.items;
                    itemBinding = viewModel.itemBinding;
                } else {
                    itemBinding = null;
                    observableList = null;
                }
                // Moves the list listener to the current list; a new view model with a different
                // list, or a null one, unregisters the old list first.
                updateRegistration(0, observableList);
            } else {
                itemBinding = null;
                observableList = null;
            }
            // Mask 0x1A covers listVisibility, the view model and the full pass; a null view model
            // or field gives 0, which is View.VISIBLE.
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                final ObservableInt isshiyonText = (viewModel != null) ? viewModel.listVisibility : null;
                updateRegistration(1, isshiyonText);
                if (isshiyonText != null) {
                    visibility = isshiyonText.get();
                } else {
                    visibility = 0;
                }
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
            titleBarClick = null;
            noDataViewModel = null;
            itemBinding = null;
            observableList = null;
        }
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            ViewAdapter.onClickCommand(this.titleBar, titleBarClick, false);
            this.noDataBinding.setViewModel(noDataViewModel);
        }
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            // Only a full pass sets the layout manager, so it is set once after construction or
            // after invalidateAll, never on an ordinary list change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if (listFlags != 0x0L) {
            // The last three optional arguments are null, so the default choices of the library
            // are used.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, observableList, adapter, null, null, null);
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            this.textView.setVisibility(visibility);
        }
        // Runs after setViewModel above, so the included layout shows the new no-data view model
        // in this same frame.
        executeBindingsOn(this.noDataBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included one has dirty bits.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.noDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every mask in executeBindings
            // includes bit 16.
            this.mDirtyFlags = 16L;
        }
        this.noDataBinding.invalidateAll();
        requestRebind();
    }

    // Routes an observed field change to its dirty flag
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 is the item list and
        // 1 is listVisibility.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModelIsshiyonText((ObservableInt)object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelObservableList((ObservableList<CyclingItemViewModel>)object, fieldId);
            }
        }
    }

    @Override
    public void setAdapter(final BindingRecyclerViewAdapter adapter) {
        super.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Property id 2 is the same id that setVariable maps to the adapter.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so that the included layout's bindings follow this screen's
        // lifecycle.
        this.noDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Id 2 is the adapter and id 3 the view model; any other id returns false, telling the
        // caller this layout has no such variable.
        if (2 == variableId) {
            this.setAdapter((BindingRecyclerViewAdapter)value);
        }
        else {
            if (3 != variableId) {
                return false;
            }
            this.setViewModel((PurchasedCyclingViewModel)value);
        }
        return true;
    }

    @Override
    public void setViewModel(final PurchasedCyclingViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        // Property id 3 matches the view model id in setVariable.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
