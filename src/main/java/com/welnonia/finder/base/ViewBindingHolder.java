package com.welnonia.finder.base;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface ViewBindingHolder<ViewBindingType extends androidx.viewbinding.ViewBinding> {

    public ViewBindingType withBinding(Function1<? super ViewBindingType, Unit> block);

    public final static class DefaultImpls {
        /**
         * Bit 0 of mask replaces block with the null default. A non-null marker throws, because
         * super calls with defaults are unsupported.
         */
        public static androidx.viewbinding.ViewBinding withBinding(ViewBindingHolder holder, Function1 block, int mask, Object marker) {
            if ((mask & 1) != 0) {
                block = null;
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requireBinding");
            }
            return holder.withBinding(block);
        }
    }
}
