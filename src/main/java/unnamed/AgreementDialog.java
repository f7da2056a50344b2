/*
 * Builds a dialog in code rather than from a layout resource. The Builder collects the title, URL,
 * button text and listener. create() assembles a vertical white panel of title, web view and
 * button and sets it as the dialog's content. The setters can be called in any order before
 * create(), which reads the builder's fields at that moment, and each call to create() makes a new
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice dialog: a title, the page at a URL (an agreement or notice) and one button, whose
 * listener is told when it is tapped.
 */
public class AgreementDialog extends Dialog {

    public AgreementDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private String title;
        private String okButtonText;
        private DialogInterface.OnClickListener okButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOkButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        public Builder setOkButtonClickListener(DialogInterface.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public AgreementDialog create() {
            final AgreementDialog dialog = new AgreementDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            // Padding is in pixels, not density-independent units.
            titleView.setPadding(24, 24, 24, 24);
            layout.addView(titleView);
            WebView webView = new WebView(context);
            // A null or empty URL leaves the web view blank.
            if (url != null && url.length() > 0) {
                webView.loadUrl(url);
            }
            // A height of 0 with weight 1 gives the web view all the height left after the title
            // and the button.
            layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            TextView okView = new TextView(context);
            okView.setText(okButtonText);
            okView.setTextSize(16);
            okView.setTextColor(Color.WHITE);
            okView.setBackgroundColor(Color.parseColor("#1E88E5"));
            okView.setGravity(Gravity.CENTER);
            okView.setPadding(24, 24, 24, 24);
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (okButtonClickListener != null) {
                        // When a listener is set, the dialog is not dismissed here, so the
                        // listener must dismiss it itself. The listener receives the dialog and
                        // BUTTON_POSITIVE.
                        okButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        // With no listener, the button simply closes the dialog.
                        dialog.dismiss();
                    }
                }
            });
            layout.addView(okView);
            // The content is 60% of the screen height in pixels. For example, a 2000-pixel-tall
            // display gives (int)(2000 * 0.6) = 1200.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6)));
            return dialog;
        }
    }
}
