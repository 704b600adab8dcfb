package com.welnonia.finder.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_DESTROY to the holder's onDestroyView. Every other event is ignored.
 */
public class ViewBindingHolderImpl_LifecycleAdapter implements GeneratedAdapter {

    final ViewBindingHolderImpl holder;

    ViewBindingHolderImpl_LifecycleAdapter(ViewBindingHolderImpl holder) {
        this.holder = holder;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Nothing runs for the ON_ANY pass. When a logger is given, the call happens only if the
        // logger approves "onDestroyView".
        if (onAny)
            return;
        if ((event == Lifecycle.Event.ON_DESTROY) && (!hasLogger || logger.approveCall("onDestroyView", 1)))
            this.holder.onDestroyView();
    }
}
