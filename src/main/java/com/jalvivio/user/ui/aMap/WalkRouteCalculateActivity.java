/*
 * Walking navigation screen built on MapBaseActivity: it inflates the navi layout, and once the
 * SDK reports init success it routes from the stored current position to the coordinates passed in
 * the intent, then starts GPS navigation when the route is ready.
 */
package com.jalvivio.user.ui.aMap;

import android.os.Bundle;
import android.util.Log;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.milevio.user.R;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 步行路线计算示例
 */
public class WalkRouteCalculateActivity extends MapBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basic_navi);
        // naviView must be assigned here because the base class's lifecycle methods call it, and
        // the view's own onCreate receives savedInstanceState.
        naviView = findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        naviView.setNaviMode(AMapNaviView.NORTH_UP_MODE);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        Log.i("onCalculateRouteSuccess",aMapCalcRouteResult.getErrorCode()+"");
        // Starts real GPS navigation, not emulation, as soon as a route has been calculated.
        aMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        Bundle extras = getIntent().getExtras();
        // Without extras no route is requested. Missing lat or lng extras read as 0.0, while the
        // stored strings must parse as numbers or parseDouble throws.
        if (extras != null) {
            Double end_lat = extras.getDouble("lat");
            Double end_lng = extras.getDouble("lng");
            String currentLatitude = SPUtils.getInstance().getString("lat");
            String currentLongitude = SPUtils.getInstance().getString("lng");
            Double lat = Double.parseDouble(currentLatitude);
            Double lng = Double.parseDouble(currentLongitude);

            aMapNavi.calculateWalkRoute(new NaviLatLng(lat,lng),new NaviLatLng(end_lat,end_lng));
        }
    }
}
