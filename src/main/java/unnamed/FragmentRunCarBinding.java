/*
 * Binds the ride screen's root and forwards nearly everything to its two included panels:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and the view model all reach both. The map,
 * tip text and park button are found by id and aren't bound here. executeBindings gives the model
 * to both panels when it changed or on a full rebind, then runs their pending bindings at once, so
 * the panels update in the same pass as the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.TextureMapView;
import com.jalvivio.user.ui.runCar.RunCarViewModel;
import com.milevio.user.R;

/**
 * Binds fragment_run_car, the ride screen: the map, the area tip and the park search, which the
 * fragment uses itself, and the two included ride panels, which get the view model.
 */
public class FragmentRunCarBinding extends ViewDataBinding {
    /**
     * 7 mapped slots: the root is 0, the view holding the includes is 1, the two included bindings
     * are 2 and 3, and the id views are 4-6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both layouts are included in view 1, and their bindings land in slots 2 and 3.
        sIncludes.setIncludes(1, new String[] {"content_main_new_run_car", "content_zc_new_run_car"},
                new int[] {2, 3}, new int[] {R.layout.content_main_new_run_car, R.layout.content_zc_new_run_car});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.tvAreaTip, 5);
        sViewsWithIds.put(R.id.btnScanPark, 6);
    }

    public final RunCarBindingBase layoutBottom;
    public final RunCarBinding layoutZc;
    public final TextureMapView mapView;
    public final TextView tvAreaTip;
    public final TextView btnScanPark;

    public RunCarViewModel viewModel;
    // 0x2 requests a full rebind, 0x1 a new view model
    public long mDirtyFlags = -1L;

    public FragmentRunCarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentRunCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: this binding observes nothing itself, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.layoutBottom = (RunCarBindingBase) bindings[2];
        this.layoutZc = (RunCarBinding) bindings[3];
        this.mapView = (TextureMapView) bindings[4];
        this.tvAreaTip = (TextView) bindings[5];
        this.btnScanPark = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included bindings keep their own flags, so they are invalidated directly and not
        // through this class's bits.
        layoutBottom.invalidateAll();
        layoutZc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending when only a panel has work, so callers checking for pending bindings
        // also wait for the panels.
        return layoutBottom.hasPendingBindings() || layoutZc.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((RunCarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(RunCarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottom.setLifecycleOwner(lifecycleOwner);
        layoutZc.setLifecycleOwner(lifecycleOwner);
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
        // 0x3 tests either bit. A change inside a panel's own observables sets neither bit, so it
        // doesn't hand the model over again.
        if ((dirtyFlags & 0x3L) != 0) {
            layoutBottom.setViewModel(viewModel);
            layoutZc.setViewModel(viewModel);
        }
        // Runs the panels' bindings now, even when only they changed, so one pass brings the root
        // and both panels up to date.
        executeBindingsOn(layoutBottom);
        executeBindingsOn(layoutZc);
    }
}
