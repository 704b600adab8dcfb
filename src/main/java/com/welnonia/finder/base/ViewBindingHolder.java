package com.welnonia.finder.base;

import fc.l_2;

import vb.w_2;

public interface ViewBindingHolder<ViewBindingType extends f1.a_2> {

    public ViewBindingType withBinding(l_2<? super ViewBindingType, w_2> block);

    public final static class DefaultImpls {
        /**
         * Bit 0 of flag replaces block with the null default. A non-null obj throws, because super
         * calls with defaults are unsupported.
         */
        public static f1.a_2 withBinding(ViewBindingHolder holder, l_2 block, int flag, Object obj) {
            if ((flag & 1) != 0) {
                block = (l_2) null;
            }
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requireBinding");
            }
            return holder.withBinding(block);
        }
    }
}
