/*
 * Shows a place search screen with typed input tips and a stored history of picked places. When
 * the query text is empty, the list shows the saved history, plus a final clear-history row if
 * there is any history. When text is typed, an async input-tip request runs for the current city,
 * and its results replace the list. The city starts as the saved "city" value and may be replaced
 * by a background reverse geocode of the saved latitude and longitude. The list rows and the
 * history live in ScanParkViewModel, which this activity fills.
 */
package com.jalvivio.user.ui.scanPark;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.amap.api.services.help.Tip;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseActivity;

import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.DataBindingBase2;
import com.amap.api.services.help.Inputtips;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import com.amap.api.services.help.InputtipsQuery;
import unnamed.AreaViewModel;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class ScanParkActivity extends BaseActivity<DataBindingBase2, ScanParkViewModel> implements SearchView.OnQueryTextListener, Inputtips.InputtipsListener {
    public static final int REQUEST_SUC = 1000;
    public static final int RESULT_CODE_INPUTTIPS = 101;
    /**
     * Holds the tip list from the last successful input-tip reply; it is replaced on each reply
     * with code 1000.
     */
    public List<Tip> mCurrentTipList;
    /**
     * Static, so it is shared by every instance and written by both the UI thread and the geocoder
     * thread; each new input-tip query reads whatever value it holds at that moment.
     */
    public static String DEFAULT_CITY = "长沙";
    public ListView mInputListView;
    public SearchView searchView;

    /**
     * Parses the "oldScan" JSON (default "[]", so an empty list rather than null) into oldTips,
     * then adds one row per tip. The caller clears tipItems first, so the rows are not doubled.
     */
    private void initOld() {
        viewModel.oldTips.set(GsonFactory.getSingletonGson().fromJson(SPUtils.getInstance().getString("oldScan", "[]"), new TypeToken<List<Tip>>() {
        }.getType()));
        for (Tip dailyPackage : viewModel.oldTips.get()) {
            Log.i("返回的", dailyPackage.toString() + "位置:" + dailyPackage.getPoint().toString());
            AreaViewModel itemViewModel = new AreaViewModel(viewModel, dailyPackage);
            viewModel.tipItems.add(itemViewModel);
        }
        // The extra row is a bare Tip that carries only the clear-history text as its address, and
        // it is added only when at least one history entry exists.
        if (viewModel.oldTips.get().size() > 0) {
            Tip tip = new Tip();
            tip.setAddress("清空历史记录");
            AreaViewModel itemViewModel = new AreaViewModel(viewModel, tip);
            viewModel.tipItems.add(itemViewModel);
        }
    }

    private void initSearchView() {
        searchView = findViewById(R.id.keyWord);
        searchView.setOnQueryTextListener(this);
        // Opening the field as not iconified and expanded puts the search box in its open state
        // when the screen starts, instead of as a collapsed icon.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(false);
        //设置搜索框的区域背景,隐藏搜索框和内容之间间隙
        searchView.findViewById(com.moor.imkf.R.id.search_plate).setBackground(null);
        //设置搜索框大背景
        searchView.findViewById(com.moor.imkf.R.id.submit_area).setBackground(null);
        //设置搜索内容的字体大小
        TextView textView = searchView.findViewById(com.moor.imkf.R.id.search_src_text);
        textView.setTextSize(14);
        //删除按钮
        ImageView button = searchView.findViewById(com.moor.imkf.R.id.search_close_btn);
        // Alpha 0 makes the close button invisible, but it still takes up its place in the layout.
        button.setAlpha(0);
    }

    @Override
    public void initData() {
        super.initData();
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        initSearchView();

        // The city and the coordinates come from preferences. With no saved location, both
        // coordinates parse as 0.
        DEFAULT_CITY = SPUtils.getInstance().getString("city", "长沙");
        String lats = SPUtils.getInstance().getString("lat", "0");
        String lngs = SPUtils.getInstance().getString("lng", "0");
        Geocoder geocoder;
        geocoder = new Geocoder(this.getBaseContext(), Locale.getDefault());
        // The geocoder asks the network, so it runs on its own thread; until it answers, the
        // saved city stands.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses;
                try {
                    addresses = geocoder.getFromLocation(Double.parseDouble(lats), // 纬度
                            Double.parseDouble(lngs), // 经度
                            1);
                    // If no address comes back, or on IOException, the saved city stays in use.
                    if (addresses.size() > 0) {
                        System.out.println(addresses.get(0).getLocality());
                        DEFAULT_CITY = (addresses.get(0).getLocality());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A reply that arrives after the field was emptied is dropped, so it cannot overwrite the
        // history list that the empty query put in place.
        if (rCode == 1000) {// 正确返回
            if ("".equals(searchView.getQuery().toString())) {
                return;
            }
            viewModel.tipItems.clear();
            mCurrentTipList = tipList;
            for (Tip dailyPackage : tipList) {
                Log.i("返回的", dailyPackage.toString() + "位置:" + dailyPackage.getPoint().toString());
                AreaViewModel itemViewModel = new AreaViewModel(viewModel, dailyPackage);
                viewModel.tipItems.add(itemViewModel);
            }
        } else {
            // Any other reply code only shows a toast with that code, and the list keeps its
            // current rows.
            Toast.makeText(this, "错误码 :" + rCode, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView. Results already come from text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each change to non-empty text starts a new request with the city as it stands now, and
        // the callback goes to onGetInputtips.
        if (!TextUtils.isEmpty(s)) {
            //查询某个关键字的输入提示接口
            InputtipsQuery query = new InputtipsQuery(s, DEFAULT_CITY);
            Inputtips inputquery = new Inputtips(this, query);
            inputquery.setInputtipsListener(this);
            inputquery.requestInputtipsAsyn();
        }else{
            viewModel.tipItems.clear();
            initOld();
        }
        // Returning true marks the text change as handled here.
        return true;
    }
    @Override
    public ScanParkViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(ScanParkViewModel.class);
    }


    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan_park;
    }
}
