/*
 * Shows a walking navigation screen. Once the navigation engine reports ready, it plans a walk
 * from the position saved in SPUtils to the coordinates passed in the intent, and it starts
 * guidance once route calculation succeeds. naviView and naviManager are inherited fields.
 */
package com.milevio.user.ui.aMap;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.milevio.user.R;

import unnamed.SPUtils;

/*
 * 步行路径导航界面
 */
public class WalkRouteCalculateActivity extends MapBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_map);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The map view receives the saved state so it can restore itself along with the activity.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        naviView.setNaviMode(1);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        Intent intent=getIntent();
        Bundle mBundle=intent.getExtras();
        if(mBundle!=null){
            // Bundle.getDouble returns 0.0 when a key is absent, so a missing extra sets that
            // destination coordinate to 0.
            Double carLat = mBundle.getDouble("lat");
            Double carLng = mBundle.getDouble("lng");
            String lat = SPUtils.getInstance().getString("lat");//纬度
            String lon = SPUtils.getInstance().getString("lng");//经度
            // Double.parseDouble throws on null or non-numeric text, so the stored position must
            // be a valid number string.
            Double thisLat = Double.parseDouble(lat);
            Double thisLng = Double.parseDouble(lon);
            naviManager.calculateWalkRoute(new NaviLatLng(thisLat,thisLng), new NaviLatLng(carLat,carLng));
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        naviManager.startNavi(1);
    }
}
