/*
 * Binds one wallet list row, a ConstraintLayout with an icon and four text views, to a
 * WalletItemViewModel. Money, the entity's type and payment names, and time fill the texts, while
 * the icon drawable and click command come straight from the view model. Each observed field owns
 * a dirty bit (0x1 money, 0x2 entity, 0x4 time), with 0x8 for a replaced view model and 0x10 for
 * full invalidation. executeBindings snapshots and clears these bits and refreshes each view only
 * when its mask matches. updateRegistration keeps slots 0 to 2 subscribed, so later field changes
 * come back through onFieldChange.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.entity.WalletListEntity;

public class WalletItemBinding extends AbstractWalletItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout root;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public WalletItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds 6 views: 0 root, 1 icon, 2 typeView, 3 timeView, 4 moneyView, 5
        // paymentView, matching the casts passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each local id handled in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.moneyView.setTag(null);
        this.paymentView.setTag(null);
        this.timeView.setTag(null);
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full invalidation refreshes all
            // six views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false without changing the binding.
        if (3 == variableId) {
            setViewModel((WalletItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WalletItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every per-view mask, so a new view model rereads all values and
            // re-registers each observable field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slot numbers passed to updateRegistration: 0 money, 1 entity, 2 time;
        // any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelEntity((ObservableField<WalletListEntity.ItemsBean>) object, fieldId);
            case 2:
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
        // Only fieldId 0 marks the money bit; any other id is ignored, and the entity and time
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEntity(ObservableField<WalletListEntity.ItemsBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during the update set bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelIcon = null;
        java.lang.String viewModelPdlTypeName = null;
        androidx.databinding.ObservableField<String> viewModelTime = null;
        BindingCommand viewModelClickCommand = null;
        java.lang.String viewModelPdlPaymentName = null;
        WalletItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTimeJavaLangObjectNullViewModelTimeViewModelTimeGet = null;
        java.lang.String viewModelMoneyJavaLangObjectNullViewModelMoneyViewModelMoneyGet = null;
        androidx.databinding.ObservableField<WalletListEntity.ItemsBean> viewModelEntity1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoney = null;
        com.jalvivio.user.entity.WalletListEntity.ItemsBean viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means money changed, the view model was replaced or everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.money
                        viewModelMoney = viewModel.money;
                    }
                    // Runs even when viewModelMoney is null, so slot 0 always tracks the current
                    // view model's money field.
                    updateRegistration(0, viewModelMoney);


                    if (viewModelMoney != null) {
                        // read viewModel.money.get()
                        viewModelMoneyJavaLangObjectNullViewModelMoneyViewModelMoneyGet = viewModelMoney.get();
                    }
            }
            // 0x1a covers entity changes; both names come from the same item, so a null view
            // model, field or item leaves both null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity1 = viewModel.entity;
                    }
                    updateRegistration(1, viewModelEntity1);


                    if (viewModelEntity1 != null) {
                        // read viewModel.entity.get()
                        viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet = viewModelEntity1.get();
                    }


                    if (viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet != null) {
                        // read viewModel.entity.get().getPdlTypeName()
                        viewModelPdlTypeName = viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet.getPdlTypeName();
                        // read viewModel.entity.get().getPdlPaymentName()
                        viewModelPdlPaymentName = viewModelEntityJavaLangObjectNullViewModelEntityViewModelEntityGet.getPdlPaymentName();
                    }
            }
            // Example: flags 0x4 (time only) give 0x4 & 0x19 = 0, 0x4 & 0x1a = 0 and 0x4 & 0x1c =
            // 0x4, so only the time is read here and only timeView is updated below.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(2, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeJavaLangObjectNullViewModelTimeViewModelTimeGet = viewModelTime.get();
                    }
            }
            // Icon and click command are plain fields, not observables, so they are reread only on
            // a new view model or a full invalidation (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            ViewAdapter.onClickCommand(this.root, viewModelClickCommand, false);
        }
        // Each setter uses the same mask as its read above, so a view is written only when the
        // value feeding it was read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.moneyView, viewModelMoneyJavaLangObjectNullViewModelMoneyViewModelMoneyGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.paymentView, viewModelPdlPaymentName);
            TextViewBindingAdapter.setText(this.typeView, viewModelPdlTypeName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.timeView, viewModelTimeJavaLangObjectNullViewModelTimeViewModelTimeGet);
        }
    }
}
