/*
 * Holds typed references to the fragment_fault layout's edit texts, image views, submit button,
 * RecyclerView and labelled text views. It carries two binding variables: a FaultViewModel and a
 * BindingRecyclerViewAdapter from the bindingcollectionadapter library. Both variables have
 * getters that read the fields and abstract setters that a concrete subclass implements. bind and
 * inflate forward to ViewDataBinding with the fragment_fault layout id and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.jalvivio.user.ui.fault.FaultViewModel;

public abstract class FragmentFaultBinding extends ViewDataBinding {
    /**
     * A binding variable held next to viewModel. It is null until assigned, and getAdapter returns
     * the field as is.
     */
    public BindingRecyclerViewAdapter adapter;

    public FaultViewModel viewModel;

    public final ImageView ivPhoto;

    public final ImageView ivPhoto2;

    public final Button btnSubmit;

    public final RecyclerView recyclerList;

    public final EditText carNumber;

    public final EditText etDescription;

    public final ImageView tvReturn;

    public final ImageView ivCarBg;

    public final ImageView ivOther;

    public final TextView tvOther;

    public final TextView tvHelmet;

    public final TextView tvCushion;

    public final TextView tvFrontWheel;

    public final TextView tvCarBody;

    public final TextView tvAfterWheel;

    /**
     * Declared as a TextView despite the name; it receives the constructor's last argument.
     */
    public final TextView iconSend;

    public final TextView tvHandle;

    public final TextView tvTitle;

    /**
     * Arguments are positional; the eight check boxes, imageView5 and imageView7 to imageView11
     * are accepted but not kept, so the order must match exactly.
     */
    public FragmentFaultBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, EditText carNumber, EditText etDescription, ImageView tvReturn, ImageView ivCarBg, ImageView ivPhoto, ImageView ivPhoto2, Button btnSubmit, ImageView imageView5, ImageView ivOther, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, RecyclerView recyclerList, TextView tvHandle, TextView tvOther, TextView tvHelmet, TextView tvCushion, TextView tvFrontWheel, TextView tvCarBody, TextView tvAfterWheel, TextView tvTitle, TextView iconSend) {
        super(bindingComponent, root, localFieldCount);
        // The button and the list come from their own argument slots, between the image views and
        // the text views, so reordering the layout's views means reordering this signature.
        this.btnSubmit = btnSubmit;
        this.recyclerList = recyclerList;
        // carNumber is the first edit text (the bike number) and etDescription the second.
        this.carNumber = carNumber;
        this.etDescription = etDescription;
        // The return field, the bike picture and the two photo fields take the first four image
        // views in that order; ivOther is the icon of the second fault part.
        this.tvReturn = tvReturn;
        this.ivCarBg = ivCarBg;
        this.ivPhoto = ivPhoto;
        this.ivPhoto2 = ivPhoto2;
        this.ivOther = ivOther;
        // The seven fault parts take the first seven text views, in the order of FaultViewModel's
        // categories; then come the title and the photo's reset.
        this.tvHandle = tvHandle;
        this.tvOther = tvOther;
        this.tvHelmet = tvHelmet;
        this.tvCushion = tvCushion;
        this.tvFrontWheel = tvFrontWheel;
        this.tvCarBody = tvCarBody;
        this.tvAfterWheel = tvAfterWheel;
        this.tvTitle = tvTitle;
        this.iconSend = iconSend;
    }

    public static FragmentFaultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is forwarded as attachToParent to inflateInternal: when true the root is
        // added to viewGroup, and when false viewGroup only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public BindingRecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    public FaultViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract like setViewModel: assigning the field and refreshing the bound views is left to a
     * concrete subclass.
     */
    public abstract void setAdapter(BindingRecyclerViewAdapter itemAdapter);

    public abstract void setViewModel(FaultViewModel faultViewModel);

    @Deprecated
    public static FragmentFaultBinding bind(View view, Object obj) {
        return (FragmentFaultBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_fault);
    }

    @Deprecated
    public static FragmentFaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentFaultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fault, viewGroup, z, obj);
    }

    public static FragmentFaultBinding inflate(LayoutInflater layoutInflater) {
        // Single-argument form: the root is inflated without a parent and is not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaultBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes null as the parent and false for attach, so the caller adds the returned root to
        // its container.
        return (FragmentFaultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fault, null, false, obj);
    }
}
