/*
 * Exposes the views of the customer service fragment layout and two data-binding variables, an
 * adapter and a view model, as a binding class. Every static inflate and bind method ends in
 * ViewDataBinding with the fragment_customer_service layout. The overloads without a component
 * pass DataBindingUtil's default one. A concrete subclass supplies setAdapter and setViewModel,
 * while the getters here just return mAdapter and mViewModel.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.customerService.CustomerServiceViewModel;

public abstract class CustomerServiceFragmentBinding extends ViewDataBinding {
  public final TextView emailText;

  public final TextView highlightButton;

  public final LinearLayout onlineServiceButton;

  public final TextView phoneText;

  public final TextView textView3;

  public final TextView textView52;

  /**
   * Backing field for getAdapter; it is public and non-final and starts null, so it stays null
   * until something assigns it.
   */
  public BindingRecyclerViewAdapter mAdapter;

  public CustomerServiceViewModel mViewModel;

  public final TextView wechatText;

  public final TextView workTimeText;

  /**
   * Arguments are positional, so their order must match the caller's. The hotline is the
   * highlighted button and contactInfo the online service; the address, contactInfoBg4 and textView
   * arguments are accepted but not stored.
   */
  public CustomerServiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout address, TextView email, LinearLayout contactInfo, LinearLayout contactInfoBg4, TextView hotline, TextView phone, TextView textView, TextView textView3,
      TextView textView52, TextView wechat, TextView workTime) {
    // The base class needs the binding component, root view and count of observed local fields
    // before the view fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailText = email;
    this.highlightButton = hotline;
    this.onlineServiceButton = contactInfo;
    this.phoneText = phone;
    this.textView3 = textView3;
    this.textView52 = textView52;
    this.wechatText = wechat;
    this.workTimeText = workTime;
  }

  public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

  public abstract void setViewModel(CustomerServiceViewModel viewModel);

  public static CustomerServiceFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerServiceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CustomerServiceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_service, root, attachToRoot, component);
  }

  public static CustomerServiceFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerServiceFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view hierarchy.
    return (CustomerServiceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_service, null, false, component);
  }

  public static CustomerServiceFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerServiceFragmentBinding bind(View view,
      Object component) {
    // The result is cast to this class, so the view must come from the fragment_customer_service
    // layout.
    return (CustomerServiceFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_customer_service);
  }

  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Returns the field as is; it is null until a view model has been stored.
   */
  public CustomerServiceViewModel getViewModel() {
    return mViewModel;
  }
}
