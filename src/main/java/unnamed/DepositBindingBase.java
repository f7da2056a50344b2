/*
 * Holds every named view of the deposit layout, including the nested binding for the included
 * bank-details form, plus three layout variables: two list adapters and the DepositViewModel. Each
 * variable is set through an abstract setter that the subclass implements. The constructor only
 * stores the views and links the nested binding; it binds no values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.deposit.DepositViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.fragment_deposit: the deposit state, the deposit cards for sale,
 * the refund reasons with a remark, and the included bank-details form (DepositBinding binds it).
 */
public abstract class DepositBindingBase extends ViewDataBinding {
    public final ConstraintLayout clayout;
    public final CustomTitleBar titleBar;
    public final EditText refundDescInput;
    public final ImageView imageNo;
    public final ImageView imageView2;
    /**
     * A binding object, not a view; ContentWalletBackBinding extends its type and binds the
     * included form.
     */
    public final LayoutBackBinding layoutBack;
    public final LinearLayout linearLayout14;
    public final LinearLayout llCard;
    public final RecyclerView recyclerView;
    public final RelativeLayout depositTipLayout;
    public final TextView textDes;
    public final TextView priceText;
    public final TextView tvNo;
    public final TextView titleText;

    /**
     * Two separate adapter variables, one for each list the layout holds; each has its own setter
     * below, so either can be replaced alone.
     */
    public BindingRecyclerViewAdapter adapterBack;
    public BindingRecyclerViewAdapter adapter;
    public DepositViewModel viewModel;

    public DepositBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clayout, CustomTitleBar titleBar, EditText refundDescInput, ImageView imageNo,
            ImageView imageView2, LayoutBackBinding layoutBack, LinearLayout linearLayout14,
            LinearLayout llCard, RecyclerView recyclerView, RelativeLayout depositTipLayout,
            TextView textDes, TextView priceText, TextView tvNo, TextView titleText) {
        // _localFieldCount is the number of observables the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.clayout = clayout;
        this.titleBar = titleBar;
        this.refundDescInput = refundDescInput;
        this.imageNo = imageNo;
        this.imageView2 = imageView2;
        this.layoutBack = layoutBack;
        // Registers the included form's binding as a child of this one, so rebind requests from
        // the form go through this binding. It must run after layoutBack is assigned.
        setContainedBinding(this.layoutBack);
        this.linearLayout14 = linearLayout14;
        this.llCard = llCard;
        this.recyclerView = recyclerView;
        this.depositTipLayout = depositTipLayout;
        this.textDes = textDes;
        this.priceText = priceText;
        this.tvNo = tvNo;
        this.titleText = titleText;
    }

    public abstract void setAdapterBack(BindingRecyclerViewAdapter adapterBack);

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(DepositViewModel viewModel);
}
