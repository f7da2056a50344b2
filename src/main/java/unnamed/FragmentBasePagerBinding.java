/*
 * Holds the views of the shared tab-pager layout: title bar, tab strip and pager, found by id. No
 * variables or observables are bound, so its rebind is empty and it never reports pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvivio.user.widget.CustomTitleBar;
import com.milevio.user.R;

/**
 * Binds fragment_base_pager, the tab pager layout: title bar, tab strip and pager. It binds no
 * variable; the pager fragment fills the views itself.
 */
public class FragmentBasePagerBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three ids map to slots 1 to 3, and the root occupies slot 0.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public final CustomTitleBar titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentBasePagerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentBasePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no flags to set, this only schedules a pass whose executeBindings does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is never anything to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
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
