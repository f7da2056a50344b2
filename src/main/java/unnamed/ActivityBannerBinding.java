/*
 * Connects the advert screen's layout to a BannerViewModel. Setting the view model or invalidating
 * marks a dirty bit, and requestRebind schedules executeBindings. That pass reads the bits under
 * the lock, clears them and re-attaches the close button's click command. Only the close button
 * receives a value; the banner view is exposed for the activity to fill.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.banner.BannerViewModel;
import com.milevio.user.R;
import com.youth.banner.Banner;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_banner, the full-screen advert: the banner the activity fills, and the close
 * button, which runs the view model's finishCommand.
 */
public class ActivityBannerBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The banner has an id but no expression, so it lands in slot 2 of the array mapBindings
        // fills. The close button (slot 1) and the root (slot 0) come from binding tags.
        sViewsWithIds.put(R.id.banner, 2);
    }

    public final Banner banner;
    public final TextView closeButton;
    public BannerViewModel viewModel;

    // 0x1 the view model, 0x2 a full rebind
    public long mDirtyFlags = -1L;

    public ActivityBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.banner = (Banner) bindings[2];
        this.closeButton = (TextView) bindings[1];
        this.closeButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll replaces the field's initial -1 with 0x2, so the first pass runs even
        // before a view model arrives. The click is then attached with a null command.
        invalidateAll();
    }

    public void setViewModel(BannerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 3, the same id setVariable accepts, then schedules the
        // pass that reads bit 0x1.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((BannerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand finish = viewModel == null ? null : viewModel.finishCommand;
        // Mask 0x3 covers both bits, so either a new view model or a full rebind re-attaches the
        // click. For example, setViewModel after the first pass leaves the flags at 0x1, and 0x1 &
        // 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.closeButton, finish, false);
        }
    }
}
