/*
 * A zero-argument Kotlin function that returns the fragment given to its constructor, used as the
 * owner producer when a view model is created lazily.
 */
package com.welnonia.finder.ui.collections.collectionDetails.image;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
