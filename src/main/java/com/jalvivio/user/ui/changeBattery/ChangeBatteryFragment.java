/*
 * Runs the battery-change booking screen. initData copies the order and vehicle identifiers from
 * the fragment arguments into the view model, fires its request, and wires the agreement checkbox,
 * whose state lives in viewModel.agreementChecked. The fragment handles three view model events: a
 * time-picker event opens a picker whose day, hour and minute columns come from the two
 * reserve-time lists, a refund event opens a confirm dialog with the deposit amount, and a notice
 * event opens a dialog that closes the screen. The picked time is turned into a millisecond
 * timestamp and stored in viewModel.reserveTime.
 */
package com.jalvivio.user.ui.changeBattery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.ChangeBatteryInfoEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.lifecycle.ViewModelProviders;
import unnamed.BatteryBindingBase;
import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.ViewModelFactory;
import unnamed.MessageDialog;
import androidx.lifecycle.Observer;
import unnamed.TimeUtils;
import unnamed.ChangeBatteryTimeListener;
import unnamed.CommonUtils2;

public class ChangeBatteryFragment  extends BaseFragment<BatteryBindingBase, ChangeBatteryViewModel> {
    public CarEntity entity = new CarEntity();

    @Override
    public void initParam() {

    }
    @Override
    public void initData() {
        // Without arguments the view model fields keep whatever values they already hold. With
        // arguments, each missing key becomes "".
        Bundle bundle =  getArguments();
        if(bundle != null){
            viewModel.parkId = bundle.getString("parkId","");
            viewModel.bicycleId = bundle.getString("bicycleId","");
            viewModel.orderSn = bundle.getString("orderSn","");
            viewModel.comboSn = bundle.getString("comboSn","");
            viewModel.bicycleSn = bundle.getString("bicycleSn","");
            // The label shows bicycleSn after it passes through CommonUtils2.strCipher.
            viewModel.vehicleNumber.set("车辆编号：" + CommonUtils2.strCipher(viewModel.bicycleSn));
        }
        // The request is fired only after the argument values have been copied into the view
        // model.
        viewModel.request();
        binding.agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and the button style together. Checked gives a yellow
                // button with dark text; unchecked gives a grey button with white text.
                if(viewModel.agreementChecked){
                    binding.agreementCheck.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_unselect));
                    viewModel.agreementChecked =false;
                    binding.submitButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_radius50_cccccc));
                    binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                }else{
                    binding.agreementCheck.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_select));
                    viewModel.agreementChecked =true;
                    binding.submitButton.setBackground(getResources().getDrawable(R.drawable.shape_yellow_50));
                    binding.submitButton.setTextColor(getResources().getColor(R.color.color333333));
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.timePickerEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aValue) {
                timeDialog();
            }
        });

        viewModel.refundEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aValue) {
                // The message includes the amount carried by the event. Both buttons only close
                // the dialog.
                new MessageDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("您当前已缴纳头盔诚信金" + aValue+"元,确定退回吗？")
                        .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });
        viewModel.noticeEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aValue) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage(aValue)

                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Acknowledging the notice also finishes the screen through the
                                // view model.
                                viewModel.finish();
                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds three parallel picker columns. dayList gets a label for today and one for tomorrow,
     * and each is added only when its slot list is non-empty. timeList gets one hour list per day
     * added at the same moment, so index i of dayList always matches index i of timeList.
     * minuteList is always the full range 00 to 59.
     */
    public void timeDialog(){
        ChangeBatteryInfoEntity entity = viewModel.batteryInfo.get();
        List<String> dayList =new ArrayList<>();
        List<List<String>> timeList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();

        if(entity != null){
            if(!entity.getFirstReserveTimeList().isEmpty()){
                // The day label uses the month and day of the first slot's start time. Start and
                // end times are treated as epoch milliseconds.
                Date newDate = new Date(entity.getFirstReserveTimeList().get(0).getStartTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(newDate);
                dayList.add("今天(" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) +"日)");
                List<String> hourList = new ArrayList<>();
                for (int i=0;i<entity.getFirstReserveTimeList().size();i++){
                    Date date1 = new Date(entity.getFirstReserveTimeList().get(i).getStartTime());
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(date1);
                    int startHour = calendar1.get(Calendar.HOUR_OF_DAY);

                    Date date2 = new Date(entity.getFirstReserveTimeList().get(i).getEndTime());

                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(date2);
                    int endHour = calendar2.get(Calendar.HOUR_OF_DAY);
                    // Hours are listed inclusively from the start hour to the end hour, so a slot
                    // from 9:30 to 11:15 adds "09    :", "10    :" and "11    :". All slots of the
                    // same day go into one list, so overlapping slots repeat their shared hours.
                    for(int j =startHour; j<=endHour;j++){
                        // Single-digit hours get a leading zero so every entry is two digits
                        // before the separator.
                        if(j<10){
                            hourList.add("0" + j + "    :");
                        }else{
                            hourList.add(j + "    :");
                        }
                    }
                    Log.d("开始时间","" + startHour);
                    Log.d("结束时间","" + endHour);
                }

                timeList.add(hourList);
            }
            if(!entity.getSecondReserveTimeList().isEmpty()){
                Date newDate = new Date(entity.getSecondReserveTimeList().get(0).getStartTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(newDate);
                dayList.add("明天(" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) +"日)");
                List<String> hourList = new ArrayList<>();
                for (int i=0;i<entity.getSecondReserveTimeList().size();i++){
                    Date date1 = new Date(entity.getSecondReserveTimeList().get(i).getStartTime());
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(date1);
                    int startHour = calendar1.get(Calendar.HOUR_OF_DAY);

                    Date date2 = new Date(entity.getSecondReserveTimeList().get(i).getEndTime());

                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(date2);
                    int endHour = calendar2.get(Calendar.HOUR_OF_DAY);
                    for(int j =startHour; j<=endHour;j++){
                        if(j<10){
                            hourList.add("0" + j + "    :");
                        }else{
                            hourList.add(j + "    :");
                        }
                    }
                    Log.d("明天开始时间","" + startHour);
                    Log.d("明天结束时间","" + endHour);
                }
                timeList.add(hourList);
            }
        }
        // The minute column does not depend on the slots. It always holds 00 to 59 with leading
        // spaces for alignment.
        for (int i=0;i<60;i++){
            if(i<10){
                minuteList.add("    0" + i);
            }else{
                minuteList.add("    " + i);
            }
        }
        // The data and the listener are set before show() so the picker opens already filled.
        CustomTimePicker customTimePicker = new CustomTimePicker(getActivity());

        customTimePicker.setData(dayList,timeList,minuteList);
        customTimePicker.setOnnChangeBatteryTimeListener(new ChangeBatteryTimeListener() {
            @Override
            public void onChangeBatteryTime(String time,String extra) {
                viewModel.timeHint.set(time);
                viewModel.extraText.set(extra);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                String pattern = "\\d+";
                Pattern regex = Pattern.compile(pattern);
                Matcher matcher = regex.matcher(time);
                String timerStr = "";
                // All digit runs in time are joined with "-", and only the first is padded to two
                // digits. For digits 3 and 5 this gives "03-5", and with extra "14:30" the parsed
                // text becomes "<year>-03-5 14:30:00".
                while (matcher.find()){
                    if(timerStr.isEmpty()){
                        if(Integer.parseInt(matcher.group()) < 10){
                            timerStr = "0" + matcher.group();
                        }else{
                            timerStr = matcher.group();
                        }
                    }else{
                        timerStr = timerStr + "-" + matcher.group();
                    }
                }
                // The current year is prefixed and the seconds are fixed at :00. TimeUtils parses
                // the result with the given pattern, and the timestamp is kept as a decimal
                // string.
                long timestamp = TimeUtils.convertTimeStringToTimestamp(year +"-" + timerStr +  " " + extra +":00","yyyy-MM-dd HH:mm:ss");
                viewModel.reserveTime = timestamp +"";
            }
        });

        customTimePicker.show();
    }

    /**
     * The shared ViewModelFactory supplies the view model, built with the Application.
     */
    @Override
    public ChangeBatteryViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(ChangeBatteryViewModel.class);
    }

    @Override
    public int initVariableId() {
        // BaseFragment uses this value as the data-binding variable id for the view model.
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_change_battery;
    }
}
