/*
 * Binds an order detail screen to a view model that holds observable text, visibility and drawable
 * fields plus two click commands. Each observable is tracked in a numbered slot with one bit in
 * mDirtyFlags. A change notification sets that bit, and a scheduled rebind then pushes only the
 * matching values into the views. Replacing the view model or invalidating sets a high bit that
 * every mask includes, so the whole screen is refreshed and every slot is re-registered on the new
 * fields. Any caller that mutates the flag word does so inside synchronized(this); executeBindings
 * takes and clears it in one step before reading the view model.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.widget.CustomTitleBar;

/**
 * Three of the views, the map, tvStatusA and tvCancel, are held by the superclass and reach it
 * through the super call in the constructor; the rest are final fields here.
 */
public class ReservationDetailBinding extends ReservationDetailBaseBinding  {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with the index each takes in the
     * bindings array; the map view is found by its id and lands at index 27.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.milevio.user.R.id.map, 27);
    }
    // views
    public final LinearLayout layoutRoot;
    public final CustomTitleBar titleBar;
    public final TextView tvTipsA;
    /**
     * Its visibility is driven together with viewBottomDivider from the same integer, so the two
     * always show or hide as a pair.
     */
    public final LinearLayout layoutPriceA;
    public final View viewDividerA;
    public final TextView tvTimeA;
    public final LinearLayout layoutTimeA;
    public final View viewDividerB;
    public final TextView tvTitleB;
    public final LinearLayout layoutDividerB;
    public final View viewDividerC;
    public final TextView tvStatusB;
    public final LinearLayout layoutStatusC;
    public final TextView tvCancelCount;
    public final TextView tvRuleTitle;
    public final TextView tvTipsInfo;
    public final LinearLayout layoutBottom;
    public final TextView tvOrderStatus;
    public final TextView tvCarNum;
    /**
     * Receives a Drawable rather than text; a null value from the view model is passed through to
     * the image adapter unchanged.
     */
    public final ImageView imageUrgent;
    public final TextView tvCarNumLabel;
    public final TextView tvOrderTimeLabel;
    public final TextView tvOrderTimeStr2;
    public final TextView tvOrderAddress;
    public final View viewBottomDivider;

    // bits 0-21: observable fields, bit 22: viewModel, bit 23: invalidateAll
    public long mDirtyFlags = -1;

    /**
     * Walks the inflated view tree once and collects 28 views into an array indexed by binding
     * position, then hands that array to the second constructor.
     */
    public ReservationDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Expects a bindings array from mapBindings whose positions match the casts below; a view at a
     * different index would fail its cast here.
     */
    public ReservationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 tells the base class how many observable slots to reserve, one per localFieldId
        // handled in onFieldChange (0 through 21).
        super(bindingComponent, root, 22
                , (com.amap.api.maps.TextureMapView) bindings[27]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[25]
        );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried in the layout, so that tag is not left on the
        // live view; every bound view gets the same treatment below.
        this.layoutRoot.setTag(null);
        this.titleBar = (com.jalvivio.user.widget.CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.tvTipsA = (android.widget.TextView) bindings[10];
        this.tvTipsA.setTag(null);
        this.layoutPriceA = (android.widget.LinearLayout) bindings[11];
        this.layoutPriceA.setTag(null);
        this.viewDividerA = (android.view.View) bindings[12];
        this.viewDividerA.setTag(null);
        this.tvTimeA = (android.widget.TextView) bindings[13];
        this.tvTimeA.setTag(null);
        this.layoutTimeA = (android.widget.LinearLayout) bindings[14];
        this.layoutTimeA.setTag(null);
        this.viewDividerB = (android.view.View) bindings[15];
        this.viewDividerB.setTag(null);
        this.tvTitleB = (android.widget.TextView) bindings[16];
        this.tvTitleB.setTag(null);
        this.layoutDividerB = (android.widget.LinearLayout) bindings[17];
        this.layoutDividerB.setTag(null);
        this.viewDividerC = (android.view.View) bindings[18];
        this.viewDividerC.setTag(null);
        this.tvStatusB = (android.widget.TextView) bindings[19];
        this.tvStatusB.setTag(null);
        this.layoutStatusC = (android.widget.LinearLayout) bindings[20];
        this.layoutStatusC.setTag(null);
        this.tvCancelCount = (android.widget.TextView) bindings[21];
        this.tvCancelCount.setTag(null);
        this.tvRuleTitle = (android.widget.TextView) bindings[22];
        this.tvRuleTitle.setTag(null);
        this.tvTipsInfo = (android.widget.TextView) bindings[23];
        this.tvTipsInfo.setTag(null);
        this.layoutBottom = (android.widget.LinearLayout) bindings[24];
        this.layoutBottom.setTag(null);
        this.tvOrderStatus = (android.widget.TextView) bindings[26];
        this.tvOrderStatus.setTag(null);
        this.tvCarNum = (android.widget.TextView) bindings[3];
        this.tvCarNum.setTag(null);
        this.imageUrgent = (android.widget.ImageView) bindings[4];
        this.imageUrgent.setTag(null);
        this.tvCarNumLabel = (android.widget.TextView) bindings[5];
        this.tvCarNumLabel.setTag(null);
        this.tvOrderTimeLabel = (android.widget.TextView) bindings[6];
        this.tvOrderTimeLabel.setTag(null);
        this.tvOrderTimeStr2 = (android.widget.TextView) bindings[7];
        this.tvOrderTimeStr2.setTag(null);
        this.tvOrderAddress = (android.widget.TextView) bindings[8];
        this.tvOrderAddress.setTag(null);
        this.viewBottomDivider = (android.view.View) bindings[9];
        this.viewBottomDivider.setTag(null);
        // These two views come from the superclass but are bound here, so their layout tags are
        // cleared alongside the others.
        this.tvStatusA.setTag(null);
        this.tvCancel.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // any view model is set; with no view model they get null text and visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Called outside the lock; the pass it schedules takes the lock itself when it reads the
        // flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {

            // A value of the wrong type for id 3 fails with a ClassCastException at this cast
            // rather than being ignored.
            setViewModel((com.jalvivio.user.ui.reservationDetail.ReservationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jalvivio.user.ui.reservationDetail.ReservationDetailViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized(this) {
            // From a clean state the flags become 0x400000; since 0x400000 & 0xc00001 and every
            // other mask are nonzero, the next pass re-reads all 22 observables and both commands.
            mDirtyFlags |= 0x400000L;
        }
        // 3 is the id of the viewModel variable
        notifyPropertyChanged(3);
        // Schedules the rebind instead of running it here, so several setter calls before the
        // frame produce one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBottomView((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCarNum((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderTimeStr3((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderTimeStr5((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOrderStatus1((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTipsTitleStr((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsOrderTime5((ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsOrderTime3((ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelOrderTimeStr((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelOrderTimeStr2((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelOrderTitleStr((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBtnStr((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsOrderStatus1((ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelOrderTimeStr4((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelOrdinaryUrgent((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 15 :
                return onChangeViewModelIsOrderTime4((ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelIsOrderTime2((ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelTipsInfoStr((ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelOrderAddress((ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelCancelCountStr((ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelOrderTimeStr1((ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelOrderStatus((ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0..21 never matches, so no bit is set and no rebind is requested.
        return false;
    }
    /**
     * Reacts only to field id 0, the whole-object change an ObservableField reports from set; any
     * other id is ignored and returns false. The following handlers differ only in which bit they
     * set.
     */
    private boolean onChangeViewModelIsBottomView(ObservableField<java.lang.Integer> ViewModelIsBottomView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 0 maps to bit 0; a value of 8 stored in the field later becomes GONE
                    // for layoutBottom.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarNum(ObservableField<java.lang.String> ViewModelCarNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 maps to bit 1 (0x2); a change here alone gives dirtyFlags 0x2, which
                    // matches only the masks 0xffffff, 0xc00002, so only tvCarNumLabel is reread
                    // and reset.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTimeStr3(ObservableField<java.lang.String> ViewModelOrderTimeStr3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTimeStr5(ObservableField<java.lang.String> ViewModelOrderTimeStr5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatus1(ObservableField<java.lang.String> ViewModelOrderStatus1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsTitleStr(ObservableField<java.lang.String> ViewModelTipsTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderTime5(ObservableField<java.lang.Integer> ViewModelIsOrderTime5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderTime3(ObservableField<java.lang.Integer> ViewModelIsOrderTime3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTimeStr(ObservableField<java.lang.String> ViewModelOrderTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTimeStr2(ObservableField<java.lang.String> ViewModelOrderTimeStr2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 9 maps to bit 9 (0x200); its masks are 0xc00200 on read and write,
                    // feeding tvTimeA.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTitleStr(ObservableField<java.lang.String> ViewModelOrderTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnStr(ObservableField<java.lang.String> ViewModelBtnStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderStatus1(ObservableField<java.lang.Integer> ViewModelIsOrderStatus1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTimeStr4(ObservableField<java.lang.String> ViewModelOrderTimeStr4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrdinaryUrgent(ObservableField<android.graphics.drawable.Drawable> ViewModelOrdinaryUrgent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 14 maps to bit 14 (0x4000), the only slot holding a Drawable.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderTime4(ObservableField<java.lang.Integer> ViewModelIsOrderTime4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderTime2(ObservableField<java.lang.Integer> ViewModelIsOrderTime2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsInfoStr(ObservableField<java.lang.String> ViewModelTipsInfoStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderAddress(ObservableField<java.lang.String> ViewModelOrderAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelCountStr(ObservableField<java.lang.String> ViewModelCancelCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderTimeStr1(ObservableField<java.lang.String> ViewModelOrderTimeStr1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 20 maps to bit 20 (0x100000); OR-ed with the two model bits this gives
                    // the mask 0xd00000 used below.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatus(ObservableField<java.lang.String> ViewModelOrderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 21 maps to bit 21 (0x200000), the highest observable bit, giving the
                    // mask 0xe00000.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a change arriving during this pass sets a
            // fresh bit and triggers another pass instead of being wiped by a late reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.jalvivio.user.ui.reservationDetail.ReservationDetailViewModel viewModel = mViewModel;
        // Defaults used when the model or a field is null: 0 for visibility values, which is
        // View.VISIBLE, and null for text, commands and the drawable.
        int viewModelIsBottomViewSafeUnbox = 0;
        java.lang.String viewModelCarNumGet = null;
        java.lang.String viewModelOrderTimeStr3Get = null;
        java.lang.String viewModelOrderTimeStr5Get = null;
        java.lang.String viewModelOrderStatus1Get = null;
        java.lang.String viewModelTipsTitleStrGet = null;
        int viewModelIsOrderTime5SafeUnbox = 0;
        int viewModelIsOrderTime3SafeUnbox = 0;
        java.lang.String viewModelOrderTimeStrGet = null;
        BindingCommand viewModelBtnClickCommand = null;
        BindingCommand viewModelTitleBarClickCommand = null;
        java.lang.String viewModelOrderTimeStr2Get = null;
        java.lang.String viewModelOrderTitleStrGet = null;
        java.lang.String viewModelBtnStrGet = null;
        int viewModelIsOrderStatus1SafeUnbox = 0;
        java.lang.String viewModelOrderTimeStr4Get = null;
        Drawable viewModelOrdinaryUrgentGet = null;
        int viewModelIsOrderTime4SafeUnbox = 0;
        int viewModelIsOrderTime2SafeUnbox = 0;
        java.lang.String viewModelTipsInfoStrGet = null;
        java.lang.String viewModelOrderAddressGet = null;
        java.lang.String viewModelCancelCountStrGet = null;
        java.lang.String viewModelOrderTimeStr1Get = null;
        java.lang.String viewModelOrderStatusGet = null;

        // Skips all reads when no bit is set, leaving every local at its default; the write phase
        // then does nothing because every write mask is also unmatched.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Each read mask is one slot bit plus 0xc00000, so a slot is reread when its own field
            // changed or when the model was replaced or everything was invalidated.
            if ((dirtyFlags & 0xc00001L) != 0) {
                ObservableField<java.lang.Integer> viewModelIsBottomView = null;
                if (viewModel != null) {
                    // read viewModel.isBottomView
                    viewModelIsBottomView = viewModel.cancelVisible;
                }
                // Re-registers slot 0 on whatever field the current model holds, dropping the
                // listener on a previous model's field; a null field leaves the slot with nothing
                // to observe.
                updateRegistration(0, viewModelIsBottomView);
                // safeUnbox turns a null Integer into 0, so a missing value shows the view instead
                // of throwing.
                viewModelIsBottomViewSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsBottomView != null ? viewModelIsBottomView.get() : null);
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableField<java.lang.String> viewModelCarNum = null;
                if (viewModel != null) {
                    // read viewModel.carNum
                    viewModelCarNum = viewModel.bicycleNo;
                }
                updateRegistration(1, viewModelCarNum);
                // Guards only the field reference; a field that holds null passes that null on to
                // setText.
                if (viewModelCarNum != null) {
                    viewModelCarNumGet = viewModelCarNum.get();
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                ObservableField<java.lang.String> viewModelOrderTimeStr3 = null;
                if (viewModel != null) {
                    // read viewModel.orderTimeStr3
                    viewModelOrderTimeStr3 = viewModel.timeLine3;
                }
                updateRegistration(2, viewModelOrderTimeStr3);
                if (viewModelOrderTimeStr3 != null) {
                    viewModelOrderTimeStr3Get = viewModelOrderTimeStr3.get();
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                ObservableField<java.lang.String> viewModelOrderTimeStr5 = null;
                if (viewModel != null) {
                    // read viewModel.orderTimeStr5
                    viewModelOrderTimeStr5 = viewModel.timeLine5;
                }
                updateRegistration(3, viewModelOrderTimeStr5);
                if (viewModelOrderTimeStr5 != null) {
                    viewModelOrderTimeStr5Get = viewModelOrderTimeStr5.get();
                }
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                ObservableField<java.lang.String> viewModelOrderStatus1 = null;
                if (viewModel != null) {
                    // read viewModel.orderStatus1
                    viewModelOrderStatus1 = viewModel.feeText;
                }
                updateRegistration(4, viewModelOrderStatus1);
                if (viewModelOrderStatus1 != null) {
                    viewModelOrderStatus1Get = viewModelOrderStatus1.get();
                }
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableField<java.lang.String> viewModelTipsTitleStr = null;
                if (viewModel != null) {
                    // read viewModel.tipsTitleStr
                    viewModelTipsTitleStr = viewModel.ruleTitle;
                }
                updateRegistration(5, viewModelTipsTitleStr);
                if (viewModelTipsTitleStr != null) {
                    viewModelTipsTitleStrGet = viewModelTipsTitleStr.get();
                }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                ObservableField<java.lang.Integer> viewModelIsOrderTime5 = null;
                if (viewModel != null) {
                    // read viewModel.isOrderTime5
                    viewModelIsOrderTime5 = viewModel.timeLine5Visible;
                }
                updateRegistration(6, viewModelIsOrderTime5);
                viewModelIsOrderTime5SafeUnbox = ViewDataBinding.safeUnbox(viewModelIsOrderTime5 != null ? viewModelIsOrderTime5.get() : null);
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                ObservableField<java.lang.Integer> viewModelIsOrderTime3 = null;
                if (viewModel != null) {
                    // read viewModel.isOrderTime3
                    viewModelIsOrderTime3 = viewModel.timeLine3Visible;
                }
                updateRegistration(7, viewModelIsOrderTime3);
                viewModelIsOrderTime3SafeUnbox = ViewDataBinding.safeUnbox(viewModelIsOrderTime3 != null ? viewModelIsOrderTime3.get() : null);
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                ObservableField<java.lang.String> viewModelOrderTimeStr = null;
                if (viewModel != null) {
                    // read viewModel.orderTimeStr
                    viewModelOrderTimeStr = viewModel.timeText;
                }
                updateRegistration(8, viewModelOrderTimeStr);
                if (viewModelOrderTimeStr != null) {
                    viewModelOrderTimeStrGet = viewModelOrderTimeStr.get();
                }
            }
            // The commands are plain fields with no observable slot, so they are only reread when
            // the model is replaced or everything is invalidated (0xc00000).
            if ((dirtyFlags & 0xc00000L) != 0 && viewModel != null) {
                viewModelBtnClickCommand = viewModel.cancelCommand;
                viewModelTitleBarClickCommand = viewModel.finishCommand;
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                ObservableField<java.lang.String> viewModelOrderTimeStr2 = null;
                if (viewModel != null) {
                    // read viewModel.orderTimeStr2
                    viewModelOrderTimeStr2 = viewModel.timeLine2;
                }
                updateRegistration(9, viewModelOrderTimeStr2);
                if (viewModelOrderTimeStr2 != null) {
                    viewModelOrderTimeStr2Get = viewModelOrderTimeStr2.get();
                }
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                ObservableField<java.lang.String> viewModelOrderTitleStr = null;
                if (viewModel != null) {
                    // read viewModel.orderTitleStr
                    viewModelOrderTitleStr = viewModel.timeTitle;
                }
                updateRegistration(10, viewModelOrderTitleStr);
                if (viewModelOrderTitleStr != null) {
                    viewModelOrderTitleStrGet = viewModelOrderTitleStr.get();
                }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                ObservableField<java.lang.String> viewModelBtnStr = null;
                if (viewModel != null) {
                    // read viewModel.btnStr
                    viewModelBtnStr = viewModel.cancelText;
                }
                updateRegistration(11, viewModelBtnStr);
                if (viewModelBtnStr != null) {
                    viewModelBtnStrGet = viewModelBtnStr.get();
                }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                ObservableField<java.lang.Integer> viewModelIsOrderStatus1 = null;
                if (viewModel != null) {
                    // read viewModel.isOrderStatus1
                    viewModelIsOrderStatus1 = viewModel.feeVisible;
                }
                updateRegistration(12, viewModelIsOrderStatus1);
                viewModelIsOrderStatus1SafeUnbox = ViewDataBinding.safeUnbox(viewModelIsOrderStatus1 != null ? viewModelIsOrderStatus1.get() : null);
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                ObservableField<java.lang.String> viewModelOrderTimeStr4 = null;
                if (viewModel != null) {
                    // read viewModel.orderTimeStr4
                    viewModelOrderTimeStr4 = viewModel.timeLine4;
                }
                updateRegistration(13, viewModelOrderTimeStr4);
                if (viewModelOrderTimeStr4 != null) {
                    viewModelOrderTimeStr4Get = viewModelOrderTimeStr4.get();
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                ObservableField<Drawable> viewModelOrdinaryUrgent = null;
                if (viewModel != null) {
                    // read viewModel.ordinaryUrgent
                    viewModelOrdinaryUrgent = viewModel.reservationIcon;
                }
                updateRegistration(14, viewModelOrdinaryUrgent);
                if (viewModelOrdinaryUrgent != null) {
                    viewModelOrdinaryUrgentGet = viewModelOrdinaryUrgent.get();
                }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                ObservableField<java.lang.Integer> viewModelIsOrderTime4 = null;
                if (viewModel != null) {
                    // read viewModel.isOrderTime4
                    viewModelIsOrderTime4 = viewModel.timeLine4Visible;
                }
                updateRegistration(15, viewModelIsOrderTime4);
                viewModelIsOrderTime4SafeUnbox = ViewDataBinding.safeUnbox(viewModelIsOrderTime4 != null ? viewModelIsOrderTime4.get() : null);
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                ObservableField<java.lang.Integer> viewModelIsOrderTime2 = null;
                if (viewModel != null) {
                    // read viewModel.isOrderTime2
                    viewModelIsOrderTime2 = viewModel.timeLine2Visible;
                }
                updateRegistration(16, viewModelIsOrderTime2);
                viewModelIsOrderTime2SafeUnbox = ViewDataBinding.safeUnbox(viewModelIsOrderTime2 != null ? viewModelIsOrderTime2.get() : null);
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                ObservableField<java.lang.String> viewModelTipsInfoStr = null;
                if (viewModel != null) {
                    // read viewModel.tipsInfoStr
                    viewModelTipsInfoStr = viewModel.ruleContent;
                }
                updateRegistration(17, viewModelTipsInfoStr);
                if (viewModelTipsInfoStr != null) {
                    viewModelTipsInfoStrGet = viewModelTipsInfoStr.get();
                }
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                ObservableField<java.lang.String> viewModelOrderAddress = null;
                if (viewModel != null) {
                    // read viewModel.orderAddress
                    viewModelOrderAddress = viewModel.addressText;
                }
                updateRegistration(18, viewModelOrderAddress);
                if (viewModelOrderAddress != null) {
                    viewModelOrderAddressGet = viewModelOrderAddress.get();
                }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                ObservableField<java.lang.String> viewModelCancelCountStr = null;
                if (viewModel != null) {
                    // read viewModel.cancelCountStr
                    viewModelCancelCountStr = viewModel.freeChanceText;
                }
                updateRegistration(19, viewModelCancelCountStr);
                if (viewModelCancelCountStr != null) {
                    viewModelCancelCountStrGet = viewModelCancelCountStr.get();
                }
            }
            // 0xd00000 is bit 20 plus the two model bits; setting timeLine1 alone gives 0x100000,
            // which matches here and at the tvTipsA write.
            if ((dirtyFlags & 0xd00000L) != 0) {
                ObservableField<java.lang.String> viewModelOrderTimeStr1 = null;
                if (viewModel != null) {
                    // read viewModel.orderTimeStr1
                    viewModelOrderTimeStr1 = viewModel.timeLine1;
                }
                updateRegistration(20, viewModelOrderTimeStr1);
                if (viewModelOrderTimeStr1 != null) {
                    viewModelOrderTimeStr1Get = viewModelOrderTimeStr1.get();
                }
            }
            // 0xe00000 is bit 21 plus the two model bits, feeding tvStatusA.
            if ((dirtyFlags & 0xe00000L) != 0) {
                ObservableField<java.lang.String> viewModelOrderStatus = null;
                if (viewModel != null) {
                    // read viewModel.orderStatus
                    viewModelOrderStatus = viewModel.orderStatus;
                }
                updateRegistration(21, viewModelOrderStatus);
                if (viewModelOrderStatus != null) {
                    viewModelOrderStatusGet = viewModelOrderStatus.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00000L) != 0) {
            // Both handlers are set together under the model-only mask; with a null model the
            // commands passed here are null.
            ViewAdapter.onClickCommand(this.titleBar, viewModelTitleBarClickCommand, false);
            ViewAdapter.onClickCommand(this.tvCancel, viewModelBtnClickCommand, false);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTipsA, viewModelOrderTimeStr1Get);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            // The raw integer goes straight to setVisibility, so the model must hold View
            // constants such as 0 (VISIBLE), 4 (INVISIBLE) or 8 (GONE).
            this.layoutPriceA.setVisibility(viewModelIsOrderTime2SafeUnbox);
            this.viewBottomDivider.setVisibility(viewModelIsOrderTime2SafeUnbox);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            // Same pairing pattern as above: one integer from timeLine3Visible controls a divider
            // and its row.
            this.viewDividerA.setVisibility(viewModelIsOrderTime3SafeUnbox);
            this.layoutTimeA.setVisibility(viewModelIsOrderTime3SafeUnbox);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeA, viewModelOrderTimeStr2Get);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            this.viewDividerB.setVisibility(viewModelIsOrderTime4SafeUnbox);
            this.layoutDividerB.setVisibility(viewModelIsOrderTime4SafeUnbox);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleB, viewModelOrderTimeStr3Get);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.viewDividerC.setVisibility(viewModelIsOrderTime5SafeUnbox);
            this.layoutStatusC.setVisibility(viewModelIsOrderTime5SafeUnbox);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatusB, viewModelOrderTimeStr4Get);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            TextViewBindingAdapter.setText(this.tvCancelCount, viewModelOrderTimeStr5Get);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            TextViewBindingAdapter.setText(this.tvRuleTitle, viewModelTipsTitleStrGet);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTipsInfo, viewModelTipsInfoStrGet);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            // layoutBottom holds the cancel controls bound at the start of the write phase, and
            // its visibility comes from slot 0.
            this.layoutBottom.setVisibility(viewModelIsBottomViewSafeUnbox);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderStatus, viewModelCancelCountStrGet);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            // tvCarNum is driven by two slots: bit 12 controls its visibility and bit 4 its text,
            // so either can change without touching the other.
            this.tvCarNum.setVisibility(viewModelIsOrderStatus1SafeUnbox);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarNum, viewModelOrderStatus1Get);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            // Routed through the image adapter rather than a text setter, since slot 14 carries a
            // Drawable.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageUrgent, viewModelOrdinaryUrgentGet);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarNumLabel, viewModelCarNumGet);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderTimeLabel, viewModelOrderTitleStrGet);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            // Text comes from the model's timeText field via slot 8, not from any timeLine field.
            TextViewBindingAdapter.setText(this.tvOrderTimeStr2, viewModelOrderTimeStrGet);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderAddress, viewModelOrderAddressGet);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            // Writes to the superclass view tvStatusA, using the 0xe00000 mask read at slot 21.
            TextViewBindingAdapter.setText(this.tvStatusA, viewModelOrderStatusGet);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            // tvCancel gets its label from slot 11 here and its click command from the model-only
            // block, so the two update on different triggers.
            TextViewBindingAdapter.setText(this.tvCancel, viewModelBtnStrGet);
        }
    }
}
