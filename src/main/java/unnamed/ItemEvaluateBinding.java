/*
 * Data-binding class for the item_evaluate layout. It keeps one TextView as a final field and
 * holds two bindable variables, an ObservableBoolean and an EvaluateViewModel, whose setters a
 * concrete subclass provides. Its static factories inflate or bind the layout through
 * ViewDataBinding, using the default component unless one is passed.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;

public abstract class ItemEvaluateBinding extends ViewDataBinding {
  public final TextView textView;

  /**
   * Returned as is by getBooleans. It holds whatever the subclass's setBooleans stored, and null
   * before that.
   */
  public ObservableBoolean mBooleans;

  public EvaluateViewModel mViewModel;

  public ItemEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setBooleans(ObservableBoolean booleans);

  public ObservableBoolean getBooleans() {
    return mBooleans;
  }

  public abstract void setViewModel(EvaluateViewModel viewModel);

  public EvaluateViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemEvaluateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvaluateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemEvaluateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_evaluate,
        parent, attachToParent, component);
  }

  public static ItemEvaluateBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvaluateBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemEvaluateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_evaluate,
        null, false, component);
  }

  public static ItemEvaluateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvaluateBinding bind(View view, Object component) {
    // view must be the root of an item_evaluate layout, or the cast to this type fails.
    return (ItemEvaluateBinding) ViewDataBinding.bind(component, view, R.layout.item_evaluate);
  }
}
