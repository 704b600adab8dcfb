/*
 * Supplies, on each call, a new Koin view model factory for ImageViewModel built from the stored
 * scope, qualifier and parameter producer. ImageFragment passes it to createViewModelLazy as the
 * factory producer.
 */
package com.welnonia.finder.ui.collections.collectionDetails.image;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import app.collections.ImageViewModel;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 parameters;
    final Function0 ownerProducer;
    final org.koin.core.scope.Scope scope;
    /**
     * qualifier and parameters may be null; ImageFragment passes null for both.
     */
    final org.koin.core.qualifier.Qualifier qualifier;

    public ViewModelFactoryProvider(Function0 ownerProducer, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Builds a new factory object on each invocation; the view model class is fixed to
        // ImageViewModel whatever the owner.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ImageViewModel.class),
                this.scope, this.qualifier,
                this.parameters);
    }
}
