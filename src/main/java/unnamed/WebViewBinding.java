/*
 * Keeps the title bar's own binding and the WebView, both passed once by the Impl, and the
 * WebViewViewModel bound to them; setViewModel is implemented by the Impl.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.webView.WebViewViewModel;

/**
 * Data-binding class for R.layout.fragment_webview: the title bar and the page's WebView.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    /**
     * A nested binding, so the title bar's views are reached through it rather than as fields of
     * this class.
     */
    public final IncludedTitleBinding include;
    public final WebView webView;

    public WebViewViewModel mViewModel;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludedTitleBinding include, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.webView = webView;
    }

    public abstract void setViewModel(WebViewViewModel viewModel);
}
