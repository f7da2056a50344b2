/*
 * Collects the login page's look through a builder that writes into one config object and returns
 * that same object from build; the view, finish flag and callback of each addCustomView call sit
 * at the same index of three lists.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Stand-in for JVerification's JVerifyUIConfig, the look of the one-tap login page. The stand-in's
 * page (LoginAuthActivity) shows the login button's text, the privacy terms to tick and the app's
 * own views; the other settings of the look are taken and not drawn.
 */
public class JVerifyUIConfig {
    String logBtnText = "一键登录";
    boolean privacyState = true;
    final List<PrivacyBean> privacy = new java.util.ArrayList<>();
    Toast hintToast;
    final List<View> customViews = new java.util.ArrayList<>();
    final List<Boolean> customFinish = new java.util.ArrayList<>();
    final List<JVerifyUIClickCallback> customCallbacks = new java.util.ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        /**
         * Drops its value, where JVerification's builder keeps it for the page; each setter here
         * that only returns this does the same.
         */
        public Builder setStatusBarColorWithNav(boolean value) {
            return this;
        }

        public Builder setStatusBarDarkMode(boolean value) {
            return this;
        }

        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setNavText(String value) {
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            return this;
        }

        public Builder setNavReturnBtnWidth(int value) {
            return this;
        }

        public Builder setNavReturnBtnHeight(int value) {
            return this;
        }

        public Builder setNavReturnBtnOffsetX(int value) {
            return this;
        }

        public Builder setSloganTextColor(int value) {
            return this;
        }

        public Builder setAuthBGImgPath(String value) {
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            config.logBtnText = value;
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setNumberSize(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setNumFieldOffsetX(int value) {
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            config.privacyState = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> value) {
            config.privacy.addAll(value);
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setPrivacyTopOffsetY(int value) {
            return this;
        }

        public Builder setPrivacyNavColor(int value) {
            return this;
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            return this;
        }

        public Builder setPrivacyCheckboxInCenter(boolean value) {
            return this;
        }

        public Builder setPrivacyNavReturnBtn(View value) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            config.hintToast = enable ? toast : null;
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(view);
            config.customFinish.add(finishFlag);
            config.customCallbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
