package com.welnonia.finder.base;

import androidx.lifecycle.Observer;

import gc.i_2;
import gc.n_2;

/**
 * Wraps a one-argument function as a LiveData Observer. Equality and hash follow the wrapped
 * function, so wrappers of the same function are treated as equal.
 */
final class FragmentFunctionObserver implements Observer, i_2 {
    private final fc.l_2 function;

    FragmentFunctionObserver(fc.l_2 function) {
        n_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final vb.c_2<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof i_2) {
            return n_2.a(this.a(), ((i_2) obj).a());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
