package com.jalvivio.user.ui.webView;

import android.app.Application;

import com.jalvivio.user.ui.base.viewModel.ToolbarViewModel;

import unnamed.DataRepository;

public class WebViewViewModel extends ToolbarViewModel<DataRepository> {
    public WebViewViewModel(Application application,DataRepository repository) {
        super(application,repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
