/*
 * Replacement for AndroidPicker's LinkageWheelLayout (com.github.gzuliyujiang.wheelpicker.widget),
 * which no registry here serves; written from CustomTimePicker. Three wheels side by side whose
 * items are linked: choosing in the first wheel gives the second its items, and choosing in the
 * first or second gives the third its items, each starting at its first item.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

public class LinkageWheelLayout extends LinearLayout implements WheelView.OnSelectedListener {

    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        for (WheelView wheel : new WheelView[]{firstWheelView, secondWheelView, thirdWheelView}) {
            wheel.setOnSelectedListener(this);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    public void setData(LinkageProvider data) {
        provider = data;
        firstWheelView.setData(data.provideFirstData(), 0);
        onItemSelected(firstWheelView, 0);
    }

    /** Chooses these items, where the data has them; a value it lacks leaves that wheel as it is. */
    public void setDefaultValue(Object first, Object second, Object third) {
        if (provider == null) {
            return;
        }
        int firstIndex = provider.findFirstIndex(first);
        if (firstIndex >= 0) {
            firstWheelView.setCurrentPosition(firstIndex);
            onItemSelected(firstWheelView, firstIndex);
        }
        int secondIndex = provider.findSecondIndex(firstWheelView.getCurrentPosition(), second);
        if (secondIndex >= 0) {
            secondWheelView.setCurrentPosition(secondIndex);
            onItemSelected(secondWheelView, secondIndex);
        }
        int thirdIndex = provider.findThirdIndex(firstWheelView.getCurrentPosition(),
                secondWheelView.getCurrentPosition(), third);
        thirdWheelView.setCurrentPosition(thirdIndex);
    }

    @Override
    public void onItemSelected(WheelView wheelView, int position) {
        int first = firstWheelView.getCurrentPosition();
        if (wheelView == firstWheelView) {
            secondWheelView.setData(provider.linkageSecondData(first), 0);
        }
        if (wheelView != thirdWheelView) {
            thirdWheelView.setData(provider.linkageThirdData(first, secondWheelView.getCurrentPosition()), 0);
        }
    }
}
