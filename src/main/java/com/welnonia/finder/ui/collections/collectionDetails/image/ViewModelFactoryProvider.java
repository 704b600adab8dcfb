package com.welnonia.finder.ui.collections.collectionDetails.image;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import app.collections.ImageViewModel;

/**
 * Builds the view-model factory on demand. The store owner is resolved only when invoke runs, and
 * its producer must return a ViewModelStoreOwner or the cast throws.
 */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $companionParameters;
    final Function0 $storeOwnerProducer;
    final org.koin.core.scope.Scope $this_viewModel;
    final org.koin.core.qualifier.Qualifier $viewModelQualifier;

    public ViewModelFactoryProvider(Function0 function0, org.koin.core.qualifier.Qualifier qualifier, Function0 function02, org.koin.core.scope.Scope scope) {
        super(0);
        this.$storeOwnerProducer = function0;
        this.$viewModelQualifier = qualifier;
        this.$companionParameters = function02;
        this.$this_viewModel = scope;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // ImageFragment passes null for the qualifier and companion parameters.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(ImageViewModel.class),
                this.$this_viewModel, this.$viewModelQualifier,
                this.$companionParameters);
    }
}
