/*
 * Builds a title-less Dialog from a layout the caller chooses, filling whichever of the known
 * views that layout has. The builder gathers the texts, the picture and the listeners. create
 * inflates the layout, fills it and keeps the title and message views, so the setUpdate methods
 * can later change a dialog already made. Clicks go to the listeners along with the dialog and a
 * button constant, and the dialog is not dismissed here.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milevio.user.R;

/**
 * The helmet and lock prompts' dialog: an optional picture (a resource or an image URL), title,
 * message (red unless told otherwise, or in a given colour), an optional close button and up to
 * two buttons. Built from the layout passed to create, from the views iv_icon, title, message,
 * close_btn, negativeButton and positiveButton; views the layout lacks are skipped, and a button
 * without text is hidden. The title and message of a dialog already made can be updated.
 */
public class HelmetDialog extends Dialog {

    public HelmetDialog(Context context) {
        super(context);
    }

    public static class HelmetDialogBuilder {
        public Context context;
        public String title;
        public String message;
        /**
         * On by default, so the message turns red unless setRedMessage(false) is called or a
         * colour is given.
         */
        public boolean redMessage = true;
        /**
         * 0 means unset, so a colour of 0 cannot be chosen; any other value wins over redMessage.
         */
        public int messageColor;
        /**
         * 0 means no resource picture.
         */
        public int iconRes;
        public String iconUrl;
        public String positiveText;
        public String negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener closeListener;
        /**
         * Filled by create and replaced on each call to create, so the setUpdate methods reach
         * only the latest dialog; both are null before create.
         */
        public TextView titleView;
        public TextView messageView;

        public HelmetDialogBuilder(Context context) {
            this.context = context;
        }

        public HelmetDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public HelmetDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public HelmetDialogBuilder setRedMessage(boolean redMessage) {
            this.redMessage = redMessage;
            return this;
        }

        /** The message's colour (a colour value, not a resource id). */
        public HelmetDialogBuilder setMessageColorId(int color) {
            this.messageColor = color;
            return this;
        }

        public HelmetDialogBuilder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public HelmetDialogBuilder setIconLocal(int iconRes) {
            return setIcon(iconRes);
        }

        public HelmetDialogBuilder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        /** Shows this title in the dialog already made. */
        public HelmetDialogBuilder setUpdateTitle(String title) {
            this.title = title;
            // Before create, only the field changes and create shows it later. After create, the
            // visibility that create chose is kept, so a title that was empty then stays hidden.
            if (titleView != null) {
                titleView.setText(title);
            }
            return this;
        }

        /** Shows this message in the dialog already made. */
        public HelmetDialogBuilder setUpdateMessage(String message) {
            this.message = message;
            if (messageView != null) {
                messageView.setText(message);
            }
            return this;
        }

        public HelmetDialogBuilder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public HelmetDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public HelmetDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public HelmetDialog create(int layoutId) {
            HelmetDialog dialog = new HelmetDialog(context);
            // Must come before setContentView, which create calls last.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            ImageView icon = view.findViewById(R.id.iv_icon);
            // When both a resource and a URL are set, the resource picture shows first and the
            // picture loaded from the URL replaces it.
            if (icon != null && iconRes != 0) {
                icon.setImageResource(iconRes);
            }
            if (icon != null && !TextUtils.isEmpty(iconUrl)) {
                Glide.with(context).load(iconUrl).into(icon);
            }
            titleView = view.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText(title);
                titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            }
            messageView = view.findViewById(R.id.message);
            if (messageView != null) {
                messageView.setText(message);
                // Colour order: a set messageColor first, then the default red, and otherwise the
                // layout's own colour.
                if (messageColor != 0) {
                    messageView.setTextColor(messageColor);
                } else if (redMessage) {
                    messageView.setTextColor(Color.parseColor("#ff5656"));
                }
            }
            button(dialog, view.findViewById(R.id.positiveButton), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            button(dialog, view.findViewById(R.id.negativeButton), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            View close = view.findViewById(R.id.close_btn);
            if (close != null) {
                // The close mark shows only when it has a listener. Passing "" as its text keeps
                // the mark visible without changing its content.
                close.setVisibility(closeListener == null ? View.GONE : View.VISIBLE);
                // It reports BUTTON_NEGATIVE, the same as the negative button, so a listener
                // shared by both cannot tell them apart by which.
                button(dialog, close, "", closeListener, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * A view the layout lacks is skipped, and null text hides the view. Empty text keeps the
         * view and its layout text; otherwise a TextView gets the given text.
         */
        private static void button(final Dialog dialog, View view, String text, final DialogInterface.OnClickListener listener, final int which) {
            if (view == null) {
                return;
            }
            if (text == null) {
                view.setVisibility(View.GONE);
                return;
            }
            if (view instanceof TextView && text.length() > 0) {
                ((TextView) view).setText(text);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the click does nothing, and nothing here dismisses the
                    // dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }

    /** The same builder under the name the ride screen uses. */
    public static class Builder extends HelmetDialogBuilder {
        /**
         * Adds nothing of its own, so its setters still return HelmetDialogBuilder.
         */
        public Builder(Context context) {
            super(context);
        }
    }
}
