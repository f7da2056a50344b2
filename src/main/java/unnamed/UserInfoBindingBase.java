/*
 * Keeps the profile's avatar view, passed once by the Impl, and the UserInfoViewModel bound to it;
 * setViewModel is implemented by the Impl.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.userInfo.UserInfoViewModel;
import com.jalvivio.user.widget.CircleImageView;

/**
 * Data-binding class for R.layout.fragment_user_info, the profile: the avatar and the bound
 * UserInfoViewModel.
 */
public abstract class UserInfoBindingBase extends ViewDataBinding {
    public final CircleImageView avatarView;

    public UserInfoViewModel viewModel;

    public UserInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final, so the same CircleImageView serves the binding for its whole life.
        this.avatarView = avatarView;
    }

    public abstract void setViewModel(UserInfoViewModel viewModel);
}
