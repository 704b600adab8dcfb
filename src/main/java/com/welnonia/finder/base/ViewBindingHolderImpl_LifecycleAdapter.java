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

    ViewBindingHolderImpl_LifecycleAdapter(ViewBindingHolderImpl paramViewBindingHolderImpl) {
        this.holder = paramViewBindingHolderImpl;
    }

    @Override
    public void callMethods(LifecycleOwner paramLifecycleOwner, Lifecycle.Event paramEvent, boolean paramBoolean, MethodCallsLogger paramMethodCallsLogger) {
        boolean bool1;
        if (paramMethodCallsLogger != null) {
            bool1 = true;
        } else {
            bool1 = false;
        }
        // Nothing runs when this flag is true. When a logger is given, the call happens only if
        // the logger approves "onDestroyView".
        if (paramBoolean)
            return;
        if ((paramEvent == Lifecycle.Event.ON_DESTROY) && (!bool1 || paramMethodCallsLogger.approveCall("onDestroyView", 1)))
            this.holder.onDestroyView();
    }
}
