/*
 * Declares the consent dialog binding's view fields and its view-model field. A concrete subclass
 * fills them by passing its views to this constructor and binds through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.agreement.AgreementViewModel;

/**
 * Data-binding class for R.layout.activity_agreement, the consent dialog: a title, the agreement
 * text and the refuse and agree buttons.
 */
public abstract class AgreementDialogBindingBase extends ViewDataBinding {
    public final LinearLayout content;
    public final LinearLayout linearLayout5;
    public final Button negativeButton;
    public final Button positiveButton;
    public final TextView tvContent;
    public final TextView tvTitle;

    public AgreementViewModel viewModel;

    /**
     * The views are stored exactly as passed, in parameter order, and the local field count goes
     * to ViewDataBinding unchanged.
     */
    public AgreementDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout content, LinearLayout linearLayout5, Button negativeButton,
            Button positiveButton, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.linearLayout5 = linearLayout5;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Each subclass decides how storing the view model marks its views for rebinding.
     */
    public abstract void setViewModel(AgreementViewModel viewModel);
}
