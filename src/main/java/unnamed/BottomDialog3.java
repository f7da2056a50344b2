/*
 * Builds a bottom-anchored payment dialog from a caller-supplied layout and fills it with fees,
 * times, listeners and an icon. Callers set values and listeners on the Builder and then call
 * create(layout), which inflates the layout and binds each view by id. create also stores several
 * of those views back into Builder fields, so the later setters (setPayText, setOverTime,
 * setMoney_pay, setCar_pay, setDiscount_pay, setReductionStr, setPositiveButtonText) can update
 * the dialog that is already showing. The money strings must be set before create, because create
 * parses them as numbers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.milevio.user.R;

/**
 * 自定义全屏底部弹窗
 */
public class BottomDialog3 extends Dialog {
    public BottomDialog3(Context context) {
        super(context);
    }

    /**
     * create uses this constructor with R.style.BottomDialogStyle, so the window look comes from
     * that theme.
     */
    public BottomDialog3(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds two kinds of state: values and listeners set before create, and view references that
     * create assigns. The view references are null until create runs, so the view-updating setters
     * either do nothing or throw if they are called first.
     */
    public static class Builder {
        public Context context;
        public String positiveButtonText;

        public String pay;
        public String time;
        public String timeStart;
        public String timePay;
        public String overTime;
        /**
         * create assigns this from id text_over. setOverTime writes to it without a null check.
         */
        public TextView overTimeView;
        public TextView payView;
        public TextView selectView;
        public TextView moneyPayView;
        public TextView reductionView;
        public TextView reductionValueView;
        public LinearLayout moneyLayout;
        public String moneyPay;
        public String reductionStr;
        public String reductionValueStr;
        public String dispatchPay;
        public LinearLayout carLayout;
        public LinearLayout discountLayout;
        public TextView carPayView;
        public String carPay;
        public TextView discountPayView;
        public String discountPay;
        public String cyclingTitle;
        public String cyclingDec;
        public String cyclingPay;
        public String cyclingOld;
        /**
         * Zero means no resource icon, so create skips setImageResource.
         */
        public int iconRes = 0;
        /**
         * Zero means no color change. An ARGB value of exactly 0 therefore cannot be applied.
         */
        public int rightTextColor = 0;
        public DialogInterface.OnClickListener closeListener;
        public DialogInterface.OnClickListener helpListener;

        public DialogInterface.OnClickListener faultListener;
        public DialogInterface.OnClickListener payListener;
        public DialogInterface.OnClickListener appealListener;
        public DialogInterface.OnClickListener positiveListener;
        /**
         * The empty default skips the Glide load in create. Passing null to setIconUrl makes
         * create throw on iconUrl.equals.
         */
        public String iconUrl = "";
        public ImageView iconView;
        public TextView positiveView;
        public TextView positiveButton;
        /**
         * Toggle state of the pay row. Each click on view_pay flips it, and the click handler
         * redraws both backgrounds from the new value.
         */
        public Boolean paySelect = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Reads the title resource as a String; the text itself is not used.
         */
        public Builder setTitle(int title) {
            String titleText = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setTitle2(String title) {
            return this;
        }

        /**
         * Reads the message resource as a String; the text itself is not used.
         */
        public Builder setMessage(int message) {
            String messageText = (String) context.getText(message);
            return this;
        }

        public Builder setMessage(String message) {
            return this;
        }

        /**
         * 设置有回调的积极按钮（字符串）
         */
        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置有回调的积极按钮（数字）
         */
        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            // getText returns a CharSequence. The resource must hold plain text, because a styled
            // resource is not a String and the cast would throw ClassCastException.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setCloseButton(OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setHelpButton(OnClickListener listener) {
            this.helpListener = listener;
            return this;
        }

        public Builder setFaultButton(OnClickListener listener) {
            this.faultListener = listener;
            return this;
        }


        public Builder setAppealButton(OnClickListener listener) {
            this.appealListener = listener;
            return this;
        }


        public Builder setPayButton(OnClickListener listener) {
            this.payListener = listener;
            return this;
        }

        /**
         * Changes only the on-screen text and leaves the pay field alone. payView is bound in
         * create, so a call before create does nothing.
         */
        public void setPayText(String payText) {

            if (payView != null) {
                payView.setText(payText);
            }
        }


        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setRightTextColor(int color) {
            this.rightTextColor = color;
            return this;
        }


        public Builder setContentView(View v) {

            return this;
        }

        /**
         * positiveButton is bound only when create ran with non-null positiveButtonText. Otherwise
         * this does nothing.
         */
        public void setPositiveButtonText(String positiveButtonText) {
            if (positiveButton != null) {
                positiveButton.setText(positiveButtonText);
            }

        }


        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getOverTime() {
            return overTime;
        }

        /**
         * Needs create to have run first and the layout to contain text_over. Otherwise
         * overTimeView is null and setText throws.
         */
        public void setOverTime(String overTime) {
            this.overTime = overTime;
            overTimeView.setText(overTime);
        }

        public Boolean getPaySelect() {
            return paySelect;
        }

        /**
         * Changes only the stored flag, not the backgrounds on screen. The next click flips from
         * this value.
         */
        public void setPaySelect(Boolean paySelect) {
            this.paySelect = paySelect;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime_start() {
            return timeStart;
        }

        public void setTime_start(String timeStart) {
            this.timeStart = timeStart;
        }

        public String getTime_pay() {
            return timePay;
        }

        public void setTime_pay(String timePay) {
            this.timePay = timePay;
        }

        public String getMoney_pay() {
            return moneyPay;
        }

        /**
         * After create, this can show and hide the row in both directions. For example, "0.00"
         * parses to 0.0 and hides view_money, while "12.5" shows it. Before create both views are
         * null, so only the field is stored.
         */
        public void setMoney_pay(String moneyPay) {
            this.moneyPay = moneyPay;
            if (moneyPayView != null) {
                moneyPayView.setVisibility(View.VISIBLE);
                moneyPayView.setText(moneyPay);
            }
            if (moneyLayout!=null){
                // A null moneyPay throws NullPointerException here, and non-numeric text throws
                // NumberFormatException.
                if (Double.parseDouble(moneyPay) == 0) {
                    moneyLayout.setVisibility(View.GONE);
                } else {
                    moneyLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Unlike create, this shows both views even when a string is null. TextView shows null as
         * empty text.
         */
        public void setReductionStr(String reductionStr, String reductionValueStr) {
            this.reductionValueStr = reductionValueStr;
            this.reductionStr = reductionStr;
            if (reductionView != null) {
                reductionView.setVisibility(View.VISIBLE);
                reductionView.setText(reductionStr);
            }
            if (reductionValueView != null) {
                reductionValueView.setVisibility(View.VISIBLE);
                reductionValueView.setText(reductionValueStr);
            }
        }

        public String getDispatch_pay() {
            return dispatchPay;
        }

        public void setDispatch_pay(String dispatchPay) {
            this.dispatchPay = dispatchPay;
        }

        public String getCar_pay() {
            return carPay;
        }

        /**
         * Same show/hide rule as setMoney_pay, applied to view_car. For example, "0" hides the row
         * and "3" shows it.
         */
        public void setCar_pay(String carPay) {
            this.carPay = carPay;
            if (carPayView != null) {

                carPayView.setVisibility(View.VISIBLE);
                carPayView.setText(carPay);
            }
            if (carLayout != null) {
                if (Double.parseDouble(carPay) == 0) {
                    carLayout.setVisibility(View.GONE);
                } else {
                    carLayout.setVisibility(View.VISIBLE);
                }

            }
        }

        public String getDiscount_pay() {
            return discountPay;
        }

        /**
         * Same show/hide rule, applied to view_discount and discountPayView.
         */
        public void setDiscount_pay(String discountPay) {
            this.discountPay = discountPay;

            if (discountPayView != null) {
                discountPayView.setVisibility(View.VISIBLE);
                discountPayView.setText(discountPay);
            }
            if (discountLayout != null) {
                if (Double.parseDouble(discountPay) == 0) {
                    discountLayout.setVisibility(View.GONE);
                } else {
                    discountLayout.setVisibility(View.VISIBLE);
                }

            }
        }

        public String getCyclingTitle() {
            return cyclingTitle;
        }

        public void setCyclingTitle(String cyclingTitle) {
            this.cyclingTitle = cyclingTitle;
        }

        public String getCyclingDec() {
            return cyclingDec;
        }

        public void setCyclingDec(String cyclingDec) {
            this.cyclingDec = cyclingDec;
        }

        public String getCyclingOld() {
            return cyclingOld;
        }

        public void setCyclingOld(String cyclingOld) {
            this.cyclingOld = cyclingOld;
        }

        public String getCyclingPay() {
            return cyclingPay;
        }

        public void setCyclingPay(String cyclingPay) {
            this.cyclingPay = cyclingPay;
        }

        /**
         * Order matters: the dialog and window are set up first, then listeners are attached, then
         * the text fields are filled. The dialog is returned without being shown, and the caller
         * calls show(). moneyPay, dispatchPay, carPay and discountPay must all hold numeric
         * strings. The layout must contain view_money, view_dispatch, view_car, view_discount and
         * view_cycling, because those lookups have no null check.
         */
        public BottomDialog3 create(int layout) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final BottomDialog3 dialog = new BottomDialog3(context, R.style.BottomDialogStyle);
            // Taps outside the panel do not close it. Back-key cancel is not turned off here.
            dialog.setCanceledOnTouchOutside(false);
            // 加载自定义的layout
            View layout2 = inflater.inflate(layout, null);
            iconView = layout2.findViewById(R.id.iv_icon);
            positiveView = layout2.findViewById(R.id.positiveButton);
            // 设置底部显示
            Window window = dialog.getWindow();
            // Anchors the panel to the bottom of the screen. The next lines stretch its width.
            window.setGravity(Gravity.BOTTOM);
            // 设置宽度为屏幕的宽度 ,高度为layout的高
            window.addContentView(layout2, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            WindowManager.LayoutParams p = window.getAttributes();    //获取对话框当前的参数值
            // Sets the window width to the display width in pixels. This overrides any width the
            // theme sets, so the panel spans the screen edge to edge.
            p.width = window.getWindowManager().getDefaultDisplay().getWidth(); //宽度为屏幕的宽度
            window.setAttributes(p);     //设置生效
            // A null positiveButtonText hides the button. In that case positiveButton stays null,
            // and setPositiveButtonText later has no effect.
            if (positiveButtonText != null) {
                //设置对话框的确认按钮
                positiveButton = layout2.findViewById(R.id.positiveButton);
                positiveButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
                positiveButton.setTextColor(context.getResources().getColor(R.color.white));
                positiveButton.setText(positiveButtonText);
                if (positiveListener != null) {
                    ((TextView) layout2.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every listener in create receives this dialog and BUTTON_POSITIVE. A
                            // listener shared between buttons cannot tell them apart by its which
                            // argument. None of these handlers dismiss the dialog, so a listener
                            // must call dismiss itself if needed.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                //如果设置按钮的文字为null，就默认设置按钮不可见
                layout2.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            if (closeListener != null) {
                ((Button) layout2.findViewById(R.id.close_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });

            }
            if (helpListener != null) {
                ((Button) layout2.findViewById(R.id.help_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helpListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            if (faultListener != null) {
                ((TextView) layout2.findViewById(R.id.btn_fault)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        faultListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            if (appealListener != null) {
                ((TextView) layout2.findViewById(R.id.btn_appeal)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appealListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }


            if (payListener != null) {

                ((ConstraintLayout) layout2.findViewById(R.id.view_pay)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before paySelect flips, so getPaySelect inside the
                        // callback returns the state from before the click.
                        payListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        paySelect = !paySelect;
                        if (paySelect) {
                            v.setBackgroundResource(R.drawable.shape_cycling_pay);
                            // selectView is looked up further down in create. Clicks only arrive
                            // after create returns, so it is set by then, as long as the layout
                            // has tv_select.
                            selectView.setBackgroundResource(R.mipmap.icon_select);
                        } else {
                            v.setBackgroundResource(R.drawable.shape_cycling_pay_unselect);
                            selectView.setBackgroundResource(R.mipmap.icon_no_select);
                        }
                    }
                });
            }

            if (iconRes != 0) {
                iconView.setImageResource(iconRes);
            }

            // Runs after the resource icon. When both are set, the image Glide loads replaces the
            // resource once it arrives.
            if (!iconUrl.equals("")) {
                Glide.with(context).load(iconUrl).into(iconView);
            }

            // positiveView is looked up by the same id as positiveButton. The custom color
            // therefore also applies when no positive text was set, and it wins over the white
            // color set above.
            if (rightTextColor != 0) {
                positiveView.setTextColor(rightTextColor);
            }

            // Stored in the field so setPayText can update it after the dialog is built.
            payView = layout2.findViewById(R.id.tv_pay);
            if (payView != null) {
                payView.setVisibility(View.VISIBLE);
                payView.setText(pay);
            }

            TextView timeView = layout2.findViewById(R.id.tv_time);
            if (timeView != null) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(time);
            }

            TextView timeStartView = layout2.findViewById(R.id.tv_start_time);
            if (timeStartView != null) {
                timeStartView.setVisibility(View.VISIBLE);
                timeStartView.setText(timeStart);
            }

            // Bound here but not filled. Its text comes only from setOverTime called afterwards.
            overTimeView = layout2.findViewById(R.id.text_over);

            TextView timePayView = layout2.findViewById(R.id.tv_time_pay);
            if (timePayView != null) {
                timePayView.setVisibility(View.VISIBLE);
                timePayView.setText(timePay);
            }

            selectView = layout2.findViewById(R.id.tv_select);

            moneyPayView = layout2.findViewById(R.id.tv_money_pay);
            if (moneyPayView != null) {
                moneyPayView.setVisibility(View.VISIBLE);
                moneyPayView.setText(moneyPay);
            }

            reductionView = layout2.findViewById(R.id.tv_reductionStr);
            reductionValueView = layout2.findViewById(R.id.tv_reductionValueStr);
            // Views are revealed only when their string was set. Otherwise they keep the
            // visibility given in the layout.
            if (reductionView != null && reductionStr != null) {
                reductionView.setVisibility(View.VISIBLE);
                reductionView.setText(reductionStr);
            }
            if (reductionValueView != null && reductionValueStr != null) {
                reductionValueView.setVisibility(View.VISIBLE);
                reductionValueView.setText(reductionValueStr);
            }

            moneyLayout = layout2.findViewById(R.id.view_money);
            // In create the row is only hidden when the value is zero, never forced visible. For
            // example, "0" gives GONE, and "5" leaves the row's visibility from the layout.
            if (Double.parseDouble(moneyPay) == 0) {
                moneyLayout.setVisibility(View.GONE);
            }

            TextView dispatchPayView = layout2.findViewById(R.id.tv_dispatch_pay);
            if (dispatchPayView != null) {
                dispatchPayView.setVisibility(View.VISIBLE);
                dispatchPayView.setText(dispatchPay);
            }
            LinearLayout dispatchPayLayout = layout2.findViewById(R.id.view_dispatch);
            // The dispatch row and text are local variables, not fields. No later setter can
            // change them, so dispatchPay is fixed at create time.
            if (Double.parseDouble(dispatchPay) == 0) {
                dispatchPayLayout.setVisibility(View.GONE);
            }

            carPayView = layout2.findViewById(R.id.tv_car_pay);
            if (carPayView != null) {
                carPayView.setVisibility(View.VISIBLE);
                carPayView.setText(carPay);
            }
            carLayout = layout2.findViewById(R.id.view_car);
            // carLayout is stored so setCar_pay can later switch the row between GONE and VISIBLE.
            if (Double.parseDouble(carPay) == 0) {
                carLayout.setVisibility(View.GONE);
            }

            discountPayView = layout2.findViewById(R.id.tv_discount_pay);
            if (discountPayView != null) {
                discountPayView.setVisibility(View.VISIBLE);
                discountPayView.setText(discountPay);
            }
            discountLayout = layout2.findViewById(R.id.view_discount);
            // discountLayout is stored in the same way, for setDiscount_pay.
            if (Double.parseDouble(discountPay) == 0) {
                discountLayout.setVisibility(View.GONE);
            }

            LinearLayout cyclingLayout = layout2.findViewById(R.id.view_cycling);
            // A null cyclingPay is the only thing that hides the cycling section. Title,
            // description and old price have no effect on it.
            if (cyclingPay == null) {
                cyclingLayout.setVisibility(View.GONE);
            }

            TextView cyclingTitleLayout = layout2.findViewById(R.id.tv_cycling_title);
            if (cyclingTitleLayout != null) {
                cyclingTitleLayout.setText(cyclingTitle);
            }
            TextView cyclingDecLayout = layout2.findViewById(R.id.tv_cycling_dec);
            if (cyclingDecLayout != null) {
                cyclingDecLayout.setText(cyclingDec);
            }
            TextView cyclingPayLayout = layout2.findViewById(R.id.tv_cycling_pay);
            if (cyclingPayLayout != null) {
                cyclingPayLayout.setText(cyclingPay);
            }
            TextView cyclingOldLayout = layout2.findViewById(R.id.tv_cycling_old);
            if (cyclingOldLayout != null) {
                // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
                // old price is drawn crossed out.
                cyclingOldLayout.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                cyclingOldLayout.setText(cyclingOld);
            }
            // Sets layout2 as the dialog's content once more, after all views are bound and
            // filled.
            dialog.setContentView(layout2);

            return dialog;
        }
    }
}
