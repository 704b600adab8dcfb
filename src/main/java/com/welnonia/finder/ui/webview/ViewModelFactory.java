package com.welnonia.finder.ui.webview;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ie.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import ke.Scope;

import q3.WebViewViewModel;

/**
 * Produces the ViewModelProvider.Factory for WebViewViewModel. Owner, qualifier, parameters and
 * scope are passed through unchanged, and null goes in the fifth position.
 */
public final class ViewModelFactory extends Lambda<ViewModelProvider.Factory> implements
    Function0<ViewModelProvider.Factory> {

  final ViewModelStoreOwner owner;
  final Qualifier qualifier;
  final Function0 parameters;
  final Scope scope;

  public ViewModelFactory(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters,
      Scope scope) {
    super(0);
    this.owner = owner;
    this.qualifier = qualifier;
    this.parameters = parameters;
    this.scope = scope;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    // A new factory is built every time invoke runs.
    return xd.a_2.a(this.owner,
        Reflection.getOrCreateKotlinClass(WebViewViewModel.class),
        this.qualifier, this.parameters, null, this.scope);
  }

}
