/*
 * Builds a dialog pinned to the bottom of the screen from a layout resource id passed to create.
 * The builder's setters only store texts, listeners, colors and icon sources in public fields and
 * return the builder for chaining. create then inflates the layout, widens the window to the
 * display width, and shows, fills or hides each optional view depending on which fields are set.
 * Each button click is forwarded to its DialogInterface listener with the new dialog. The layout
 * needs positiveButton, positiveButton1, negativeButton, twoButton, message and title, since each
 * is touched in both branches; close_btn is needed only with a close listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milevio.user.R;

/**
 * Adds no behavior to Dialog; all layout and wiring happens in BottomDialogBuilder.create, which
 * uses the theme-taking constructor.
 */
public class BottomDialog2 extends Dialog {

    /**
     * Every field is public and may be set directly instead of through a setter; a null string
     * leaves its view hidden and an int field of 0 counts as not set.
     */
    public static class BottomDialogBuilder {
        public Context context;
        /**
         * Filled by create from the inflated layout, so it is null until create has run and then
         * refers to the button of the latest dialog built.
         */
        public TextView positiveButtonView;
        public String message;
        public String title;
        public DialogInterface.OnClickListener negativeListener;
        public String positiveText;
        public DialogInterface.OnClickListener positiveListener;
        /**
         * Listener for the second positive button; it is handed BUTTON_POSITIVE just like the
         * first, so a listener shared by both cannot tell them apart by that value.
         */
        public DialogInterface.OnClickListener positiveListener1;
        public String negativeText;
        public ImageView iconView;
        public String positiveText1;
        public String title2;
        /**
         * Color int for the first positive button's text; it is applied after that button's white
         * text color, so any nonzero value overrides the white.
         */
        public int rightTextColor;
        public DialogInterface.OnClickListener closeListener;
        public String twoButtonText;
        public DialogInterface.OnClickListener twoButtonListener;
        public int iconRes;
        public String iconUrl = "";

        public BottomDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Takes a layout resource id. Each call inflates a fresh view tree and a new dialog, so
         * one builder can create several dialogs. Click handlers are attached only for listeners
         * that are non-null at this point, but they read the listener field when clicked, so
         * replacing a listener afterward changes what an already created dialog calls.
         */
        public BottomDialog2 create(int i) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final BottomDialog2 bottomDialog2 = new BottomDialog2(this.context, R.style.BottomDialogStyle);
            // Taps outside the window do not dismiss it; the back key still cancels unless
            // setCancelable(false) is called on the returned dialog.
            bottomDialog2.setCanceledOnTouchOutside(false);
            // Inflated without a parent, so the root's layout parameters from XML are not applied;
            // the explicit LayoutParams passed to addContentView supply the size instead.
            View inflate = layoutInflater.inflate(i, null);
            this.iconView = inflate.findViewById(R.id.iv_icon);
            this.positiveButtonView = inflate.findViewById(R.id.positiveButton);
            Window window = bottomDialog2.getWindow();
            // The content uses MATCH_PARENT width and WRAP_CONTENT height, and the window is
            // widened to the display width so the dialog spans the screen.
            window.setGravity(Gravity.BOTTOM);
            window.addContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Sets the window width to the full display width in pixels; the attributes must be
            // written back with setAttributes for the change to take effect.
            attributes.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(attributes);
            // Text, rounded background and white text color are applied together and only when
            // text is set; a listener without text shows nothing because the button is hidden.
            if (this.positiveText != null) {
                ((TextView) inflate.findViewById(R.id.positiveButton)).setText(this.positiveText);
                ((TextView) inflate.findViewById(R.id.positiveButton)).setBackgroundResource(R.drawable.shape_btn_lc_radius50);
                ((TextView) inflate.findViewById(R.id.positiveButton)).setTextColor(this.context.getResources().getColor(R.color.white));
                if (this.positiveListener != null) {
                    inflate.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a listener the button shows but clicking it does nothing.
                            BottomDialogBuilder.this.positiveListener.onClick(bottomDialog2, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // GONE, so the hidden button takes no space in the layout.
                inflate.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            if (this.positiveText1 != null) {
                ((TextView) inflate.findViewById(R.id.positiveButton1)).setText(this.positiveText1);
                ((TextView) inflate.findViewById(R.id.positiveButton1)).setBackgroundResource(R.drawable.shape_btn_lc_radius50);
                ((TextView) inflate.findViewById(R.id.positiveButton1)).setTextColor(this.context.getResources().getColor(R.color.white));
                if (this.positiveListener1 != null) {
                    inflate.findViewById(R.id.positiveButton1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BottomDialogBuilder.this.positiveListener1.onClick(bottomDialog2, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                inflate.findViewById(R.id.positiveButton1).setVisibility(View.GONE);
            }
            // An iconRes of 0 is treated as no icon, leaving the layout's own image in place.
            if (this.iconRes != 0) {
                this.iconView.setImageResource(this.iconRes);
            }
            // Runs after the resource icon, so when both are set the loaded URL image replaces the
            // resource. An empty or null iconUrl skips loading.
            if (!TextUtils.isEmpty(this.iconUrl)) {
                Glide.with(this.context).load(this.iconUrl).into(this.iconView);
            }
            // Runs after the white text color set above, so it wins; a fully transparent color,
            // which is 0 as an int, cannot be requested this way.
            if (this.rightTextColor != 0) {
                this.positiveButtonView.setTextColor(this.rightTextColor);
            }
            if (this.negativeText != null) {
                TextView negativeButtonView = inflate.findViewById(R.id.negativeButton);
                // The next step ORs the underline flag into the current paint flags, so any flags
                // the layout already set stay in place.
                negativeButtonView.setText(this.negativeText);
                // Underline the negative button text
                negativeButtonView.setPaintFlags(negativeButtonView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                if (this.negativeListener != null) {
                    inflate.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The close and second buttons report the same value, so a shared
                            // listener cannot tell these buttons apart by the value alone.
                            BottomDialogBuilder.this.negativeListener.onClick(bottomDialog2, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                inflate.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // Only ever made visible here; without a close listener the button keeps the
            // visibility declared in the layout.
            if (this.closeListener != null) {
                inflate.findViewById(R.id.close_btn).setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BottomDialogBuilder.this.closeListener.onClick(bottomDialog2, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // Unlike the positive buttons, this one is explicitly made VISIBLE, so it shows even
            // if the layout declares it hidden, and it gets no restyling.
            if (this.twoButtonText != null) {
                inflate.findViewById(R.id.twoButton).setVisibility(View.VISIBLE);
                ((TextView) inflate.findViewById(R.id.twoButton)).setText(this.twoButtonText);
                if (this.twoButtonListener != null) {
                    inflate.findViewById(R.id.twoButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BottomDialogBuilder.this.twoButtonListener.onClick(bottomDialog2, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                inflate.findViewById(R.id.twoButton).setVisibility(View.GONE);
            }
            TextView messageView = inflate.findViewById(R.id.message);
            if (this.message != null) {
                messageView.setVisibility(View.VISIBLE);
                // The text shown is whatever TextColorUtils.setNumColor returns for the message,
                // not the raw string.
                messageView.setText(TextColorUtils.setNumColor(this.message));
            } else {
                messageView.setVisibility(View.GONE);
            }
            TextView titleView = inflate.findViewById(R.id.title);
            if (this.title != null) {
                SpannableString spannableString = new SpannableString(this.title);
                // Highlight title2 inside the title
                if (!TextUtils.isEmpty(this.title2)) {
                    // indexOf finds only the first occurrence, so with title "A-B-A" and title2
                    // "A" only index 0 is colored; a miss returns -1 and leaves the title
                    // uncolored.
                    int indexOf = this.title.indexOf(this.title2);
                    if (indexOf >= 0) {
                        // The span covers the title2 text, for example indexes 3 to 7 for a
                        // 4-character match at index 3.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5656")), indexOf, this.title2.length() + indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(spannableString);
            } else {
                titleView.setVisibility(View.GONE);
            }
            bottomDialog2.setContentView(inflate);
            return bottomDialog2;
        }

        public BottomDialogBuilder setCloseButton(DialogInterface.OnClickListener onClickListener) {
            this.closeListener = onClickListener;
            return this;
        }

        public BottomDialogBuilder setContentView(View view) {
            return this;
        }

        public BottomDialogBuilder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public BottomDialogBuilder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public BottomDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource overloads resolve their text immediately from the context; any
         * setNegativeButton overload replaces both the text and the listener set by the other.
         */
        public BottomDialogBuilder setNegativeButton(int negativeTextId, DialogInterface.OnClickListener onClickListener) {
            this.negativeText = (String) this.context.getText(negativeTextId);
            this.negativeListener = onClickListener;
            return this;
        }

        public BottomDialogBuilder setPositiveButton(int positiveTextId, DialogInterface.OnClickListener onClickListener) {
            this.positiveText = (String) this.context.getText(positiveTextId);
            this.positiveListener = onClickListener;
            return this;
        }

        public BottomDialogBuilder setPositiveButton1(String positiveText1, DialogInterface.OnClickListener onClickListener) {
            this.positiveText1 = positiveText1;
            this.positiveListener1 = onClickListener;
            return this;
        }

        public BottomDialogBuilder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public BottomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomDialogBuilder setTitle2(String title2) {
            this.title2 = title2;
            return this;
        }

        /**
         * A null text hides this button; its listener also receives BUTTON_NEGATIVE, the same
         * value the negative and close buttons send.
         */
        public BottomDialogBuilder setTwoButton(String twoButtonText, DialogInterface.OnClickListener onClickListener) {
            this.twoButtonText = twoButtonText;
            this.twoButtonListener = onClickListener;
            return this;
        }

        public BottomDialogBuilder setMessage(int messageId) {
            this.message = (String) this.context.getText(messageId);
            return this;
        }

        public BottomDialogBuilder setTitle(int titleId) {
            this.title = (String) this.context.getText(titleId);
            return this;
        }

        public BottomDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener onClickListener) {
            this.negativeText = negativeText;
            this.negativeListener = onClickListener;
            return this;
        }

        public BottomDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener onClickListener) {
            this.positiveText = positiveText;
            this.positiveListener = onClickListener;
            return this;
        }
    }

    public BottomDialog2(Context context) {
        super(context);
    }

    /**
     * The second argument is a theme resource id; create passes BottomDialogStyle through this
     * constructor.
     */
    public BottomDialog2(Context context, int i) {
        super(context, i);
    }
}
