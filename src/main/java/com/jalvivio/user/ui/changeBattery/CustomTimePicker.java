/*
 * Shows a bottom dialog with three linked wheels and turns the confirmed choice into the first
 * item plus a colon-joined string of digits. d() finds the cancel and confirm buttons and the
 * wheel layout, so wheelLayout stays null until d() has run, and setData does nothing before then.
 * On confirm, onClick reads the three current items, takes the digit runs from the second and
 * third, and passes the first item and the built string to the registered listener before closing.
 */
package com.jalvivio.user.ui.changeBattery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.gzuliyujiang.dialog.BottomDialog;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.milevio.user.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LinkageData;
import unnamed.ChangeBatteryTimeListener;

public class CustomTimePicker extends BottomDialog implements View.OnClickListener {

    public LinkageWheelLayout wheelLayout;

    public ChangeBatteryTimeListener changeBatteryTimeListener;

    public CustomTimePicker(Activity activity) {
        super(activity);
    }

    public CustomTimePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    public View a() {
        return View.inflate(a, R.layout.wheel_picker_custom_ui_time, null);
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
        b.findViewById(R.id.wheel_picker_address_cancel).setOnClickListener(this);
        b.findViewById(R.id.wheel_picker_address_confirm).setOnClickListener(this);

        wheelLayout = b.findViewById(R.id.wheel_picker_address_wheel);
        wheelLayout.getSecondWheelView().setTextAlign(2);
        wheelLayout.getThirdWheelView().setTextAlign(1);
        // The first wheel's existing layout params are fetched, changed in place and set back, so
        // only the width changes.
        ViewGroup.LayoutParams lp = wheelLayout.getFirstWheelView().getLayoutParams();
        lp.width = 250;
        wheelLayout.getFirstWheelView().setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.wheel_picker_address_cancel) {
            dismiss();
        } else if (vId == R.id.wheel_picker_address_confirm) {
            String s1 = (String) wheelLayout.getFirstWheelView().getCurrentItem();
            String s2 = (String) wheelLayout.getSecondWheelView().getCurrentItem();
            String s3 = (String) wheelLayout.getThirdWheelView().getCurrentItem();
            String num;
            String pattern= "\\d+";
            // 按照模式解析字符串
            Pattern r = Pattern.compile(pattern);
            String tempStr="";
            Matcher m = r.matcher(s2);
            // Only the last digit run of the second item is kept, so "a1b10" leaves tempStr as
            // "10".
            while (m.find( )) {
                tempStr = m.group();
            }
            Matcher m2 = r.matcher(s3);
            // Each digit run of the third item is added after a colon: second "10h" and third
            // "30m" give "10:30". If the second item has no digits, the result starts with a
            // colon, as in ":30".
            while (m2.find( )) {
                num = m2.group();
                tempStr = tempStr+":"+num;
            }
            // With no listener set, confirm just closes the dialog and the choice is dropped.
            if(changeBatteryTimeListener!=null){
                changeBatteryTimeListener.onChangeBatteryTime(s1,tempStr);
            }
            dismiss();

        }
    }

    /**
     * 添加数据
     */
    public void setData(List<String> firstList, List<List<String>> secondList, List<String> thirdList){
        // Data passed in before the wheel layout has been found is ignored, not stored for later.
        if(wheelLayout!=null){
            wheelLayout.setData(new LinkageData(firstList,secondList,thirdList));
        }

    }

    /**
     * 设置默认值
     */
    public void setDefaultValue(String beginTime,String startTime,String endTime){
        wheelLayout.setDefaultValue(beginTime,startTime,endTime);
    }

    public void setOnnChangeBatteryTimeListener(ChangeBatteryTimeListener changeBatteryTimeListener){
        this.changeBatteryTimeListener=changeBatteryTimeListener;
    }
}
