/*
 * Acts as the launch gate that asks for agreement to the user terms before anything else starts.
 * initData stores the two protocol URLs in SPUtils. It then either shows the agreement panel or,
 * when IS_AGREEMENT was saved earlier, goes straight to toMian. Both paths run initSdk, which
 * starts the push, one-tap login, crash reporting and map SDKs, and then open MapActivity and
 * close this screen. The two ClickableSpan classes make parts of the agreement text open those
 * saved URLs in WebViewFragment.
 */
package com.jalvivio.user.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.milevio.user.R;
import com.tencent.bugly.idasc.Bugly;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.webView.WebViewFragment;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.json.JSONObject;

import unnamed.ActivityLoginBinding;
import me.goldze.mvvmhabit.utils.SPUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    @Override
    public int initVariableId() {
        return 3;
    }
    @Override
    public void initData() {
        super.initData();
        // contentLayout is shown in both branches below; only agreementLayout depends on the
        // stored flag.
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Both URLs are written on every launch, so the spans can read them even on the very first
        // run.
        SPUtils.getInstance().put("PROTOCOL_USER_AGREEMENT", "https://static.citytrip.example/article-traffic/202204/a5edc9bb-6a06-48b1-a8a1-a37e15dc207c.html");
        SPUtils.getInstance().put("PROTOCOL_PRIVACY_POLICY", "https://www.citytrip.example/expo_city_privacy_policy.html");

        // A missing IS_AGREEMENT flag counts as not agreed, so a first launch shows the panel.
        if(!SPUtils.getInstance().getBoolean("IS_AGREEMENT", false)){// 没有同意过协议
            initDialog();
            binding.agreementLayout.setVisibility(View.VISIBLE);
        }else{
            binding.agreementLayout.setVisibility(View.GONE);
            toMian();
        }
    }


    /**
     * 初始化弹窗
     */
    public void initDialog() {

        binding.titleText.setText("感谢使用示例出行");
        String btStr1 = "在使用我们的服务前，请您阅读「用户协议」和「隐私政策」的全部内容，了解您个人信息的使用情况与自主选择的权利。我们将严格按照协议指引为您提供服务。";
        SpannableStringBuilder style = new SpannableStringBuilder(btStr1);
        UserAgreementSpan agreementSpan = new UserAgreementSpan();
        // Span offsets are character indexes into btStr1. 14 to 20 covers 「用户协议」 and 21 to 27
        // covers 「隐私政策」, so any edit to the sentence must shift them too.
        style.setSpan(agreementSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        PrivacyPolicySpan policySpan = new PrivacyPolicySpan();
        style.setSpan(policySpan, 21, 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight keeps
        // a colored box from showing on the pressed span.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setHighlightColor(BaseApplication.getInstance().getResources().getColor(R.color.transparent));
        binding.agreementText.setText(style);

        /**
         * 拒绝同意用户协议，退出
         */
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //同意协议
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before initSdk, so a later launch skips the panel and goes
                // through toMian.
                SPUtils.getInstance().put("IS_AGREEMENT", true);
                initSdk();
                startActivity(new Intent(LoginActivity.this, MapActivity.class));
                finish();
            }
        });
    }

    private void initSdk() {
        // Push setup runs only while the "JPush" preference is false or absent. The registration
        // id read right after init is saved under registrationID.
        if(!SPUtils.getInstance().getBoolean("JPush", false)){
            JCollectionAuth.setAuth(this,true);
            JCoreInterface.setWakeEnable(this,false);
            JCollectionAuth.enableAutoWakeup(this,false);
            JPushInterface.setDebugMode(false);   // 关闭日志
            JPushInterface.init(this); // 初始化 JPush
            JPushInterface.setSmartPushEnable(this,false);
            //获取极光注册id
            String registrationID = JPushInterface.getRegistrationID(this);
            SPUtils.getInstance().put("registrationID", registrationID);

        }
        // 极光登录SDK
        JVerificationInterface.setDebugMode(true);//设置debug模式
        final long startTime = System.currentTimeMillis(); //获取开始时间
        // init reports back asynchronously; the callback only logs the code, the result and the
        // milliseconds elapsed since startTime.
        JVerificationInterface.init(this,new RequestCallback<String>() {

            @Override
            public void onResult(final int code, final String result) {
                Log.d("MyApp", "[init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - startTime));
            }
        });
        //判断当前网络环境是否支持认证
        Log.d("MyApp",""+ JVerificationInterface.checkVerifyEnable(this));

        // Prefetches the one-tap login number with a 5000 ms timeout; the result is only logged.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String message, final JSONObject extra) {
                Log.d("极光预取号", "[" + code + "]message=" + message + "其他" + extra.toString());
            }
        });
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //高德地图
        //隐私权政策声明与取得用户同意
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);
        NaviSetting.updatePrivacyShow(this,true,true);
        NaviSetting.updatePrivacyAgree(this,true);
    }

    /**
     * 用户协议
     */
    public class UserAgreementSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link red without an underline; PrivacyPolicySpan uses the same style.
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);//去掉下划线
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_USER_AGREEMENT", ""));
            bundle.putString("title", "用户协议");
            // Opens WebViewFragment through the ViewModel's container activity, passing an empty
            // string when no URL is stored.
            viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    }

    /**
     * 隐私政策
     */
    public class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);//去掉下划线
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_PRIVACY_POLICY", ""));
            bundle.putString("title", "隐私政策");
            viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 999 closes this screen, whatever resultCode or data hold.
        if(requestCode == 999){
            finish();
        }
    }
    public void toMian(){
        initSdk();
        // The agree button opens MapActivity at once, but this path waits 1000 ms before opening
        // it and finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LoginActivity.this, MapActivity.class));
                finish();
            }
        }, 1000);
    }


}
