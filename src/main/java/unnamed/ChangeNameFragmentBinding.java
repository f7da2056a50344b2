/*
 * Declares the data binding for the fragment_change_name layout. It holds the nameInput EditText
 * and a ChangeNameViewModel, leaves setViewModel to a concrete subclass, and offers static
 * factories that inflate or bind that layout through ViewDataBinding, using DataBindingUtil's
 * default component when none is passed.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.userInfo.changeName.ChangeNameViewModel;

public abstract class ChangeNameFragmentBinding extends ViewDataBinding {
  public final EditText nameInput;

  /**
   * getViewModel returns this field as it is, which is null until something assigns it.
   */
  public ChangeNameViewModel mViewModel;

  public ChangeNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
  }

  public abstract void setViewModel(ChangeNameViewModel viewModel);

  public ChangeNameViewModel getViewModel() {
    return mViewModel;
  }

  public static ChangeNameFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeNameFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ChangeNameFragmentBinding>inflateInternal(inflater, R.layout.fragment_change_name, root, attachToRoot, component);
  }

  public static ChangeNameFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root view gets no parent-derived
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeNameFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ChangeNameFragmentBinding>inflateInternal(inflater, R.layout.fragment_change_name, null, false, component);
  }

  public static ChangeNameFragmentBinding bind(View view) {
    // Wraps a view tree already inflated from fragment_change_name instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeNameFragmentBinding bind(View view, Object component) {
    return (ChangeNameFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_change_name);
  }
}
