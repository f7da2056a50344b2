/*
 * Builds a dialog pinned to the bottom of the screen at full display width, from a layout the
 * caller chooses. The builder stores texts, an icon and four listeners. create inflates the
 * layout, then fills the title, message and three buttons through one helper; that helper hides a
 * view whose text is null and wires its click to the listener with a button constant. Unlike
 * HelmetDialog, the layout must hold every one of these views.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevio.user.R;

/**
 * A bottom dialog with an icon, a title, a message and up to three buttons plus a close mark,
 * built like BottomDialog2 from the layout id passed to create. Buttons whose text is null are
 * hidden.
 */
public class IconBottomDialog extends Dialog {

    public IconBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;
        public String title;
        public String message;
        public int iconRes;
        public String positiveText;
        public String negativeText;
        public String bottomText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener bottomListener;
        public DialogInterface.OnClickListener closeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setBottomButton(String text, DialogInterface.OnClickListener listener) {
            this.bottomText = text;
            this.bottomListener = listener;
            return this;
        }

        public IconBottomDialog create(int layout) {
            // The dialog takes BottomDialogStyle as its theme.
            final IconBottomDialog dialog = new IconBottomDialog(context, R.style.BottomDialogStyle);
            // Touching outside does not cancel the dialog, but the back key still can, since a
            // Dialog is cancelable by default.
            dialog.setCanceledOnTouchOutside(false);
            View view = LayoutInflater.from(context).inflate(layout, null);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is set to the display width so the panel spans the screen.
            attributes.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(attributes);
            // 0 keeps the layout's own picture; iv_icon must be an ImageView.
            if (iconRes != 0) {
                ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconRes);
            }
            // The title and message get no listener, so tapping them does nothing.
            text(view.findViewById(R.id.title), title, null, dialog, 0);
            text(view.findViewById(R.id.message), message, null, dialog, 0);
            text(view.findViewById(R.id.positiveButton), positiveText, positiveListener, dialog, DialogInterface.BUTTON_POSITIVE);
            text(view.findViewById(R.id.negativeButton), negativeText, negativeListener, dialog, DialogInterface.BUTTON_NEGATIVE);
            // The third button reports BUTTON_NEUTRAL.
            text(view.findViewById(R.id.bottomButton), bottomText, bottomListener, dialog, DialogInterface.BUTTON_NEUTRAL);
            // Without a close listener, this builder gives the close mark no click handling. With
            // one, the mark reports BUTTON_NEGATIVE, the same as the negative button.
            if (closeListener != null) {
                view.findViewById(R.id.close_btn).setOnClickListener(v -> closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            }
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * The view must exist and be a TextView. Null text hides it, an empty string leaves it
         * visible and blank, and no listener leaves it without a click handler. Nothing here
         * dismisses the dialog.
         */
        private static void text(View view, String text, DialogInterface.OnClickListener listener, Dialog dialog, int which) {
            if (text == null) {
                view.setVisibility(View.GONE);
                return;
            }
            ((TextView) view).setText(text);
            if (listener != null) {
                view.setOnClickListener(v -> listener.onClick(dialog, which));
            }
        }
    }
}
