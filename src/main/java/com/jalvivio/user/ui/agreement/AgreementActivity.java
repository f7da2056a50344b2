/*
 * Shows the first-run consent dialog for the user agreement and privacy policy, and starts the
 * third-party SDKs only after the user accepts. initData builds the message with two clickable
 * spans, and each span opens its document in a WebViewFragment container. The negative button just
 * closes the activity. Accepting runs initSdk, records IS_AGREEMENT as true in SharedPreferences,
 * opens MapActivity and finishes this activity, so the dialog is not left on the back stack.
 */
package com.jalvivio.user.ui.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.milevio.user.R;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.webView.WebViewFragment;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.json.JSONObject;

import unnamed.AgreementDialogBindingBase;
import me.goldze.mvvmhabit.utils.SPUtils;

public class AgreementActivity extends BaseActivity<AgreementDialogBindingBase, AgreementViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvTitle.setText("感谢使用示例出行");
        // The span offsets index this exact text. Offsets 14 to 20 cover 「用户协议」 including its
        // brackets, and 21 to 27 cover 「隐私政策」, so any change to the wording before or inside them
        // must move these numbers.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("在使用我们的服务前，请您阅读「用户协议」和「隐私政策」的全部内容，了解您个人信息的使用情况与自主选择的权利。我们将严格按照协议指引为您提供服务。");
        spannableStringBuilder.setSpan(new UserAgreementSpan(), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new PrivacyPolicySpan(), 21, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView ignores touches on ClickableSpans. The
        // transparent highlight hides the tap background it would otherwise draw.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setHighlightColor(BaseApplication.getInstance().getResources().getColor(R.color.transparent));
        binding.tvContent.setText(spannableStringBuilder);

        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SDK setup calls run first, before the consent flag is saved and before
                // MapActivity is launched, so none of them are made until the user has accepted.
                initSdk();
                SPUtils.getInstance().put("IS_AGREEMENT", true);
                startActivity(new Intent(AgreementActivity.this, MapActivity.class));
                finish();
            }
        });
    }

    private void initSdk() {
        // Push setup is skipped when the JPush preference is true. That preference defaults to
        // false, so on a fresh install this block runs and saves the registration ID under
        // registrationID.
        if(!SPUtils.getInstance().getBoolean("JPush",false)) {
            JCollectionAuth.setAuth(this, true);//开放数据收集权限
            JCoreInterface.setWakeEnable(this, false);
            JCollectionAuth.enableAutoWakeup(this, false);//关闭自动唤醒
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
            JPushInterface.setSmartPushEnable(this, false);
            String registrationID = JPushInterface.getRegistrationID(this);
            SPUtils.getInstance().put("registrationID", registrationID);
        }

        //初始化 SDK
        JVerificationInterface.setDebugMode(false);
        // Captured before init so the callback can log how many milliseconds initialisation took.
        final long startTime=System.currentTimeMillis();
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                Log.d("MyApp", "[init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - startTime));
            }
        });

        //检查当前号码认证是否可用
        Log.d("MyApp",""+JVerificationInterface.checkVerifyEnable(this));

        //预取号，超时 5000ms
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            // Only logs the pre-login result; the code and message are not acted on here.
            @Override
            public void onResult(final int code, final String message, JSONObject obj) {

                Log.d("极光预取号", "[" + code + "]message=" + message+"其他"+obj.toString());
            }
        });

        // Tells the AMap SDK that its privacy notice was shown and accepted. This sits outside the
        // JPush check, so it runs on every accept.
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);
    }

    /**
     * Link span for the user agreement. A click stores the agreement URL under
     * PROTOCOL_USER_AGREEMENT, then opens WebViewFragment through the view model with the URL and
     * title passed as arguments.
     */
    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Bundle params = new Bundle();
            SPUtils.getInstance().put("PROTOCOL_USER_AGREEMENT", "https://static.mobility.example/article/user_agreement.html");
            params.putString("url", "https://static.mobility.example/article/user_agreement.html");
            params.putString("title", "用户协议");
            viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), params);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xffff0000);
            ds.setUnderlineText(false);
        }

    }
    /**
     * Same flow as UserAgreementSpan, except it stores the privacy policy URL under
     * PROTOCOL_PRIVACY_POLICY and titles the page 隐私政策.
     */
    public class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Bundle params = new Bundle();
            SPUtils.getInstance().put("PROTOCOL_PRIVACY_POLICY", "https://www.mobility.example/privacy_policy.html");
            params.putString("url", "https://www.mobility.example/privacy_policy.html");
            params.putString("title", "隐私政策");
            viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), params);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xffff0000);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}
