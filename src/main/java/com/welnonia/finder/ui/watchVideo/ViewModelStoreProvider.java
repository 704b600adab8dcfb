/*
 * Hands WatchVideoActivity's own ViewModelStore to ViewModelLazy, so the view model lives in that
 * store. invoke() asks the activity on every call.
 */
package com.welnonia.finder.ui.watchVideo;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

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
    // Throws if the platform call returns null, so ViewModelLazy never receives a null store.
    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
    return store;
  }
}
