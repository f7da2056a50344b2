/*
 * Binds one advert row of the map's bottom list to a ListItemViewModel, observing its entity field
 * in local slot 0 so a new advert value refreshes the title and picture. The model is set through
 * setVariable id 3 or setViewModel, which set bit 0x2 under the object lock and request a rebind;
 * invalidateAll sets bit 0x4. executeBindings reads and clears these bits and writes only the
 * parts they cover, with the root's click command rewired only when the model changes or
 * everything is rebound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivio.user.entity.AdvEntity;
import com.milevio.user.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds item_map_bottom_adv, one advert of the map's bottom list: its picture and title; a tap
 * runs the item's clickCommand.
 */
public class ItemMapBottomAdvBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final ImageView advImage;
    public final TextView titleText;
    public ListItemViewModel viewModel;

    // 0x1 entity, 0x2 the view model, 0x4 a full rebind
    public long mDirtyFlags = -1L;

    public ItemMapBottomAdvBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemMapBottomAdvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed entity field.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.advImage = (ImageView) bindings[1];
        this.advImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((ListItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) to slot 0 mark the row; bit 0x1 then redraws title
        // and image but leaves the click alone.
        if (localFieldId == 0 && fieldId == 0) {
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
        // Both are taken before the mask checks; with no model they are null, and the views get
        // null text, a null image URI and a null command.
        ObservableField<AdvEntity> entity = viewModel == null ? null : viewModel.entity;
        BindingCommand click = viewModel == null ? null : viewModel.clickCommand;
        // 0x7 covers entity, model and full rebind; registering slot 0 here moves the listener to
        // the current model's entity field.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, entity);
            AdvEntity adv = entity == null ? null : entity.get();
            TextViewBindingAdapter.setText(this.titleText, adv == null ? null : adv.getTitle());
            // When adv is null the image call still receives the placeholder resource along with
            // the null URI.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.advImage,
                    adv == null ? null : adv.getAdvImage1x(), R.mipmap.adv_placeholder);
        }
        // 0x6 is model or full rebind; an entity change (0x1) alone does not rewire the click.
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, click, false);
        }
    }
}
