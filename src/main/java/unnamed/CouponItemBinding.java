/*
 * Keeps one coupon row in step with a CouponItemViewModel: title and money texts with their
 * colours, a time text, a description read from an entity object, and an icon drawable. Six
 * observable fields and the model each own a bit in dirtyFlags, and a seventh bit requests a full
 * refresh. Change callbacks set bits under the object lock, and executeBindings takes and clears
 * them, rereads only the affected values and writes them into the views. Listeners are
 * re-registered on the current model's fields at each rebind, so a replaced model's fields stop
 * triggering updates.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.entity.CouponEntity;

public class CouponItemBinding extends CouponItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 titleColor, 0x2 money, 0x4 entity, 0x8 moneyColor, 0x10 couponTitle, 0x20
     * couponTime, 0x40 the model, 0x80 full refresh. -1 sets all of them until the constructor's
     * invalidateAll replaces it with 0x80.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView iconImage;


    public CouponItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped by index: 0 is the root, 1 and 3 go to the base class, 2 is money,
        // 4 is time and 5 is the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots, matching local ids 0 to 5 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.iconImage = (ImageView) bindings[5];
        this.iconImage.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting just 0x80 is enough because every mask in executeBindings contains it; with
            // no model yet, the texts become null, the colours 0 and the icon null.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3, the same id notified in setViewModel, is taken; other ids return false so the
        // caller knows this binding did not handle them.
        if (3 == variableId) {
            setViewModel((CouponItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every mask, so a new model rereads all seven values, including the
            // unobserved icon, and moves the listeners to its fields.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 titleColor, 1 money, 2 entity, 3 moneyColor,
        // 4 couponTitle, 5 couponTime; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleColor((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEntity((ObservableField<CouponEntity.ItemsBean>) object, fieldId);
            case 3:
                return onChangeViewModelMoneyColor((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelCouponTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelCouponTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitleColor(ObservableField<Integer> ViewModelTitleColor, int fieldId) {
        // Only a whole-value change (field id 0) marks the bit and asks for a rebind; the handlers
        // below mark 0x2 through 0x20 the same way for the other slots.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEntity(ObservableField<CouponEntity.ItemsBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMoneyColor(ObservableField<Integer> ViewModelMoneyColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponTitle(ObservableField<String> ViewModelCouponTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponTime(ObservableField<String> ViewModelCouponTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under one lock means a change made while views are being written
        // sets a new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponItemViewModel ViewModel = viewModel;
        int ViewModelTitleColorGet = 0;
        Drawable ViewModelIconGet = null;
        String ViewModelMoneyGet = null;
        int ViewModelMoneyColorGet = 0;
        String ViewModelCouponTimeGet = null;
        String ViewModelEntityDescription = null;
        String ViewModelCouponTitleGet = null;

        ObservableField<Integer> ViewModelTitleColor = null;
        ObservableField<String> ViewModelMoney = null;
        ObservableField<CouponEntity.ItemsBean> ViewModelEntity = null;
        CouponEntity.ItemsBean ViewModelEntityGet = null;
        ObservableField<Integer> ViewModelMoneyColor = null;
        ObservableField<String> ViewModelCouponTitle = null;
        ObservableField<String> ViewModelCouponTime = null;

        // For example, couponTime.set marks 0x20, which matches only the 0xe0 block, so timeText
        // alone is rewritten; a new model marks 0x40, which matches every block.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.titleColor
                        ViewModelTitleColor = ViewModel.titleColor;
                    }
                    updateRegistration(0, ViewModelTitleColor);


                // safeUnbox turns a null Integer into 0, so an unset colour becomes 0, which as an
                // ARGB colour is fully transparent.
                if (ViewModelTitleColor != null) {
                    // read ViewModel.titleColor.get()
                    ViewModelTitleColorGet = ViewDataBinding.safeUnbox(ViewModelTitleColor.get());
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.money
                        ViewModelMoney = ViewModel.money;
                    }
                    updateRegistration(1, ViewModelMoney);


                if (ViewModelMoney != null) {
                    // read ViewModel.money.get()
                    ViewModelMoneyGet = ViewModelMoney.get();
                }
            }
            // The entity is observed as a whole object: a description change inside the same
            // entity is not seen until the field is set again or the model is replaced. A null
            // field or null entity leaves the description null, which clears descriptionText.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.entity
                        ViewModelEntity = ViewModel.entity;
                    }
                    updateRegistration(2, ViewModelEntity);


                if (ViewModelEntity != null) {
                    // read ViewModel.entity.get()
                    ViewModelEntityGet = ViewModelEntity.get();
                }


                if (ViewModelEntityGet != null) {
                    // read ViewModel.entity.get().getDescription()
                    ViewModelEntityDescription = ViewModelEntityGet.getDescription();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.moneyColor
                        ViewModelMoneyColor = ViewModel.moneyColor;
                    }
                    updateRegistration(3, ViewModelMoneyColor);


                if (ViewModelMoneyColor != null) {
                    // read ViewModel.moneyColor.get()
                    ViewModelMoneyColorGet = ViewDataBinding.safeUnbox(ViewModelMoneyColor.get());
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.couponTitle
                        ViewModelCouponTitle = ViewModel.couponTitle;
                    }
                    updateRegistration(4, ViewModelCouponTitle);


                if (ViewModelCouponTitle != null) {
                    // read ViewModel.couponTitle.get()
                    ViewModelCouponTitleGet = ViewModelCouponTitle.get();
                }
            }
            // icon is a plain field with no listener, so it is reread only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.icon
                        ViewModelIconGet = ViewModel.icon;
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.couponTime
                        ViewModelCouponTime = ViewModel.couponTime;
                    }
                    updateRegistration(5, ViewModelCouponTime);


                if (ViewModelCouponTime != null) {
                    // read ViewModel.couponTime.get()
                    ViewModelCouponTimeGet = ViewModelCouponTime.get();
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.moneyText, ViewModelMoneyGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The money colour has its own bit, so a colour change leaves the money text as it is,
            // and a text change leaves the colour as it is.
            this.moneyText.setTextColor(ViewModelMoneyColorGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, ViewModelCouponTimeGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null drawable, as with no model, clears the icon.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, ViewModelIconGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, ViewModelEntityDescription);
        }
        // titleText takes both a colour (mask 0xc1) and a text (mask 0xd0); the two are applied
        // independently, so changing one keeps the other.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.titleText.setTextColor(ViewModelTitleColorGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelCouponTitleGet);
        }
    }

}
