/*
 * Binds a deposit screen to a DepositViewModel and to a LayoutBackBinding included at the root.
 * Setters and observable listeners only set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies and clears the bits, rereads the matching view-model fields,
 * re-registers listeners on them, and pushes text, visibility, click commands and two list
 * adapters to the views. The EditText refundDescInput also works in the other direction: its
 * watcher, installed on a full rebind, copies typed text into viewModel.refundDesc, and that
 * change flows back through the same flags. The included binding shares the view model, lifecycle
 * owner and rebind pass.
 */
package unnamed;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.jalvivio.user.ui.deposit.DepositViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Data binding for the deposit screen. It binds 12 observables, two lists and an included
 * back-wallet layout, and has a two-way refundDesc field. Flags 0x1 to 0x800 mirror the local field
 * ids, shifted by one bit each.
 */
public class DepositBinding extends DepositBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(22);
        // The included back layout sits inside the root view (slot 0), and its binding goes to
        // slot 14 of the 22-slot array that mapBindings fills.
        includes.setIncludes(0, 
            new String[] {"content_wallet_back"},
            new int[] {14},
            new int[] {R.layout.content_wallet_back});
        viewsWithIds = new SparseIntArray();
        // Slots 15 to 21 hold views found by id that have no bound expression; they are only
        // passed to the base class.
        viewsWithIds.put(R.id.linearLayout14, 15);
        viewsWithIds.put(R.id.text_des, 16);
        viewsWithIds.put(R.id.ll_card, 17);
        viewsWithIds.put(R.id.clayout, 18);
        viewsWithIds.put(R.id.image_no, 19);
        viewsWithIds.put(R.id.tv_no, 20);
        viewsWithIds.put(R.id.imageView2, 21);
    }
    public final ConstraintLayout mboundView0;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView4;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final RecyclerView mboundView8;
    public final ConstraintLayout mboundView9;
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included back binding runs with the same lifecycle owner.
        layoutBack.setLifecycleOwner(lifecycleOwner);
    }
    // writes the edited text back into viewModel.refundDesc
    public InverseBindingListener refundDescInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(refundDescInput);
            ObservableField<String> viewModelRemarks = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelRemarksJavaLangObjectNull = false;
            DepositViewModel viewModel = DepositBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the view model or its refundDesc field is null, the typed text is dropped:
            // nothing is stored and no flag is set.
            if (viewModelJavaLangObjectNull) {

                viewModelRemarks = viewModel.refundDesc;

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {

                    // Writing the field fires the listener registered under local id 3, so
                    // onChangeViewModelRemarks marks 0x8 and a rebind is requested.
                    viewModelRemarks.set(((String) callbackArg_0));
                }
            }
        }
    };

    public DepositBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, includes, viewsWithIds));
    }
    public DepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of local field ids, 0 to 11, that onFieldChange dispatches.
        super(bindingComponent, root, 12
            , (ConstraintLayout) bindings[18]
            , (CustomTitleBar) bindings[1]
            , (EditText) bindings[11]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (LayoutBackBinding) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            );
        // Each setTag(null) removes the marker that mapBindings used to locate that view.
        this.titleBar.setTag(null);
        this.refundDescInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.depositTipLayout.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass runs with only the rebind-all bit set, so every view gets its value and
        // the text watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x8000 alone. Nothing is lost, since 0x8000 lies
                // inside every mask executeBindings tests.
                mDirtyFlags = 0x8000L;
        }
        // layoutBack keeps its own flags, so it is invalidated separately.
        layoutBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if this binding or the included back binding has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 5, 2 and 3 route to the two adapters and the view model; any other id returns false
        // and changes nothing.
        if (5 == variableId) {
            setAdapterBack((BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (3 == variableId) {
            setViewModel((DepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterBack(BindingRecyclerViewAdapter AdapterBack) {
        this.adapterBack = AdapterBack;
        synchronized(this) {
            // 0x1000 is part of listDirtyFlags, so setting adapterBack rebuilds the list in
            // mboundView8, not the one in recyclerView.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAdapter(BindingRecyclerViewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x2000 is part of listBackDirtyFlags, so this adapter is reapplied to recyclerView
            // along with reasonItems.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DepositViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4000 appears in every per-field mask, so a new view model causes all its fields to
            // be reread and every view and the included layout to be rebound.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration, and each handler ORs 1 << id. For
     * example, id 9 (depositTipVisibility) sets 0x200.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 11 fall through and return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepositTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDepositValueBtn((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBackAuto((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelRemarks((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDepositDesc((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelObservableList((ObservableList<DepositItem>) object, fieldId);
            case 6 :
                return onChangeViewModelObservableListBack((ObservableList<BackItem>) object, fieldId);
            case 7 :
                return onChangeViewModelDepositValue((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelPayStr((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsDeposit((ObservableInt) object, fieldId);
            case 10 :
                // Local id 10 is the included layoutBack binding itself. Its bit 0x400 is excluded
                // from 0xfbff in executeBindings, so it never causes view-model fields to be
                // reread.
                return onChangeLayoutBack((LayoutBackBinding) object, fieldId);
            case 11 :
                return onChangeViewModelDeposit((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepositTitle(ObservableField<String> ViewModelDepositTitle, int fieldId) {
        // Each handler below reacts only to fieldId 0; for any other id it returns false without
        // touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepositValueBtn(ObservableField<String> ViewModelDepositValueBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBackAuto(ObservableInt ViewModelIsBackAuto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarks(ObservableField<String> ViewModelRemarks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepositDesc(ObservableField<String> ViewModelDepositDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<DepositItem> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableListBack(ObservableList<BackItem> ViewModelObservableListBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepositValue(ObservableField<String> ViewModelDepositValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayStr(ObservableField<String> ViewModelPayStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeposit(ObservableInt ViewModelIsDeposit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBack(LayoutBackBinding LayoutBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeposit(ObservableField<String> ViewModelDeposit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a change arriving during this pass sets new bits and
        // triggers its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapterBack = this.adapterBack;
        BindingRecyclerViewAdapter adapter = this.adapter;
        DepositViewModel viewModel = this.viewModel;
        // 0xd020 combines items (0x20), adapterBack (0x1000), viewModel (0x4000) and rebind-all
        // (0x8000); any of them rebuilds the mboundView8 list.
        long listDirtyFlags = dirtyFlags & 0xd020L;
        // 0xe040 combines reasonItems (0x40), adapter (0x2000), viewModel and rebind-all; any of
        // them rebuilds the recyclerView list.
        long listBackDirtyFlags = dirtyFlags & 0xe040L;
        // Every local starts as null or 0. Those defaults are what reach the views when the view
        // model or one of its fields is null.
        ObservableField<String> viewModelDepositTitle = null;
        String viewModelDepositTitleGet = null;
        BindingCommand viewModelFinishCommand = null;
        BindingCommand viewModelDepositCommand = null;
        BindingCommand viewModelCancelRefundCommand = null;
        BindingCommand viewModelHideRefundCommand = null;
        ObservableField<String> viewModelDepositValueBtn = null;
        String viewModelDepositValueBtnGet = null;
        ObservableInt viewModelIsBackAuto = null;
        int viewModelIsBackAutoGet = 0;
        ObservableField<String> viewModelRemarks = null;
        String viewModelRemarksGet = null;
        ObservableField<String> viewModelDepositDesc = null;
        String viewModelDepositDescGet = null;
        ItemBinding<DepositItem> viewModelItemBinding = null;
        ObservableList<DepositItem> viewModelObservableList = null;
        ItemBinding<BackItem> viewModelItemBindingBack = null;
        ObservableList<BackItem> viewModelObservableListBack = null;
        ObservableField<String> viewModelDepositValue = null;
        String viewModelDepositValueGet = null;
        ObservableField<String> viewModelPayStr = null;
        String viewModelPayStrGet = null;
        ObservableInt viewModelIsDeposit = null;
        int viewModelIsDepositGet = 0;
        ObservableField<String> viewModelDeposit = null;
        String viewModelDepositGet = null;

        // 0xfbff is every bit except 0x400. When only layoutBack changed, no view-model field is
        // read, and only executeBindingsOn at the end does work.
        if ((dirtyFlags & 0xfbffL) != 0) {
            // Each block pairs one field's bit with 0xc000 (viewModel or rebind-all). Example: a
            // buttonText change gives 0x1, so only this block and the setMidText step below run.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    viewModelDepositTitle = viewModel.buttonText;
                }
                // Registering under id 0 ties later changes of this field to
                // onChangeViewModelDepositTitle; a null field removes the listener for id 0.
                updateRegistration(0, viewModelDepositTitle);
                if (viewModelDepositTitle != null) {
                    viewModelDepositTitleGet = viewModelDepositTitle.get();
                }
            }
            // The four commands are plain fields with no listener, so they are reread only when
            // the view model is replaced or everything is rebound.
            if (((dirtyFlags & 0xc000L) != 0) && (viewModel != null)) {
                viewModelFinishCommand = viewModel.finishCommand;
                viewModelDepositCommand = viewModel.actionCommand;
                viewModelCancelRefundCommand = viewModel.refundCommand;
                viewModelHideRefundCommand = viewModel.hideRefundCommand;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (viewModel != null) {
                    viewModelDepositValueBtn = viewModel.actionType;
                }
                updateRegistration(1, viewModelDepositValueBtn);
                if (viewModelDepositValueBtn != null) {
                    viewModelDepositValueBtnGet = viewModelDepositValueBtn.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                if (viewModel != null) {
                    viewModelIsBackAuto = viewModel.refundVisibility;
                }
                updateRegistration(2, viewModelIsBackAuto);
                if (viewModelIsBackAuto != null) {
                    viewModelIsBackAutoGet = viewModelIsBackAuto.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (viewModel != null) {
                    viewModelRemarks = viewModel.refundDesc;
                }
                updateRegistration(3, viewModelRemarks);
                if (viewModelRemarks != null) {
                    viewModelRemarksGet = viewModelRemarks.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                if (viewModel != null) {
                    viewModelDepositDesc = viewModel.tipText;
                }
                updateRegistration(4, viewModelDepositDesc);
                if (viewModelDepositDesc != null) {
                    viewModelDepositDescGet = viewModelDepositDesc.get();
                }
            }
            // The two list blocks re-register listeners on the lists but never read their
            // contents; the lists themselves go to the adapters below.
            if (listDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelObservableList = viewModel.items;
                }
                updateRegistration(5, viewModelObservableList);
            }
            if (listBackDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelObservableListBack = viewModel.reasonItems;
                    viewModelItemBindingBack = viewModel.reasonBinding;
                }
                updateRegistration(6, viewModelObservableListBack);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (viewModel != null) {
                    viewModelDepositValue = viewModel.priceText;
                }
                updateRegistration(7, viewModelDepositValue);
                if (viewModelDepositValue != null) {
                    viewModelDepositValueGet = viewModelDepositValue.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewModel != null) {
                    viewModelPayStr = viewModel.rechargeText;
                }
                updateRegistration(8, viewModelPayStr);
                if (viewModelPayStr != null) {
                    viewModelPayStrGet = viewModelPayStr.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (viewModel != null) {
                    viewModelIsDeposit = viewModel.depositTipVisibility;
                }
                updateRegistration(9, viewModelIsDeposit);
                if (viewModelIsDeposit != null) {
                    viewModelIsDepositGet = viewModelIsDeposit.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                if (viewModel != null) {
                    viewModelDeposit = viewModel.titleText;
                }
                updateRegistration(11, viewModelDeposit);
                if (viewModelDeposit != null) {
                    viewModelDepositGet = viewModelDeposit.get();
                }
            }
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // The local named viewModelDepositTitle holds viewModel.buttonText, so the title bar's
            // middle text follows buttonText.
            this.titleBar.setMidText(viewModelDepositTitleGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, viewModelFinishCommand, false);
            // The included layout gets the same DepositViewModel and renders it in the
            // executeBindingsOn call at the end of this pass.
            this.layoutBack.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView12, viewModelHideRefundCommand, false);
            ViewAdapter.onClickCommand(this.mboundView13, viewModelCancelRefundCommand, false);
            // mboundView7 and depositTipLayout both run actionCommand when clicked.
            ViewAdapter.onClickCommand(this.mboundView7, viewModelDepositCommand, false);
            ViewAdapter.onClickCommand(this.depositTipLayout, viewModelDepositCommand, false);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // Two-way edits write refundDesc, which sets 0x8 and lands here again.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // there is no loop.
            TextViewBindingAdapter.setText(this.refundDescInput, viewModelRemarksGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Only a full rebind installs the watcher, and this watcher is the only path that
            // writes typed text back into refundDesc.
            TextViewBindingAdapter.setTextWatcher(this.refundDescInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, refundDescInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // tipText goes to mboundView4, rechargeText to mboundView6, and actionType to
            // mboundView7.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDepositDescGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPayStrGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelDepositValueBtnGet);
        }
        if (listDirtyFlags != 0) {
            // mboundView8 shows items using adapterBack, while recyclerView shows reasonItems
            // using adapter.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView8, viewModelItemBinding, viewModelObservableList, adapterBack, null, null, null);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // The ObservableInt value goes straight to setVisibility, so it must hold a View
            // visibility constant. A null view model or field leaves 0, which is View.VISIBLE.
            this.mboundView9.setVisibility(viewModelIsBackAutoGet);
        }
        if (listBackDirtyFlags != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBindingBack, viewModelObservableListBack, adapter, null, null, null);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // The same rule applies to depositTipVisibility: the default 0 leaves depositTipLayout
            // visible.
            this.depositTipLayout.setVisibility(viewModelIsDepositGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // priceText and titleText feed the TextViews of the same names.
            TextViewBindingAdapter.setText(this.priceText, viewModelDepositValueGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDepositGet);
        }
        // Runs the included binding's pending work in this same pass, after the step above may
        // have given it a new view model.
        ViewDataBinding.executeBindingsOn(this.layoutBack);
    }
    /* dirty flags:
        0x1 viewModel.buttonText, 0x2 viewModel.actionType, 0x4 viewModel.refundVisibility,
        0x8 viewModel.refundDesc, 0x10 viewModel.tipText, 0x20 viewModel.items,
        0x40 viewModel.reasonItems, 0x80 viewModel.priceText, 0x100 viewModel.rechargeText,
        0x200 viewModel.depositTipVisibility, 0x400 layoutBack, 0x800 viewModel.titleText,
        0x1000 adapterBack, 0x2000 adapter, 0x4000 viewModel, 0x8000 rebind all */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
