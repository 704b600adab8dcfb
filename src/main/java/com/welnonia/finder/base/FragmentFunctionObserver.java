/*
 * Forwards each LiveData value to a wrapped Kotlin function for BaseFragment and ignores its
 * result. equals and hashCode delegate to the wrapped function, and since equals only checks for
 * Observer and FunctionAdapter, it also equals an ActivityFunctionObserver around the same
 * function.
 */
package com.welnonia.finder.base;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FragmentFunctionObserver implements Observer, FunctionAdapter {
    private final kotlin.jvm.functions.Function1 function;

    FragmentFunctionObserver(kotlin.jvm.functions.Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
