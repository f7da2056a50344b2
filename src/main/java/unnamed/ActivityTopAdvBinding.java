/*
 * Binds the notice screen's picture to the TopAdvViewModel's advEntity observable. It reuses the
 * view fields and mViewModel of TopAdvFragmentBinding, which this class extends and fills through
 * its constructor. A new view model or a change to advEntity sets a dirty bit and schedules a
 * pass. That pass re-registers advEntity in slot 0 and loads the entity's image into imageView
 * with a placeholder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.ui.topAdv.TopAdvViewModel;
import com.milevio.user.R;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Binds activity_top_adv, one mandatory notice: its picture comes from the view model's
 * advEntity; the activity handles the tick box and the button.
 */
public class ActivityTopAdvBinding extends TopAdvFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 2);
        // The button and tick box have ids (slots 2 and 3). The image view (slot 1) and the root
        // (slot 0) come from tags, which makes four slots.
        sViewsWithIds.put(R.id.checkBox, 3);
    }

    // 0x1 advEntity, 0x2 the view model, 0x4 a full rebind
    public long mDirtyFlags = -1L;

    public ActivityTopAdvBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityTopAdvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, for advEntity. bindings[0] is passed as the ConstraintLayout root.
        super(bindingComponent, root, 1, (Button) bindings[2], (CheckBox) bindings[3],
                (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        this.imageView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(TopAdvViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((TopAdvViewModel) variable);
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
        // Only slot 0 with fieldId 0 counts. For example, advEntity.set(...) marks 0x1 and the
        // next pass reloads the picture.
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
        ObservableField<AdvEntity> advEntity = mViewModel == null ? null : mViewModel.advEntity;
        // 0x7 covers all three bits, so any change reloads the image.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, advEntity);
            // A missing view model, an empty observable and a null entity all lead to a null uri,
            // which is passed along with the placeholder resource.
            AdvEntity adv = advEntity == null ? null : advEntity.get();
            ViewAdapter.setImageUri(this.imageView, adv == null ? null : adv.getAdvImage1x(), R.mipmap.adv_placeholder);
        }
    }
}
