/*
 * The constructor builds both children in code, a square back mark at the start and a centred
 * title TextView, then reads midText from the layout attributes.
 */
package com.jalvivio.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milevio.user.R;

/**
 * Title bar of the screens: a back mark on the left and the screen's title in the middle
 * (attribute midText, or setMidText). A click on the bar runs the command bound to it.
 */
public class CustomTitleBar extends FrameLayout {
    private final TextView midText;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels for this screen, for example 144 px at density 3; it sets the minimum
        // height and both sides of the back mark.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);
        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextSize(20);
        back.setTextColor(Color.BLACK);
        back.setGravity(Gravity.CENTER);
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        midText = new TextView(context);
        midText.setTextSize(18);
        midText.setTextColor(Color.BLACK);
        addView(midText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The TypedArray is recycled right after the one read; an absent attribute gives null,
        // which shows no text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        midText.setText(a.getString(R.styleable.CustomTitleBar_midText));
        a.recycle();
    }

    /**
     * Replaces the attribute's text; BasePagerFragment calls it through setTitle.
     */
    public void setMidText(String text) {
        midText.setText(text);
    }
}
