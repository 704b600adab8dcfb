package com.welnonia.finder.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import fc.l_2;

import gc.n_2;

import vb.w_2;

/**
 * Holds one view binding from bind until the ON_DESTROY event. Access outside that window throws
 * rather than returning null.
 */
public final class ViewBindingHolderImpl<ViewBindingType extends f1.a_2> implements ViewBindingHolder<ViewBindingType>, LifecycleObserver {
    private ViewBindingType binding;

    private Lifecycle lifecycle;

    private String className;

    @Override
    public ViewBindingType withBinding(l_2<? super ViewBindingType, w_2> block) {
        // The field is read once, so the block and the return value see the same binding. A null
        // block still returns the binding. A missing binding throws, and the message names the
        // class.
        ViewBindingType binding = this.binding;
        if (binding != null) {
            if (block != null) {
                block.invoke(binding);
            }
        } else {
            String message = "Accessing binding outside of Fragment lifecycle: " + this.className;
            throw new IllegalStateException(message);
        }
        return (ViewBindingType) binding;
    }

    public View bind(ViewBindingType viewBinding, Lifecycle lifecycle, String className, l_2<? super ViewBindingType, w_2> block) {
        n_2.f(viewBinding, "binding");
        n_2.f(lifecycle, "lifecycle");
        this.binding = viewBinding;
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.a(this);
        }
        // Falls back to "N/A" so the error message in withBinding always carries a name.
        this.className = (className == null) ? "N/A" : className;
        if (block != null) {
            block.invoke(this.binding);
        }
        View view = viewBinding.a();
        n_2.e(view, "binding.root");
        return view;
    }

    // Releases the binding and stops observing once the view lifecycle is destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        if (lifecycle != null) {
            Lifecycle current = lifecycle;
            current.d(this);
        }
        lifecycle = null;
        binding = null;
    }
}
