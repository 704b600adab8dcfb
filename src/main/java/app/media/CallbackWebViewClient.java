/*
 * Runs a callback when a WebView page finishes loading, skipping the finish that follows a URL
 * override seen during the load; link navigations are loaded in the same WebView.
 */
package app.media;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CallbackWebViewClient extends WebViewClient {
    private final kotlin.jvm.functions.Function0<Unit> callback;
    private boolean pageLoadPending;
    private boolean redirected;

    public CallbackWebViewClient(kotlin.jvm.functions.Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.pageLoadPending = true;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        if (!this.redirected) {
            this.pageLoadPending = true;
        }
        // The callback fires only when redirected is false. For example, a page start is followed
        // by a URL override: pending is false, so redirected becomes true. The next finish clears
        // the flag without calling back, and the finish after that calls back.
        if (!this.pageLoadPending || this.redirected) {
            this.redirected = false;
        } else {
            this.callback.invoke();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        this.pageLoadPending = false;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!this.pageLoadPending) {
            this.redirected = true;
        }
        this.pageLoadPending = false;
        if (!(url == null || webView == null)) {
            webView.loadUrl(url);
        }
        // Returning true stops the WebView's own handling of the URL, which was already loaded
        // above.
        return true;
    }
}
