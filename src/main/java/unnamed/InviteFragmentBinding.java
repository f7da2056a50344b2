/*
 * Declares the data binding for the fragment_invite layout, exposing three TextViews for the
 * invite code, the invite count and the reward, plus an InviteViewModel. A concrete subclass
 * implements setViewModel, while the static inflate and bind methods locate the layout by
 * R.layout.fragment_invite and fall back to DataBindingUtil's default component when none is
 * given.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.invite.InviteViewModel;

public abstract class InviteFragmentBinding extends ViewDataBinding {
  public final TextView inviteCodeText;

  public final TextView inviteCountText;

  public final TextView rewardText;

  /**
   * getViewModel hands back this field unchanged, so it reads null until a model is assigned.
   */
  public InviteViewModel mViewModel;

  public InviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteCodeText, TextView inviteCountText, TextView rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteCodeText = inviteCodeText;
    this.inviteCountText = inviteCountText;
    this.rewardText = rewardText;
  }

  public abstract void setViewModel(InviteViewModel viewModel);

  public InviteViewModel getViewModel() {
    return mViewModel;
  }

  public static InviteFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_invite against root and returns the binding created for
    // it, and attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<InviteFragmentBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  public static InviteFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the returned root view is left unattached for the caller to place.
    return ViewDataBinding.<InviteFragmentBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
  }

  public static InviteFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFragmentBinding bind(View view, Object component) {
    // Binds a view tree already inflated from fragment_invite rather than inflating a new one.
    return (InviteFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_invite);
  }
}
