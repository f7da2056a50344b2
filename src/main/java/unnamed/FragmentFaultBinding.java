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

/**
 * Binding for the fragment_fault layout, carrying both an adapter and a view model variable.
 */
public abstract class FragmentFaultBinding extends ViewDataBinding {
    public BindingRecyclerViewAdapter mAdapter;

    public FaultViewModel mViewModel;

    public final ImageView ivPhoto;

    public final ImageView ivPhoto2;

    public final Button mbRepair;

    public final RecyclerView rvContent;

    public final EditText tvLicence;

    public final EditText tvRemark;

    public final ImageView tvReturn;

    public final ImageView tvReturn2;

    public final TextView tvSearch;

    public final TextView tvTj;

    public final TextView tvTj2;

    public final TextView tvTj3;

    public final TextView tvTj4;

    public final TextView tvTxtCount;

    public final TextView tvUpPhotoremark;

    public final TextView tvtLicence2;

    /**
     * Arguments are positional; the eight check boxes, imageView5 to imageView11 and textView8 are
     * accepted but not kept, so the order must match exactly.
     */
    public FragmentFaultBinding(Object obj, View view, int i2, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, EditText editText, EditText editText2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, Button button, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i2);
        this.mbRepair = button;
        this.rvContent = recyclerView;
        // tvLicence is the first edit text and tvRemark the second, despite the tv prefix.
        this.tvLicence = editText;
        this.tvRemark = editText2;
        // The two return fields and the two photo fields take the first four image views in that
        // order.
        this.tvReturn = imageView;
        this.tvReturn2 = imageView2;
        this.ivPhoto = imageView3;
        this.ivPhoto2 = imageView4;
        // tvtLicence2 takes the first text view and tvSearch the second, so the text fields are
        // not in argument order.
        this.tvSearch = textView2;
        this.tvTj = textView3;
        this.tvTj2 = textView4;
        this.tvTj3 = textView5;
        this.tvTj4 = textView6;
        this.tvTxtCount = textView7;
        this.tvUpPhotoremark = textView9;
        this.tvtLicence2 = textView;
    }

    public static FragmentFaultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public BindingRecyclerViewAdapter getAdapter() {
        return this.mAdapter;
    }

    public FaultViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Setting the adapter and the view model are separate; either may still be null when the other
     * is set.
     */
    public abstract void setAdapter(BindingRecyclerViewAdapter itemAdapter);

    public abstract void setViewModel(FaultViewModel faultViewModel);

    @Deprecated
    public static FragmentFaultBinding bind(View view, Object obj) {
        // The cast only holds for views inflated from fragment_fault.
        return (FragmentFaultBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_fault);
    }

    @Deprecated
    public static FragmentFaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentFaultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fault, viewGroup, z, obj);
    }

    public static FragmentFaultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaultBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentFaultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fault, null, false, obj);
    }
}
