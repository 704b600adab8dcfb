/*
 * Serves as the callback WebViewActivity hands to its CallbackWebViewClient. When run, it hides
 * the progress bar and shows the web view, undoing the state set before the URL was loaded.
 * invoke() delegates to showContent and returns Unit, as Function0 requires.
 */
package com.welnonia.finder.ui.webview;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.welnonia.finder.databinding.ActivityWebviewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.ViewExtensions;

import kotlin.Unit;

final class LoadingFinishedCallback extends Lambda implements Function0 {

  final ActivityWebviewBinding binding;

  LoadingFinishedCallback(ActivityWebviewBinding binding) {
    super(0);
    this.binding = binding;
  }

  /**
   * Both views come from the same binding, so the swap always affects that activity's screen.
   */
  public final void showContent() {
    ProgressBar progressBar = this.binding.progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
    ViewExtensions.hide(progressBar);
    WebView webView = this.binding.webView;
    Intrinsics.checkNotNullExpressionValue(webView, "webView");
    ViewExtensions.show(webView);
  }

  @Override
  public Object invoke() {
    this.showContent();
    return Unit.INSTANCE;
  }
}
