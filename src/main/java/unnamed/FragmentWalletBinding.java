/*
 * Declares the personal centre's twenty views as final fields and a view-model slot, for a
 * subclass that implements setViewModel and does the binding. The subclass hands the views to the
 * constructor in order, and each is stored unchanged. Nothing is included from another layout, so,
 * unlike the trip screen, no child binding is registered.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.wallet.viewmodel.WalletViewModel;
import com.jalvivio.user.widget.CircleImageView;
import com.jalvivio.user.widget.CustomTitleBar;

/**
 * Data-binding class for R.layout.fragment_wallet, the personal centre: the header with the
 * avatar, phone and verification state, the deposit panel and the menu rows (WalletBinding binds
 * them).
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final CircleImageView avatarView;
    public final ImageView returnVehicleView;
    public final ImageView messageView;
    public final ImageView reservationView;
    public final ImageView customerServiceView;
    public final ImageView settingsView;
    public final ImageView customerServiceView2;
    public final ImageView itineraryView;
    public final TextView walletLink;
    public final TextView depositText;
    public final TextView depositCardText;
    public final TextView depositTypeText;
    public final TextView renzhengText;
    public final TextView integralText;
    public final CustomTitleBar firstEntry;
    public final TextView phoneText;
    public final LinearLayout secondEntry;
    public final LinearLayout thirdEntry;
    public final LinearLayout fourthEntry;

    /**
     * Null until the subclass's setViewModel stores one; the subclass reads it when it binds.
     */
    public WalletViewModel mViewModel;

    /**
     * The parameter order must match the subclass's call. Several neighbouring parameters share a
     * type, such as the seven ImageViews, so a swapped pair would still compile and put the wrong
     * view in a field.
     */
    public FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout headerLayout, CircleImageView avatarView, ImageView returnVehicleView,
            ImageView messageView, ImageView reservationView, ImageView customerServiceView,
            ImageView settingsView, ImageView customerServiceView2, ImageView itineraryView,
            TextView walletLink, TextView depositText, TextView depositCardText,
            TextView depositTypeText, TextView renzhengText, TextView integralText,
            CustomTitleBar firstEntry, TextView phoneText, LinearLayout secondEntry,
            LinearLayout thirdEntry, LinearLayout fourthEntry) {
        // The local field count sizes ViewDataBinding's table of observable registrations, with
        // one entry per observable the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.avatarView = avatarView;
        this.returnVehicleView = returnVehicleView;
        this.messageView = messageView;
        this.reservationView = reservationView;
        this.customerServiceView = customerServiceView;
        this.settingsView = settingsView;
        this.customerServiceView2 = customerServiceView2;
        this.itineraryView = itineraryView;
        this.walletLink = walletLink;
        this.depositText = depositText;
        this.depositCardText = depositCardText;
        this.depositTypeText = depositTypeText;
        this.renzhengText = renzhengText;
        this.integralText = integralText;
        this.firstEntry = firstEntry;
        this.phoneText = phoneText;
        this.secondEntry = secondEntry;
        this.thirdEntry = thirdEntry;
        this.fourthEntry = fourthEntry;
    }

    /**
     * Each subclass decides which views the view model drives and when they are refreshed.
     */
    public abstract void setViewModel(WalletViewModel viewModel);
}
