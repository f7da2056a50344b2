/*
 * Replacement for the wheel of AndroidPicker (com.github.gzuliyujiang), which no registry here
 * serves. It shows the chosen item in its middle row between its neighbours; tapping a neighbour,
 * or dragging the wheel up or down by rows, chooses another item.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {

    /** Rows shown: the chosen item and two on each side. */
    private static final int ROWS = 5;
    private static final int ROW_DP = 40;

    interface OnSelectedListener {
        void onItemSelected(WheelView wheelView, int position);
    }

    private final List<Object> items = new ArrayList<>();
    private final TextView[] rows = new TextView[ROWS];
    private final int rowHeight;
    private final int touchSlop;
    private int currentPosition;
    private OnSelectedListener onSelectedListener;
    private float dragStartY;
    private boolean dragging;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        rowHeight = (int) (ROW_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int i = 0; i < ROWS; i++) {
            final int offset = i - ROWS / 2;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, offset == 0 ? 18 : 15);
            row.setTextColor(offset == 0 ? Color.parseColor("#222222") : Color.parseColor("#999999"));
            row.setTypeface(offset == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(currentPosition + offset);
                }
            });
            rows[i] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    /** 0 centres the items, 1 puts them to the left, 2 to the right. */
    public void setTextAlign(int align) {
        int gravity = align == 1 ? Gravity.START : align == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        for (TextView row : rows) {
            row.setGravity(gravity | Gravity.CENTER_VERTICAL);
        }
    }

    /** The chosen item, or null while the wheel is empty. */
    public Object getCurrentItem() {
        return currentPosition < items.size() ? items.get(currentPosition) : null;
    }

    int getCurrentPosition() {
        return currentPosition;
    }

    void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    /** Shows {@code data}, with the item at {@code position} chosen. */
    void setData(List<?> data, int position) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        currentPosition = Math.max(0, Math.min(position, items.size() - 1));
        showRows();
    }

    void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            currentPosition = position;
            showRows();
        }
    }

    /** Chooses the item at {@code position}, as the user does, and tells the listener. */
    private void select(int position) {
        if (position < 0 || position >= items.size() || position == currentPosition) {
            return;
        }
        setCurrentPosition(position);
        if (onSelectedListener != null) {
            onSelectedListener.onItemSelected(this, position);
        }
    }

    private void showRows() {
        for (int i = 0; i < ROWS; i++) {
            int index = currentPosition + i - ROWS / 2;
            rows[i].setText(index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : "");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragStartY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - dragStartY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    /**
     * The wheel turns only while the finger drags, one item per row height; AndroidPicker's wheel
     * also keeps turning after a fling, which this one never does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each row's height dragged moves the choice by one: up shows later items.
                int steps = (int) ((dragStartY - ev.getY()) / rowHeight);
                if (steps != 0) {
                    select(Math.max(0, Math.min(items.size() - 1, currentPosition + steps)));
                    dragStartY -= steps * rowHeight;
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
