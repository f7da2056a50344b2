/*
 * Holds the appeal form's twelve views, assigned once in the constructor in the order the subclass
 * passes them, and the AppealViewModel layout variable, which the subclass binds through
 * setViewModel. The four tvType views are the appeal-type choices, and etContent is the
 * description input. No view is bound here. Any logic that reads the form, such as which type is
 * chosen or what text was entered, works through these final fields, so renaming a view id in the
 * layout means changing both this class and the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.appeal.AppealViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

/**
 * Data-binding class for R.layout.fragment_appeal, the appeal form: four appeal types, the
 * description, a photo and the submit button; its Impl is AppealBindingImpl.
 */
public abstract class FragmentAppealBinding extends ViewDataBinding {
    public final CustomTitleBar titleBar;
    public final EditText etContent;
    public final ImageView ivCarame;
    public final ImageView ivRemove;
    public final LinearLayout linearLayout5;
    public final LinearLayout llBg;
    public final TextView tvType1;
    public final TextView tvType2;
    public final TextView tvType3;
    public final TextView tvType4;
    public final TextView tvNumber;
    public final TextView tvSubmit;

    public AppealViewModel viewModel;

    public FragmentAppealBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTitleBar titleBar, EditText etContent, ImageView ivCarame, ImageView ivRemove,
            LinearLayout linearLayout5, LinearLayout llBg, TextView tvType1, TextView tvType2,
            TextView tvType3, TextView tvType4, TextView tvNumber, TextView tvSubmit) {
        // _localFieldCount is the number of observables the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.etContent = etContent;
        this.ivCarame = ivCarame;
        this.ivRemove = ivRemove;
        this.linearLayout5 = linearLayout5;
        this.llBg = llBg;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
        this.tvType4 = tvType4;
        this.tvNumber = tvNumber;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setViewModel(AppealViewModel viewModel);
}
