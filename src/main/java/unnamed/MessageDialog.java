/*
 * Builds a MessageDialog in two stages: the Builder's setters only store strings and listeners,
 * and create(layoutId) inflates the given layout, fills its four views from those fields and sets
 * it as the dialog's content. Each call to create yields a new dialog from the builder's current
 * values, so one builder can be reused. Taps reach the listeners with the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE. Nothing here dismisses the dialog, so a listener that should
 * close it must call dismiss itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.milevio.user.R;

/**
 * A centred message dialog: title, message (with an optional part in red) and up to two
 * buttons, built from the layout passed to create, which holds the views title, message,
 * negativeButton and positiveButton. A button without text is hidden.
 */
public class MessageDialog extends Dialog {

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * Setters return the builder so calls chain, and the public fields are read when create runs,
     * not when they are set.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String message;
        public String redMsg;
        public String positiveText;
        public String negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;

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

        /** The part of the message shown in red. */
        public Builder setRedMsg(String redMsg) {
            this.redMsg = redMsg;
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

        public MessageDialog create(int layoutId) {
            final MessageDialog dialog = new MessageDialog(context);
            // This call comes before setContentView because Android accepts window features only
            // before content is added. It drops the platform title bar, so the layout's title view
            // is the only title.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            TextView titleView = view.findViewById(R.id.title);
            titleView.setText(title);
            // TextUtils.isEmpty hides the title for both null and an empty string; any other text
            // keeps it visible.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            SpannableString text = new SpannableString(message == null ? "" : message);
            // Only the first occurrence of redMsg is coloured. The value -1 means no colouring,
            // whether redMsg or message is null or redMsg is absent. For example, message "Pay 5
            // yuan now" with redMsg "5 yuan" gives red = 4, so characters 4 to 10 turn red.
            int red = redMsg == null || message == null ? -1 : message.indexOf(redMsg);
            if (red >= 0) {
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5656")), red, red + redMsg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ((TextView) view.findViewById(R.id.message)).setText(text);
            button(dialog, (TextView) view.findViewById(R.id.positiveButton), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            button(dialog, (TextView) view.findViewById(R.id.negativeButton), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * The button is hidden only when text is null; an empty string still shows a blank,
         * clickable button. A null listener leaves the button visible but makes taps do nothing.
         * The which value passed through lets one listener serve both buttons.
         */
        private static void button(final Dialog dialog, TextView view, String text, final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setText(text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
