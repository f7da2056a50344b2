package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for JVerification's one-tap login page (a sign-in service's screen): a title (it shows
 * no phone number), the login button, the privacy terms to tick when the app asks for that, and
 * the views the app added to the page, each doing what the app's callback says.
 */
public class LoginAuthActivity extends Activity {
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final JVerifyUIConfig config = JVerificationInterface.config;
        JVerificationInterface.page = this;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(48, 160, 48, 48);
        TextView number = new TextView(this);
        number.setText("本机号码认证");
        number.setTextSize(20);
        page.addView(number);
        Button login = new Button(this);
        login.setText(config.logBtnText);
        page.addView(login);
        final CheckBox agree = new CheckBox(this);
        // The policy names are joined with no separators and no links; JVerification's page links
        // each policy to its address.
        StringBuilder terms = new StringBuilder("登录即同意");
        for (PrivacyBean bean : config.privacy) {
            terms.append(bean.name);
        }
        agree.setText(terms);
        agree.setChecked(config.privacyState);
        page.addView(agree);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agree.isChecked()) {
                    if (config.hintToast != null) {
                        config.hintToast.show();
                    }
                    return;
                }
                answered = true;
                JVerificationInterface.login();
                if (JVerificationInterface.autoFinish) {
                    finish();
                }
            }
        });
        for (int i = 0; i < config.customViews.size(); i++) {
            final View view = config.customViews.get(i);
            final boolean finishAfter = config.customFinish.get(i);
            final JVerifyUIClickCallback callback = config.customCallbacks.get(i);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            page.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClicked(LoginAuthActivity.this, v);
                    if (finishAfter) {
                        finish();
                    }
                }
            });
        }
        setContentView(page);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!answered) {
            answered = true;
            JVerificationInterface.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (JVerificationInterface.page == this) {
            JVerificationInterface.page = null;
        }
    }
}
