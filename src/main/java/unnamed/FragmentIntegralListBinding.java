/*
 * Abstract data-binding class for the fragment_integral_list layout. It keeps three text views and
 * a TwinklingRefreshLayout from its constructor and holds an adapter and an IntegralListViewModel
 * that a subclass assigns through setAdapter and setViewModel. The inflate and bind overloads with
 * no component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which inflate or bind using R.layout.fragment_integral_list.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.jalvivio.user.ui.integral.IntegralListViewModel;

/**
 * Binding for R.layout.fragment_integral_list. lineLayout, tv0 and LayoutManagers are accepted by the
 * constructor but not kept as fields.
 */
public abstract class FragmentIntegralListBinding extends ViewDataBinding {
  public final TextView mailAccountIntegral;

  public final TextView textView;

  public final TextView textView2;

  /**
   * Filled from the constructor's twinkling parameter.
   */
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Returned by getAdapter; stays null until a subclass's setAdapter stores one.
   */
  public BindingRecyclerViewAdapter mAdapter;

  /**
   * Returned by getViewModel; stays null until a subclass's setViewModel stores one.
   */
  public IntegralListViewModel mViewModel;

  public FragmentIntegralListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineLayout, TextView mailAccountIntegral, TextView textView, TextView textView2,
      TextView tv0, TextView LayoutManagers, TwinklingRefreshLayout twinkling) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.mailAccountIntegral = mailAccountIntegral;
    this.textView = textView;
    this.textView2 = textView2;
    this.refreshLayout = twinkling;
  }

  public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(IntegralListViewModel viewModel);

  public IntegralListViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentIntegralListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIntegralListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new view is added to root; inflateInternal's type argument types
    // the result as this class.
    return ViewDataBinding.<FragmentIntegralListBinding>inflateInternal(inflater, R.layout.fragment_integral_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentIntegralListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentIntegralListBinding>inflateInternal(inflater, R.layout.fragment_integral_list, null, false, component);
  }

  public static FragmentIntegralListBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralListBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentIntegralListBinding)bind(component, view, R.layout.fragment_integral_list);
  }
}
