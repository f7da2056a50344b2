/*
 * Keeps four of the photo screen's views as final fields and the PhotoReturnViewModel in a public
 * field, leaving setViewModel to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.photoReturn.PhotoReturnViewModel;

/**
 * Data-binding base for R.layout.fragment_photo_return, the helmet photo screen; its Impl is
 * PhotoReturnBinding.
 */
public abstract class PhotoReturnBindingBase extends ViewDataBinding {
    public final EditText remarkEdit;

    public final ImageView punishImage;

    public final FrameLayout previewFrame;

    public final TextView uploadNoPoolText;

    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public PhotoReturnViewModel mViewModel;

    /**
     * The image, the two layouts and the number text are accepted but not stored.
     */
    public PhotoReturnBindingBase(Object bindingComponent, View root, int localFieldCount, EditText remarkEdit,
            ImageView image, ImageView punishImage, LinearLayout buttonsLayout, LinearLayout backgroundLayout,
            FrameLayout previewFrame, TextView numberText, TextView uploadNoPoolText) {
        // The subclass must pass the arguments in this order. The two ImageViews share a type, as
        // do the two TextViews, so swapping either pair still compiles.
        super(bindingComponent, root, localFieldCount);
        this.remarkEdit = remarkEdit;
        this.punishImage = punishImage;
        this.previewFrame = previewFrame;
        this.uploadNoPoolText = uploadNoPoolText;
    }

    public abstract void setViewModel(PhotoReturnViewModel viewModel);
}
