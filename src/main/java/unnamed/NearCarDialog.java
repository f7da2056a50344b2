/*
 * Builds a NearCarDialog the same way as MessageDialog: setters store values on the Builder, and
 * create(layoutId) inflates the layout, copies the text fields into their views, toggles the bike
 * section and wires four buttons. The layout must contain every view id looked up in create,
 * because each result is used directly. Taps go to the matching listener, and none of them
 * dismisses the dialog, so closing it, even from the close button, is left to closeListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.milevio.user.R;

/**
 * The map's "bike nearby" dialog: a message with close and scan buttons and, unless hidden, the
 * nearest bike (distance, range, number, battery) with buttons to locate and to ring it. Built
 * from custom_dialog_layout_near_car.
 */
public class NearCarDialog extends Dialog {

    public NearCarDialog(Context context) {
        super(context);
    }

    /**
     * The public fields are read when create runs. num, km, carNum and battery are strings shown
     * exactly as passed, with no formatting here.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String message;
        public String num;
        public String km;
        public String carNum;
        public String battery;
        /**
         * The default is false, so the bike section shows unless setHidden(true) is called.
         */
        public boolean hidden;
        public DialogInterface.OnClickListener closeListener;
        public DialogInterface.OnClickListener scanListener;
        public DialogInterface.OnClickListener locationListener;
        public DialogInterface.OnClickListener ringListener;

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

        /** The bike's distance in metres. */
        public Builder setNum(String num) {
            this.num = num;
            return this;
        }

        public Builder setKm(String km) {
            this.km = km;
            return this;
        }

        public Builder setCarNum(String carNum) {
            this.carNum = carNum;
            return this;
        }

        public Builder setBattery(String battery) {
            this.battery = battery;
            return this;
        }

        /** Hides the bike's part of the dialog. */
        public Builder setHidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        public Builder setCloseClickListener(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setScanClickListener(DialogInterface.OnClickListener listener) {
            this.scanListener = listener;
            return this;
        }

        public Builder setLocationClickListener(DialogInterface.OnClickListener listener) {
            this.locationListener = listener;
            return this;
        }

        public Builder setRingClickListener(DialogInterface.OnClickListener listener) {
            this.ringListener = listener;
            return this;
        }

        public NearCarDialog create(int layoutId) {
            NearCarDialog dialog = new NearCarDialog(context);
            // Must come before setContentView, because Android accepts window features only before
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The text fields are set even when null; TextView shows null as empty text, so an
            // unset field leaves its view blank.
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            ((TextView) view.findViewById(R.id.title)).setText(title);
            ((TextView) view.findViewById(R.id.message)).setText(message);
            ((TextView) view.findViewById(R.id.tv_num)).setText(num);
            ((TextView) view.findViewById(R.id.tv_km)).setText(km);
            ((TextView) view.findViewById(R.id.tv_car_num)).setText(carNum);
            ((TextView) view.findViewById(R.id.tv_battery)).setText(battery);
            // GONE rather than INVISIBLE, so the hidden bike section takes no space. The text
            // views inside it are still filled.
            view.findViewById(R.id.ll_car).setVisibility(hidden ? View.GONE : View.VISIBLE);
            click(dialog, view.findViewById(R.id.close_btn), closeListener);
            click(dialog, view.findViewById(R.id.btn_scan), scanListener);
            click(dialog, view.findViewById(R.id.btn_location), locationListener);
            click(dialog, view.findViewById(R.id.btn_ring), ringListener);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Every view reports BUTTON_POSITIVE, so a listener shared between buttons cannot tell
         * them apart by which, and each button needs its own listener. A null listener makes the
         * tap a no-op.
         */
        private static void click(final Dialog dialog, View view, final DialogInterface.OnClickListener listener) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
        }
    }
}
