/*
 * Exposes the navigation view from its layout without binding any data. There are no dirty flags,
 * so invalidateAll only requests a pass and executeBindings does nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.navi.AMapNaviView;
import com.milevio.user.R;

/**
 * Binds activity_basic_navi, the walking navigation's screen: the navigation view, which
 * WalkRouteCalculateActivity drives itself. It binds no variable.
 */
public class ActivityBasicNaviBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navi_view, 1);
    }

    public final AMapNaviView naviView;

    public ActivityBasicNaviBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root and 1 is the id-mapped navigation view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityBasicNaviBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.naviView = (AMapNaviView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since no value is bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a caller that passes a view model through setVariable
        // gets false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
