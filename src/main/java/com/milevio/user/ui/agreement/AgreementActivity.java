/*
 * Shows a consent screen that must be accepted before the main screen opens. initData builds one
 * text with two clickable ranges, each opening a web page inside a container activity through the
 * view model. The decline view only closes the screen. The accept view stores a true
 * "IS_AGREEMENT" preference, then opens MainActivity and closes itself.
 */
package com.milevio.user.ui.agreement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.milevio.user.ui.main.MainActivity;
import com.milevio.user.ui.webView.WebViewFragment;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.AgreementBinding;
import unnamed.PreferenceUtils;

/**
 * descri：协议页面
 */
public class AgreementActivity extends BaseActivity<AgreementBinding, AgreementViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492892;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();

        SpannableStringBuilder spannableString = new SpannableStringBuilder("在使用我们的服务前，请您阅读「用户协议」和「隐私政策」的全部内容，了解您个人信息的使用情况与自主选择的权利。我们将严格按照协议指引为您提供服务。");
        // Offsets are character indexes with an exclusive end: 14 to 20 covers 「用户协议」 including
        // its brackets, and 21 to 27 covers 「隐私政策」, so any edit to the sentence must move these
        // numbers with it.
        spannableString.setSpan(new UserAgreementSpan(), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(),21 , 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are drawn but taps never reach their
        // onClick.
        binding.B.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the colour painted behind a link while it is being pressed.
        binding.B.setHighlightColor(BaseApplication.getInstance().getResources().getColor(2131099872));
        binding.B.setText(spannableString);

        binding.z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining writes no preference, so this screen can be shown again.
                finish();
            }
        });
        binding.A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the main screen starts, so it is already stored once
                // MainActivity runs.
                PreferenceUtils.getInstance().put("IS_AGREEMENT", true);
                startActivity(new Intent(AgreementActivity.this, MainActivity.class));
                // Finishing removes the consent screen, so Back from MainActivity does not return
                // to it.
                finish();
            }
        });

    }

    /**
     * Inner (non-static) so onClick can reach the enclosing activity's viewModel.
     */
    public class UserAgreementSpan extends ClickableSpan {


        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drawn red and without the default link underline; PrivacyPolicySpan uses the same
            // style.
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", "https://www.app-host.example/user_agreement.html");
            mBundle.putString("title", "用户协议");
            // The container is given the fragment's canonical class name plus a bundle holding
            // "url" and "title" for that fragment to read.
            viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    }

    public class PrivacyPolicySpan extends ClickableSpan {


        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", "https://www.app-host.example/privacy_policy.html");
            mBundle.putString("title", "隐私政策");
            viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    }
}
