/*
 * Hands WebViewActivity's own ViewModelStore to ViewModelLazy. invoke() asks the activity on every
 * call and throws rather than returning a null store.
 */
package com.welnonia.finder.ui.webview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements
    Function0<ViewModelStore> {

  final ComponentActivity activity;

  public ViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore store = this.activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
    return store;
  }

}
