/*
 * Binds the map screen to a MapViewModel and drives two included bindings, carPanel and
 * bottomPanel. The dirty mask uses bits 0x1 and 0x2 for the included bindings and 0x4 to 0x10 for
 * three observable view-model fields. Bit 0x20 marks a new view model and 0x40 a full
 * invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner pass through to both
 * panels. executeBindings updates this layout's own views and hands the view model to both panels
 * when 0x20 or 0x40 is set. It then always runs the panels' own bindings.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.TextureMapView;
import com.milevio.user.R;
import com.jalvivio.user.ui.map.MapViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import vip.tangjie.controlslide.SlidingUpPanelLayout;

public class MapBinding extends MapBindingBase {

    /**
     * Sets up fourteen slots. The root, slot 0, includes content_main_bottom into slot 5, and the
     * view in slot 3 includes content_main_new_car_info into slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    
    public static final SparseIntArray sViewsWithIds;

    public final View infoCarLayout;
    
    /**
     * The -1 start value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[] {"content_main_bottom"}, new int[] {5},
                new int[] {R.layout.content_main_bottom});
        sIncludes.setIncludes(3, new String[] {"content_main_new_car_info"}, new int[] {4},
                new int[] {R.layout.content_main_new_car_info});
        // Slots 6 to 13 are found by these ids and passed to the base class by the array
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.map_top, 7);
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.textView_address, 9);
        sViewsWithIds.put(R.id.tv_host, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.tv_point_top, 12);
        sViewsWithIds.put(R.id.lottie_view, 13);
    }

    public MapBinding(DataBindingComponent bindingComponent, View root) {
        // Collects fourteen slots, 0 to 13, including the two included bindings in slots 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local ids 0 to 4 in onFieldChange.
        // Slot 2 is kept here as infoCarLayout, and the other slots go to the base class.
        super(bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (ImageView) bindings[11]
                , (BottomLayoutBinding) bindings[5]
                , (LottieAnimationView) bindings[13]
                , (TextureMapView) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ContentMainNewCarInfoBinding) bindings[4]
                , (RelativeLayout) bindings[3]
                , (SlidingUpPanelLayout) bindings[0]
                , (TextView) bindings[9]
                , (CustomTitleBar) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
        );
        // walletView, orderLayout and slide are base-class fields filled by the super call, and
        // their tags are cleared the same way as infoCarLayout's.
        this.walletView.setTag(null);
        this.infoCarLayout = (View) bindings[2];
        this.infoCarLayout.setTag(null);
        this.orderLayout.setTag(null);
        this.slide.setTag(null);
        setRootTag(root);
        // CHECKSTYLE:OFF
        invalidateAll();
        // CHECKSTYLE:ON
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 is in every mask of this binding's own work. The panels are invalidated
            // separately because this mask does not reach their views.
            dirtyFlags = 0x40L;
        }
        carPanel.invalidateAll();
        bottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either panel counts as pending here, even when this binding's own mask
        // is zero.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (carPanel.hasPendingBindings()) {
            return true;
        }
        if (bottomPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 re-reads all three fields, rebinds the wallet command and passes the new
            // model to both panels on the next pass.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each panel receives the same owner as this binding.
        carPanel.setLifecycleOwner(lifecycleOwner);
        bottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 stand for the two included bindings, and ids 2 to 4 for view-model fields;
        // each sets a single bit.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCarInfo((ContentMainNewCarInfoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottom((BottomLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsRedPoint((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsInfoCar((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelUserImg((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * On a fieldId of 0 this sets bit 0x1. No check in executeBindings tests that bit; it keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeNewCarInfo(ContentMainNewCarInfoBinding ContentMainNewCarInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 behaves like bit 0x1: it is only cleared by the next pass and does not select any
     * block there.
     */
    private boolean onChangeLayoutBottom(BottomLayoutBinding BottomLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * messageDotVisibility, bit 0x4, drives the visibility of infoCarLayout.
     */
    private boolean onChangeViewModelIsRedPoint(ObservableInt ViewModelIsRedPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * orderVisibility, bit 0x8, drives the visibility of orderLayout.
     */
    private boolean onChangeViewModelIsInfoCar(ObservableInt ViewModelIsInfoCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * myIcon, bit 0x10, supplies the drawable shown in walletView.
     */
    private boolean onChangeViewModelUserImg(ObservableField<Drawable> ViewModelUserImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock lets a change during the pass set a new
            // bit for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsRedPointGet = 0;
        int viewModelIsInfoCarGet = 0;
        BindingCommand viewModelSelLoCodeCmdShipWallDamad = null;
        ObservableInt viewModelIsRedPoint = null;
        MapViewModel viewModel = this.viewModel;
        ObservableField<Drawable> viewModelUserImg = null;
        Drawable viewModelUserImgGet = null;
        ObservableInt viewModelIsInfoCar = null;

        // 0x7c covers bits 0x4 to 0x40. A pass flagged only by the panel bits 0x1 or 0x2 skips all
        // reads here and reaches only the panel passes at the end.
        if ((dirtyFlags & 0x7c) != 0) {



                // 0x64 is 0x4 plus the two view-model bits. If the model or the field is null the
                // value stays 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x64) != 0) {

                        if (viewModel != null) {
                            // read viewModel.messageDotVisibility
                            viewModelIsRedPoint = viewModel.messageDotVisibility;
                        }
                        updateRegistration(2, viewModelIsRedPoint);


                        if (viewModelIsRedPoint != null) {
                            // read viewModel.messageDotVisibility.get()
                            viewModelIsRedPointGet = viewModelIsRedPoint.get();
                        }
                }
                // 0x68 is 0x8 plus 0x20 and 0x40. orderVisibility is re-registered under local id
                // 3, so its later changes arrive as onFieldChange case 3.
                if ((dirtyFlags & 0x68) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orderVisibility
                            viewModelIsInfoCar = viewModel.orderVisibility;
                        }
                        updateRegistration(3, viewModelIsInfoCar);


                        if (viewModelIsInfoCar != null) {
                            // read viewModel.orderVisibility.get()
                            viewModelIsInfoCarGet = viewModelIsInfoCar.get();
                        }
                }
                // The wallet command is not observable, so it is read only when the model is set
                // or everything is invalidated.
                if ((dirtyFlags & 0x60) != 0) {


                        if (viewModel != null) {
                            viewModelSelLoCodeCmdShipWallDamad = viewModel.walletCommand;
                        }
                }
                // 0x70 is 0x10 plus the two top bits. myIcon is re-registered under local id 4.
                if ((dirtyFlags & 0x70) != 0) {

                        if (viewModel != null) {
                            // read viewModel.myIcon
                            viewModelUserImg = viewModel.myIcon;
                        }
                        updateRegistration(4, viewModelUserImg);


                        if (viewModelUserImg != null) {
                            // read viewModel.myIcon.get()
                            viewModelUserImgGet = viewModelUserImg.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x70) != 0) {

            // With a null model or field, the drawable passed to walletView is null.
            ImageViewBindingAdapter.setImageDrawable(this.walletView, viewModelUserImgGet);
        }
        if ((dirtyFlags & 0x60) != 0) {

            ViewAdapter.onClickCommand(this.walletView, viewModelSelLoCodeCmdShipWallDamad, false);
            // Both panels receive the view model only under 0x60, so a field change alone does not
            // hand it to them again.
            this.bottomPanel.setViewModel(viewModel);
            this.carPanel.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64) != 0) {

            // The messageDotVisibility value, not orderVisibility, sets the visibility of
            // infoCarLayout.
            this.infoCarLayout.setVisibility(viewModelIsRedPointGet);
        }
        if ((dirtyFlags & 0x68) != 0) {

            this.orderLayout.setVisibility(viewModelIsInfoCarGet);
        }
        // The panels' own passes run on every call, whatever this binding's mask holds, and only
        // after this layout's views are updated.
        executeBindingsOn(this.carPanel);
        executeBindingsOn(this.bottomPanel);
    }

    /* flag mapping
        flag 0 (0x1L): carPanel
        flag 1 (0x2L): bottomPanel
        flag 2 (0x4L): viewModel.isRedPoint
        flag 3 (0x8L): viewModel.isInfoCar
        flag 4 (0x10L): viewModel.userImg
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
