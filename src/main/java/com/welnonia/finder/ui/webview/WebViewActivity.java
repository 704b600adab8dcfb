/*
 * Shows a web page whose URL arrives in the intent. onCreate runs setupWebView, which points the
 * toolbar's navigation button at onBackPressed. If a URL extra exists, it hides the web view,
 * shows the progress bar, enables JavaScript, installs a client carrying LoadingFinishedCallback
 * and loads the URL. That callback later swaps the two views back. Without a URL nothing loads and
 * the screen stays open with the layout's initial views. The view model is created lazily through
 * Koin, and the binding is bound by reflection to the layout given to the base constructor.
 */
package com.welnonia.finder.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelLazy;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.welnonia.finder.base.BaseActivity;
import com.welnonia.finder.databinding.ActivityWebviewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;
import app.media.CallbackWebViewClient;
import app.ui.ViewExtensions;
import kotlin.Lazy;
import kotlin.Unit;

public final class WebViewActivity extends BaseActivity {

  static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(
      new PropertyReference1Impl(WebViewActivity.class, "binding",
          "getBinding()Lcom/welnonia/finder/databinding/ActivityWebviewBinding;", 0))};

  public static final Companion Companion = new Companion(null);
  private final Lazy viewModel;
  private final ViewBindingProperty bindingDelegate;

  public ActivityWebviewBinding getBinding() {
    return (ActivityWebviewBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private final WebView setupWebView() {
    ActivityWebviewBinding binding = getBinding();
    // Navigation goes through onBackPressed, so normal back handling applies.
    binding.toolbar.setNavigationOnClickListener((view) -> {
      onNavigateUpClicked(this, view);
    });
    Intent intent = getIntent();
    // A missing intent and a missing URL extra both fall through to return null.
    if (intent != null) {
      String url = intent.getStringExtra("com.fxc.a160_birdidentifier.ui.webview.URL_KEY");
      if (url != null) {
        WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // The page stays hidden behind the progress bar until the client runs
        // LoadingFinishedCallback.
        ViewExtensions.hide(webView);
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewExtensions.show(progressBar);
        // JavaScript is turned on before loadUrl so the page's scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CallbackWebViewClient(new LoadingFinishedCallback(binding)));
        binding.webView.loadUrl(url);
        return webView;
      }
    }

    // The caller ignores this result, so null only means no page was loaded.
    return null;
  }

  private static final void onNavigateUpClicked(WebViewActivity activity, View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.onBackPressed();
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupWebView();
  }

  public WebViewViewModel getViewModel() {
    // The cast is needed because viewModel is a raw Lazy.
    return (WebViewViewModel) this.viewModel.getValue();
  }

  public WebViewActivity() {
    super(com.welnonia.sound.finder.R.layout.activity_webview);
    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
    // No qualifier and no parameters, so Koin uses the default WebViewViewModel definition.
    ViewModelFactory factory = new ViewModelFactory(this, null, null, scope);
    this.viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(WebViewViewModel.class),
        new ViewModelStoreProvider(this),
        factory);
    // BIND attaches to the view already set from the layout; the trailing lambda does nothing.
    this.bindingDelegate = by.kirich1409.viewbindingdelegate.ReflectionActivityViewBindings.inflateViewBindingActivity(this,
        ActivityWebviewBinding.class, by.kirich1409.viewbindingdelegate.CreateMethod.BIND, binding -> Unit.INSTANCE);
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
