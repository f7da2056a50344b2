/*
 * Binds a fault-report view model to its layout: three text views, a left drawable, three
 * visibility ints, five click commands and a RecyclerView list. When an observed field changes,
 * onFieldChange sets that field's bit in mDirtyFlags. setViewModel and setAdapter set their own
 * bits, and invalidateAll resets the flags to the full-rebind bit. Each of these requests a
 * rebind. executeBindings then takes the flags, re-reads only the view-model members whose masks
 * meet them, re-registers those observables and pushes the values to views. Three
 * InverseBindingListeners carry edited text back into the view model, so the text fields bind both
 * ways.
 */
package unnamed;
import androidx.databinding.ObservableList;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.fault.FaultViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

/**
 * Data binding for the fault report screen. Dirty bits in mDirtyFlags: 0x1 bicycleSn, 0x2
 * imageDrawable, 0x4 previewVisibility, 0x8 faultContent, 0x10 loadingVisibility, 0x20
 * submitVisibility, 0x40 faultItems, 0x80 adapter, 0x100 viewModel, 0x200 full rebind. Each bit below 0x80 is 1 shifted left by the local field id used
 * in onFieldChange and updateRegistration.
 */
public class FaultBinding extends FragmentFaultBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array for views that carry no binding expression,
        // so mapBindings can still place them; this fills slots 13 to 38, while slots 0 to 12 come
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.milevio.user.R.id.iv_top_1, 13);
        sViewsWithIds.put(com.milevio.user.R.id.tv_1, 14);
        sViewsWithIds.put(com.milevio.user.R.id.iv_top_2, 15);
        sViewsWithIds.put(com.milevio.user.R.id.tv_2, 16);
        sViewsWithIds.put(com.milevio.user.R.id.iv_2, 17);
        sViewsWithIds.put(com.milevio.user.R.id.iv_top_3, 18);
        sViewsWithIds.put(com.milevio.user.R.id.tv_3, 19);
        sViewsWithIds.put(com.milevio.user.R.id.iv_top_4, 20);
        sViewsWithIds.put(com.milevio.user.R.id.tv_4, 21);
        sViewsWithIds.put(com.milevio.user.R.id.iv_top_5, 22);
        sViewsWithIds.put(com.milevio.user.R.id.tv_5, 23);
        sViewsWithIds.put(com.milevio.user.R.id.iv_top_6, 24);
        sViewsWithIds.put(com.milevio.user.R.id.tv_6, 25);
        sViewsWithIds.put(com.milevio.user.R.id.iv_top_7, 26);
        sViewsWithIds.put(com.milevio.user.R.id.tv_7, 27);
        sViewsWithIds.put(com.milevio.user.R.id.iv_car_bg, 28);
        sViewsWithIds.put(com.milevio.user.R.id.cb_unopen_lock, 29);
        sViewsWithIds.put(com.milevio.user.R.id.cb_brakes_failed, 30);
        sViewsWithIds.put(com.milevio.user.R.id.cb_bell_no_ring, 31);
        sViewsWithIds.put(com.milevio.user.R.id.cb_pedal_broken, 32);
        sViewsWithIds.put(com.milevio.user.R.id.cb_code_shedding, 33);
        sViewsWithIds.put(com.milevio.user.R.id.cb_bibcock_skewed, 34);
        sViewsWithIds.put(com.milevio.user.R.id.cb_chain_broken, 35);
        sViewsWithIds.put(com.milevio.user.R.id.cb_other, 36);
        sViewsWithIds.put(com.milevio.user.R.id.tv_number, 37);
        sViewsWithIds.put(com.milevio.user.R.id.iv_carame, 38);
    }

    public final LinearLayout rootLayout;
    /**
     * Pending-update bits, read and written only inside synchronized(this), so an observable
     * callback on another thread cannot lose a bit while executeBindings takes the flags.
     */
    public long mDirtyFlags;
    /**
     * Created once in the constructor; executeBindings attaches them only on a full rebind.
     */
    public InverseBindingListener carNumWatcher;
    public InverseBindingListener remarksWatcher;
    public InverseBindingListener titleWatcher;
    /**
     * Clicks on the title bar run the view model's finishCommand.
     */
    public final CustomTitleBar titleBar;
    public final ConstraintLayout contentLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout iconsLayout;
    /**
     * Shows the same bicycleSn text as the carNumber EditText, and titleWatcher writes its text
     * back into that field.
     */
    public final TextView carNumberView;
    /**
     * Slot 9 is also passed to the superclass as an ImageView; clicks on it run cancelCommand.
     */
    public final ImageView photoImage;
    /**
     * Shows imageDrawable as its left drawable, and clicks on it run showDialogCommand.
     */
    public final TextView mboundView11;

    /**
     * Collects 39 slots, one per tagged or id-mapped view, then hands them to the main
     * constructor.
     */
    public FaultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type. 7 is the number of local field ids, 0 through 6, that
     * onFieldChange dispatches and executeBindings registers.
     */
    public FaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (CheckBox) bindings[31]
                , (CheckBox) bindings[34]
                , (CheckBox) bindings[30]
                , (CheckBox) bindings[35]
                , (CheckBox) bindings[33]
                , (CheckBox) bindings[36]
                , (CheckBox) bindings[32]
                , (CheckBox) bindings[29]
                , (EditText) bindings[3]
                , (EditText) bindings[8]
                , (ImageView) bindings[17]
                , (ImageView) bindings[28]
                , (ImageView) bindings[38]
                , (ImageView) bindings[9]
                , (Button) bindings[4]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[18]
                , (ImageView) bindings[20]
                , (ImageView) bindings[22]
                , (ImageView) bindings[24]
                , (ImageView) bindings[26]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[27]
                , (TextView) bindings[37]
                , (TextView) bindings[12]);
        // Two-way write-back from the carNumber EditText into viewModel.bicycleSn. It does nothing
        // while no view model is set or its bicycleSn is null.
        this.carNumWatcher = new InverseBindingListener() {

            // Runs when the carNumber text changes after the watcher is attached. It reads
            // viewModel at that moment, so it follows whichever view model is current.
            @Override
            public void onChange() {
                String carNum1 = TextViewBindingAdapter.getTextString(carNumber);
                FaultViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> carNum = viewModel1.bicycleSn;
                    if (carNum != null) {
                        carNum.set(carNum1);
                    }
                }
            }
        };
        // Same write-back, from the etDescription EditText into viewModel.faultContent.
        this.remarksWatcher = new InverseBindingListener() {

            // Reads viewModel at change time, as carNumWatcher does, so it needs no update when
            // the view model is swapped.
            @Override
            public void onChange() {
                String remarks1 = TextViewBindingAdapter.getTextString(etDescription);
                FaultViewModel viewModel1 = viewModel;
                boolean viewModelNotNull = (viewModel1 != null);
                if (viewModelNotNull) {
                    ObservableField<String> remarks = viewModel1.faultContent;
                    boolean remarksNotNull = (remarks != null);
                    if (remarksNotNull) {
                        remarks.set(remarks1);
                    }
                }
            }
        };
        // Writes carNumberView's text into viewModel.bicycleSn as well, so both views feed the same
        // field.
        this.titleWatcher = new InverseBindingListener() {

            // Because both carNumber and carNumberView feed bicycleSn, the last edited view wins,
            // and the next pass writes that value into both views.
            @Override
            public void onChange() {
                String title = TextViewBindingAdapter.getTextString(getCarNumberView(FaultBinding.this));
                FaultViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    ObservableField<String> title1 = viewModel1.bicycleSn;
                    if (title1 != null) {
                        title1.set(title);
                    }
                }
            }
        };
        // Makes hasPendingBindings true from here on. invalidateAll below replaces this with
        // 0x200, which every mask in executeBindings includes.
        this.mDirtyFlags = -1;
        // Clears the layout's binding tags on views that are now held in fields.
        this.carNumber.setTag(null);
        this.etDescription.setTag(null);
        this.iconSend.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[10];
        this.contentLayout.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[2];
        this.optionsLayout.setTag(null);
        this.iconsLayout = (LinearLayout) bindings[5];
        this.iconsLayout.setTag(null);
        this.carNumberView = (TextView) bindings[6];
        this.carNumberView.setTag(null);
        this.photoImage = (ImageView) bindings[9];
        this.photoImage.setTag(null);
        this.recyclerList.setTag(null);
        this.btnSubmit.setTag(null);
        // Links the root view to this binding through the view's tag.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * Returns carNumberView of the given binding; titleWatcher reads the view through it.
     */
    public static TextView getCarNumberView(FaultBinding faultBinding) {
        return faultBinding.carNumberView;
    }

    /**
     * Any nonzero bit means executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the local field id given to updateRegistration. Each cast relies on
     * executeBindings registering exactly that observable type in that slot. An unknown id returns
     * false and requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCarNum((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelScanBtnImg((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeViewModelIsPhoto((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelRemarks((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelIsViewScan((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelIsViewNum((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelObservableList((ObservableList<FaultItemViewModel>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole value changed, as ObservableField.set reports. Any other property
     * id returns false, so no rebind is requested for it.
     */
    private boolean onChangeViewModelCarNum(ObservableField<String> viewModelCarNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelScanBtnImg(ObservableField<Drawable> viewModelScanBtnImg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPhoto(ObservableInt viewModelIsPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemarks(ObservableField<String> viewModelRemarks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsViewScan(ObservableInt viewModelIsViewScan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsViewNum(ObservableInt viewModelIsViewNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is tested only by the mask 0x3c0, so a list change re-runs the RecyclerView adapter
     * binding and nothing else.
     */
    private boolean onChangeViewModelObservableList(ObservableList<FaultItemViewModel> viewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces all flags with 0x200 instead of adding to them. Because every mask in
     * executeBindings includes 0x200, the next pass re-reads every field, re-registers every
     * observable and re-attaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Variable id 2 sets the adapter and 3 sets the view model. Any other id returns false, which
     * tells the caller the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((FaultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x80, so the next pass redoes just the RecyclerView block. The notification
     * uses the same id, 2, that setVariable maps to the adapter.
     */
    @Override
    public void setAdapter(BindingRecyclerViewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is in every mask below except the 0x200-only watcher block, so a new view model
     * causes all members to be re-read and re-registered.
     */
    @Override
    public void setViewModel(FaultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        // Takes the flags and clears them in one locked step. A change that lands while views are
        // being updated then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<FaultItemViewModel> faultitembinding = null;
        ObservableList<FaultItemViewModel> faultitems = null;
        BindingRecyclerViewAdapter adapter1 = adapter;
        BindingCommand submitCommand = null;
        ObservableInt isViewScan = null;
        BindingCommand cancelCommand = null;
        String carNum = null;
        int isViewScanValue = 0;
        BindingCommand showDialogCommand = null;
        ObservableField<String> remarks = null;
        String remarksValue = null;
        BindingCommand finishCommand = null;
        Drawable scanBtnImgValue = null;
        BindingCommand resetCommand = null;
        ObservableInt isPhoto = null;
        ObservableInt isViewNum = null;
        int isViewNumValue = 0;
        ObservableField<Drawable> scanBtnImg = null;
        int isPhotoValue = 0;
        ObservableField<String> carNumObservable = null;
        // Reads viewModel once, so the whole pass uses a single instance even if setViewModel runs
        // in between.
        FaultViewModel viewModel1 = viewModel;

        // 0x3ff covers all ten bits. Each inner mask is a field's own bit plus 0x300, so a
        // view-model change or a full rebind reaches every field. For example, dirtyFlags 0x4
        // matches only 0x304, so only previewVisibility is read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Commands are plain fields, not observables, so they are read only when the view
            // model changes or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel1 != null) {
                    submitCommand = viewModel1.submitCommand;
                    showDialogCommand = viewModel1.showDialogCommand;
                    resetCommand = viewModel1.resetCommand;
                    finishCommand = viewModel1.finishCommand;
                    cancelCommand = viewModel1.cancelCommand;
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel1 != null) {
                    carNumObservable = viewModel1.bicycleSn;
                }
                // With no view model this registers null. That drops the listener on the previous
                // bicycleSn, so an old view model can no longer mark this binding dirty.
                updateRegistration(0, carNumObservable);
                if (carNumObservable != null) {
                    carNum = carNumObservable.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel1 != null) {
                    scanBtnImg = viewModel1.imageDrawable;
                }
                updateRegistration(1, scanBtnImg);
                if (scanBtnImg != null) {
                    scanBtnImgValue = scanBtnImg.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel1 != null) {
                    isPhoto = viewModel1.previewVisibility;
                }
                updateRegistration(2, isPhoto);
                if (isPhoto != null) {
                    isPhotoValue = isPhoto.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel1 != null) {
                    remarks = viewModel1.faultContent;
                }
                updateRegistration(3, remarks);
                if (remarks != null) {
                    remarksValue = remarks.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel1 != null) {
                    isViewScan = viewModel1.loadingVisibility;
                }
                updateRegistration(4, isViewScan);
                if (isViewScan != null) {
                    isViewScanValue = isViewScan.get();
                }
            }
            // The mask 0x3c0 also includes the adapter bit 0x80, so a new adapter re-reads
            // itemBinding and faultItems for the same setAdapter call.
            if ((dirtyFlags & 0x3c0L) != 0) {
                if (viewModel1 != null) {
                    faultitembinding = viewModel1.itemBinding;
                    faultitems = viewModel1.faultItems;
                }
                // Only the list is observed. itemBinding is re-read only with the view model
                // or on a full rebind.
                updateRegistration(6, faultitems);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel1 != null) {
                    isViewNum = viewModel1.submitVisibility;
                }
                updateRegistration(5, isViewNum);
                if (isViewNum != null) {
                    isViewNumValue = isViewNum.get();
                }
            }
        }
        // The EditText and the TextView show the same bicycleSn value.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.carNumber, carNum);
            TextViewBindingAdapter.setText(this.carNumberView, carNum);
        }
        // The watchers read viewModel when the text changes, so attaching them once on a full
        // rebind is enough and a new view model needs no re-attach.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.carNumber, null, null, null, this.carNumWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, null, this.remarksWatcher);
            TextViewBindingAdapter.setTextWatcher(this.carNumberView, null, null, null, this.titleWatcher);
        }
        // Setting this text fires remarksWatcher, which writes the same value back into
        // faultContent. TextViewBindingAdapter.setText leaves the view alone when its text already
        // matches, and that stops the cycle.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.etDescription, remarksValue);
        }
        // The five click targets are rebound together, because all five commands are read in the
        // same 0x300 block.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdapter.onClickCommand(this.iconSend, resetCommand, false);
            ViewAdapter.onClickCommand(this.mboundView11, showDialogCommand, false);
            ViewAdapter.onClickCommand(this.titleBar, finishCommand, false);
            ViewAdapter.onClickCommand(this.photoImage, cancelCommand, false);
            ViewAdapter.onClickCommand(this.btnSubmit, submitCommand, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView11, scanBtnImgValue);
        }
        // The previewVisibility int goes straight to setVisibility, so it must hold View.VISIBLE,
        // INVISIBLE or GONE. With no view model, isPhotoValue stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x304L) != 0) {
            this.contentLayout.setVisibility(isPhotoValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.optionsLayout.setVisibility(isViewScanValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.iconsLayout.setVisibility(isViewNumValue);
        }
        // Passes the item binding, the list and the optional adapter together; the three trailing
        // nulls leave the other options unset.
        if ((dirtyFlags & 0x3c0L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerList, faultitembinding, faultitems, adapter1, null, null, null);
        }
    }
}
