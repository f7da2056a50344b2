/*
 * Binds the fragment_coupon_list layout and exposes its TwinklingRefreshLayout. It also holds a
 * CouponListViewModel and a BindingRecyclerViewAdapter for the layout's expressions. Both setters
 * are abstract, while the getters just return the m-prefixed fields. Instances come from the
 * static inflate and bind methods, whose short overloads supply DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.ui.coupon.CouponListViewModel;

public abstract class CouponListFragmentBinding extends ViewDataBinding {

    public CouponListViewModel mViewModel;

    /**
     * Returned by getAdapter; this class never assigns it, so it holds only what a subclass or
     * caller stores.
     */
    public BindingRecyclerViewAdapter mAdapter;

    public CouponListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TwinklingRefreshLayout twinklingRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The refresh layout is the only view this binding exposes.
        this.refreshLayout = twinklingRefreshLayout;
    }

    public final TwinklingRefreshLayout refreshLayout;

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(CouponListViewModel viewModel);

    public CouponListViewModel getViewModel() {
        return mViewModel;
    }

    public static CouponListFragmentBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponListFragmentBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_coupon_list under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<CouponListFragmentBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
    }

    public static CouponListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponListFragmentBinding inflate(LayoutInflater inflater,
                                                    Object component) {
        // With no parent and no attachment, the returned root view is detached.
        return ViewDataBinding.<CouponListFragmentBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
    }

    public static CouponListFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponListFragmentBinding bind(View view, Object component) {
        // The cast assumes view is the root of a fragment_coupon_list layout.
        return (CouponListFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_coupon_list);
    }
}
