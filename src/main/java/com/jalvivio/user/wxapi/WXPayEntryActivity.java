/*
 * Receives WeChat Open SDK callbacks on first launch and on reuse of the activity. Each intent
 * goes to the shared API object, which calls onReq or onResp back on this activity. A response of
 * type 5 is posted over RxBus as a WxPayResult carrying its error code, and then the screen
 * closes.
 */
package com.jalvivio.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.milevio.user.R;
import com.jalvivio.user.app.AppApplication;
import com.jalvivio.user.event.WxPayResult;

import me.goldze.mvvmhabit.bus.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        AppApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AppApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("微信支付req",req.getType()+"");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("微信支付getType",resp.getType()+"");
        Log.i("微信支付errStr",resp.errStr+"");
        Log.i("微信支付errCode",resp.errCode+"");
        // Responses of any other type are only logged and leave the activity open.
        if (resp.getType() == 5) {
            RxBus.getDefault().post(new WxPayResult(resp.errCode));
            finish();
        }
    }
}
