/*
 * Wires the QR scanner screen to a CaptureViewModel and to an included toolbar binding that shares
 * it. Each state change here is mirrored onto the include: invalidateAll invalidates it,
 * hasPendingBindings asks it, and the lifecycle owner is forwarded. executeBindings hands the
 * include the view model and then runs the include's pending pass. Setting the view model marks
 * bit 0x1 and schedules a pass that re-attaches the two click commands.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvivio.user.zxing.CaptureViewModel;
import com.milevio.user.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_capture, the QR scanner: slot 1 the included layout_toolbar (its view model is
 * the screen's), 2 the typed-number button, 3 the torch button; the camera view and the torch
 * icon have ids.
 */
public class ActivityCaptureBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared on the root (index 0) and lands in slot 1 of the bindings array.
        // mapBindings puts the include's binding object there, which is why slot 1 is cast to
        // LayoutToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1},
                new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewfinderView, 4);
        sViewsWithIds.put(R.id.flashImage, 5);
    }

    public final LayoutToolbarBinding include;
    public final LinearLayout inputLayout;
    public final LinearLayout flashLayout;
    public final ViewfinderView viewfinderView;
    public final ImageView flashImage;
    public CaptureViewModel mViewModel;

    // 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityCaptureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.include = (LayoutToolbarBinding) bindings[1];
        this.inputLayout = (LinearLayout) bindings[2];
        this.flashLayout = (LinearLayout) bindings[3];
        this.viewfinderView = (ViewfinderView) bindings[4];
        this.flashImage = (ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        this.inputLayout.setTag(null);
        this.flashLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so without this call a full rebind here would
        // leave the toolbar's views unrefreshed.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, so callers waiting on hasPendingBindings also
        // wait for the include.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((CaptureViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(CaptureViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include sees the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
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
        CaptureViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model both commands are null, and they are passed to onClickCommand as
            // they are.
            BindingCommand input = viewModel != null ? viewModel.openInputCommand : null;
            BindingCommand flash = viewModel != null ? viewModel.toggleFlashCommand : null;
            // Hands the same view model, or null, to the toolbar, so the include is driven by the
            // scanner's model.
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.inputLayout, input, false);
            ViewAdapter.onClickCommand(this.flashLayout, flash, false);
        }
        // Runs outside the dirty check, so the include flushes whatever it has pending on every
        // pass, including its own changes.
        executeBindingsOn(this.include);
    }
}
