/*
 * Toolbar-backed view model for the web view screen; it adds nothing to ToolbarViewModel and
 * passes its application and repository on.
 */
package com.jalvivio.user.ui.webView;

import android.app.Application;

import com.jalvivio.user.ui.base.viewModel.ToolbarViewModel;

import unnamed.ApiRepository;

public class WebViewViewModel extends ToolbarViewModel<ApiRepository> {
    public WebViewViewModel(Application application,ApiRepository repository) {
        super(application,repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
