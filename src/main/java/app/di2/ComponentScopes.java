package app.di2;

import org.koin.android.scope.AndroidScopeComponent;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentScopes {
    /**
     * Checks run in this order, so a component implementing several of these types gets the first
     * match; anything else uses the global Koin's root scope.
     */
    public static final org.koin.core.scope.Scope scopeOf(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkNotNullParameter(componentCallbacks, "<this>");
        if (componentCallbacks instanceof AndroidScopeComponent) {
            return ((AndroidScopeComponent) componentCallbacks).getScope();
        }
        if (componentCallbacks instanceof KoinScopeComponent) {
            return ((KoinScopeComponent) componentCallbacks).getScope();
        }
        if (componentCallbacks instanceof KoinComponent) {
            return ((KoinComponent) componentCallbacks).getKoin().getScopeRegistry().getRootScope();
        }
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
    }
}
