/*
 * Shows a web page passed in the fragment arguments. initData reads url, title and isLogin,
 * enables JavaScript on the WebView and loads the URL, adding type and sessionId query parameters
 * from SPUtils when isLogin is true. A JsBridge is exposed to page scripts as AndroidJs. A
 * WebViewClient shows the loading dialog when a page starts and hides it when it finishes. Without
 * arguments nothing is configured or loaded.
 */
package com.jalvivio.user.ui.webView;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milevio.user.R;

import java.util.Objects;

import unnamed.ViewModelFactory;
import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.JsBridge;
import me.goldze.mvvmhabit.utils.SPUtils;
import androidx.lifecycle.ViewModelProviders;
import unnamed.WebViewBinding;

public class WebViewFragment extends BaseFragment<WebViewBinding, WebViewViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_webview;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public WebViewViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(WebViewViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        Bundle mBundle = getArguments();
        if (mBundle!=null) {
            WebSettings webSettings = binding.webView.getSettings();
            //如果访问的页面中有JavaScript，则webview必须设置支持Javascript
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.setWebChromeClient(new WebChromeClient());
            /**
             * 接收sessionid和type传递给后台接口
             */
            String sessionId = SPUtils.getInstance().getString("sessionId");
            String url = mBundle.getString("url");
            // isLogin defaults to false, so the session parameters are added only when the caller
            // sets it.
            if (mBundle.getBoolean("isLogin",false)){
                url += "?type=1&sessionId="+sessionId;
            }
            //加载Url
            binding.webView.loadUrl(url);
            //设置标题
            viewModel.setTitleText(mBundle.getString("title"));

            binding.webView.addJavascriptInterface(new JsBridge(getActivity()),"AndroidJs");
            //必须要加，否则Url会重新定向到系统默认的浏览器
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.d("WebViewTrace","开始加载");
                    // Every page start shows the dialog, and the matching onPageFinished hides it.
                    showDialog("");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    dismissDialog();
                    Log.d("WebViewTrace","加载结束");
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d("WebViewTrace","Url："+url);
                    // Returning false makes the WebView load the link itself rather than handing
                    // it to another app; each navigation is logged first.
                    return false;
                }
            });
        }
    }
}
