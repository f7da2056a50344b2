/*
 * onMeasure and onLayout walk the children with the same row-breaking rule, so the size measured
 * in one matches the positions placed in the other. A child starts a new row when it would pass
 * the inner width and its row already holds something. Rows and neighbours are separated by gap,
 * and setTextList replaces all children with padded TextView tags.
 */
package com.jalvivio.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its children out in rows, wrapping to a new row when one is full; setTextList fills it
 * with one tag per text.
 */
public class FlowLayout extends ViewGroup {
    /**
     * 6 dp in pixels: the space between tags and between rows, and the unit of tag padding,
     * doubled on the sides.
     */
    private final int gap;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    public void setTextList(List<String> list) {
        removeAllViews();
        // A null list just leaves the layout empty.
        if (list == null) {
            return;
        }
        for (String text : list) {
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setPadding(gap * 2, gap, gap * 2, gap);
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 keeps a child wider than the row on a row of its own instead of breaking
            // before it. Example: inner width 300, gap 10, tags 120 wide: the first goes at 0, the
            // second at 130, the third would end at 380, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // width includes the trailing gap of the widest row.
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize fits the wanted size to the parent's spec: at most the limit under AT_MOST,
        // exactly the limit under EXACTLY.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the final bounds, which can differ from the one measured if the
        // parent gave another size.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
