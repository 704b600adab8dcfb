/*
 * Supplies, on demand, the ViewModelProvider.Factory that WatchVideoActivity's ViewModelLazy uses
 * to build its WatchVideoViewModel through Koin. The constructor captures an owner, qualifier,
 * parameter supplier and Koin scope. invoke() passes the view-model class, scope, qualifier and
 * parameters to a KoinViewModelFactory.
 */
package com.welnonia.finder.ui.watchVideo;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.functions.Function0;

import org.koin.core.scope.Scope;

public final class ViewModelFactory extends Lambda<ViewModelProvider.Factory> implements
    Function0<ViewModelProvider.Factory> {

  final ViewModelStoreOwner owner;
  final Qualifier qualifier;
  final Function0 parameters;
  final Scope scope;

  public ViewModelFactory(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters,
      Scope scope) {
    // An arity of 0 for the Kotlin lambda base matches Function0, since invoke() takes no
    // arguments.
    super(0);
    this.owner = owner;
    this.qualifier = qualifier;
    this.parameters = parameters;
    this.scope = scope;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    // A new factory is built on each call.
    return new KoinViewModelFactory(
            Reflection.getOrCreateKotlinClass(WatchVideoViewModel.class),
            this.scope, this.qualifier,
            this.parameters);
  }
}
