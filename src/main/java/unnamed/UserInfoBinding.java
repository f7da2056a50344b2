/*
 * Data binding for the user info screen. It loads the avatar, nickname and mobile from
 * viewModel.userInfo, shows viewModel.realNameText in userIdView, and binds four viewModel
 * commands to the avatar, title bar, info layout and user id view. Observed slot 0, userInfo, sets
 * bit 1 and slot 1, realNameText, sets bit 2; setViewModel sets bit 4 and invalidateAll sets 8.
 * executeBindings takes and clears the bits under the lock, then refreshes each group of views
 * only when one of that group's bits is set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.ui.userInfo.UserInfoViewModel;
import com.jalvivio.user.widget.CircleImageView;
import com.jalvivio.user.widget.CustomTitleBar;

public class UserInfoBinding extends UserInfoBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout infoLayout;
    public final TextView mobileView;
    public final TextView nickNameView;
    /**
     * Pending change bits, accessed only while holding this object's lock.
     */
    public long dirtyFlags;
    public final LinearLayout topLayout;
    public final CustomTitleBar titleBar;
    public final TextView userIdView;

    private boolean onChangeViewModelUserEntity(ObservableField<UserEntity.DataBean> observableField, int fieldId) {
        // Only field id 0 marks userInfo dirty; other ids return false and trigger nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelUserId(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserEntity((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelUserId((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies inside masks 13, 12 and 14, so the next executeBindings refreshes every view
            // group.
            this.dirtyFlags = (long) 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 3, the view model, is accepted; the rest return false.
        if (3 != variableId) {
            handled = false;
        } else {
            setViewModel((UserInfoViewModel) variable);
        }
        return handled;
    }

    @Override
    public void setViewModel(UserInfoViewModel userInfoViewModel) {
        this.viewModel = userInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers seven views, indexed 0 to 6, which the next constructor casts one by
        // one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observable slots (userInfo and realNameText), and bindings[2] becomes
        // the base class's avatarView.
        super(bindingComponent, view, 2, (CircleImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.avatarView.setTag(null);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.infoLayout = (LinearLayout) bindings[3];
        this.infoLayout.setTag(null);
        this.nickNameView = (TextView) bindings[4];
        this.nickNameView.setTag(null);
        this.userIdView = (TextView) bindings[5];
        this.userIdView.setTag(null);
        this.mobileView = (TextView) bindings[6];
        this.mobileView.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the initial -1 with 8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dirty bits: 1 = userEntity, 2 = userId, 4 = viewModel
        UserInfoViewModel viewModel = this.viewModel;
        BindingCommand infoLayoutClick;
        BindingCommand titleBarClick;
        BindingCommand avatarClick;
        BindingCommand userIdClick;
        String avatar;
        String mobile;
        String nickName;
        String userId;
        // 15 is any bit at all; with none set, every local stays null and nothing below runs.
        if ((dirty & 15) != 0) {
            // Mask 12 is a new viewModel or a full invalidate; only then are the four commands
            // read from the view model.
            if ((dirty & 12) != 0 && viewModel != null) {
                infoLayoutClick = viewModel.changeNameCommand;
                titleBarClick = viewModel.finishCommand;
                avatarClick = viewModel.avatarCommand;
                userIdClick = viewModel.identityCommand;
            } else {
                avatarClick = null;
                titleBarClick = null;
                userIdClick = null;
                infoLayoutClick = null;
            }
            // Mask 13 is a userInfo change, a new viewModel or an invalidate. For dirty 2 (only
            // realNameText changed), 2 & 13 is 0, so the avatar, nickname and mobile are not
            // touched.
            if ((dirty & 13) != 0) {
                ObservableField<UserEntity.DataBean> userEntity = viewModel != null ? viewModel.userInfo : null;
                // Moves slot 0 to the current userInfo field, so later changes inside it set bit
                // 1.
                updateRegistration(0, userEntity);
                UserEntity.DataBean bean = userEntity != null ? userEntity.get() : null;
                if (bean != null) {
                    avatar = bean.getAvatar();
                    mobile = bean.getMobile();
                    nickName = bean.getNickName();
                } else {
                    nickName = null;
                    avatar = null;
                    mobile = null;
                }
            } else {
                nickName = null;
                avatar = null;
                mobile = null;
            }
            if ((dirty & 14) != 0) {
                ObservableField<String> userIdField = viewModel != null ? viewModel.realNameText : null;
                // Moves slot 1 to the current realNameText field; its value, not anything from
                // userInfo, fills userIdView.
                updateRegistration(1, userIdField);
                userId = userIdField != null ? userIdField.get() : null;
            } else {
                userId = null;
            }
        } else {
            avatar = null;
            mobile = null;
            avatarClick = null;
            titleBarClick = null;
            userId = null;
            userIdClick = null;
            nickName = null;
            infoLayoutClick = null;
        }
        if ((dirty & 13) != 0) {
            // A null bean or view model passes null for all three values, clearing the views
            // instead of keeping old data.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.avatarView, avatar, 0);
            TextViewBindingAdapter.setText(this.nickNameView, nickName);
            TextViewBindingAdapter.setText(this.mobileView, mobile);
        }
        if ((dirty & 12) != 0) {
            // A null viewModel under bit 4 or 8 passes null commands, replacing the earlier click
            // handlers.
            ViewAdapter.onClickCommand(this.avatarView, avatarClick, false);
            ViewAdapter.onClickCommand(this.titleBar, titleBarClick, false);
            ViewAdapter.onClickCommand(this.infoLayout, infoLayoutClick, false);
            ViewAdapter.onClickCommand(this.userIdView, userIdClick, false);
        }
        if ((dirty & 14) != 0) {
            // For dirty 2, 2 & 14 is not 0, so only this text is updated.
            TextViewBindingAdapter.setText(this.userIdView, userId);
        }
    }
}
