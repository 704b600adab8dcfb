/*
 * Keeps a view binding alive for one lifecycle span: bind stores it and registers the holder as an
 * observer of the given lifecycle, and the ON_DESTROY handler drops both. withBinding reads it in
 * between and throws before the first bind or once it is cleared.
 */
package com.welnonia.finder.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ViewBindingHolderImpl<ViewBindingType extends androidx.viewbinding.ViewBinding> implements ViewBindingHolder<ViewBindingType>, LifecycleObserver {
    private ViewBindingType binding;

    private Lifecycle lifecycle;

    /**
     * Only used in the error message of withBinding; bind stores "N/A" for a null name.
     */
    private String className;

    @Override
    public ViewBindingType withBinding(Function1<? super ViewBindingType, Unit> block) {
        ViewBindingType binding = this.binding;
        if (binding != null) {
            if (block != null) {
                // The block runs synchronously on the current binding before it is returned.
                block.invoke(binding);
            }
        } else {
            String message = "Accessing binding outside of Fragment lifecycle: " + this.className;
            throw new IllegalStateException(message);
        }
        return binding;
    }

    public View bind(ViewBindingType viewBinding, Lifecycle lifecycle, String className, Function1<? super ViewBindingType, Unit> block) {
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.binding = viewBinding;
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            // Registration is how onDestroyView gets called; without it the binding would outlive
            // the view.
            lifecycle.addObserver(this);
        }
        this.className = (className == null) ? "N/A" : className;
        if (block != null) {
            block.invoke(this.binding);
        }
        View view = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    // Releases the binding and stops observing once the view lifecycle is destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        // Nulling both fields makes any later withBinding throw until bind runs again.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = null;
        binding = null;
    }
}
