package app.di2;

import ae.b_2;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentScopes {
    /**
     * Checks run in this order, so a component implementing several of these types gets the first
     * match; anything else uses be.b_2.a.
     */
    public static final org.koin.core.scope.Scope scopeOf(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkNotNullParameter(componentCallbacks, "<this>");
        if (componentCallbacks instanceof ud.a_2) {
            return ((ud.a_2) componentCallbacks).a();
        }
        if (componentCallbacks instanceof b_2) {
            return ((b_2) componentCallbacks).a();
        }
        if (componentCallbacks instanceof ae.a_2) {
            return ((ae.a_2) componentCallbacks).b().d().b();
        }
        return be.b_2.a.b().d().b();
    }
}
