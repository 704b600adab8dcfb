/*
 * Shows one image, addressed by a URL passed in the fragment's arguments. newInstance stores the
 * URL in a Bundle, and onViewCreated reads it back with the same key and has Glide load it into
 * the binding's image view. The view model is resolved lazily through Koin. The constructor wires
 * the fragment, its Koin scope and the two provider classes into createViewModelLazy, and
 * getViewModel triggers creation on its first call.
 */
package com.welnonia.finder.ui.collections.collectionDetails.image;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.welnonia.finder.base.BaseFragment;
import com.welnonia.finder.databinding.FragmentImageBinding;
import com.welnonia.sound.finder.R;
import com.bumptech.glide.Glide;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import app.collections.ImageViewModel;

public final class ImageFragment extends BaseFragment<FragmentImageBinding> {

    public static final Companion companion = new Companion(null);

    public static ImageFragment newInstance(String url) {
        return companion.newInstance(url);
    }
    /**
     * Holds the lazy view model; nothing is created until getValue is first called.
     */
    private final Lazy viewModel;

    public ImageFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The Koin scope is taken from this fragment in the constructor and passed to the factory
        // provider with no qualifier and no parameters.
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(fragmentProvider, null, null, scope);
        // The store comes from the fragment itself, the creation extras from the fragment's
        // defaults and the factory from Koin.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ImageViewModel.class),
                new ViewModelStoreProvider(fragmentProvider),
                () -> getDefaultViewModelCreationExtras(),
                factoryProvider);
    }

    @Override
    public void onAttachContext(Context context) {
        // Nothing to prepare for this screen.
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one written in Companion.newInstance; a missing or null URL
            // leaves the image view untouched.
            String imageUrl = arguments.getString("com.fxc.a160_birdidentifier.ui.collections.collectionDetails.image.IMAGE_KEY");
            if (imageUrl != null) {
                FragmentImageBinding binding = requireBinding();
                // Glide.with(this) ties the request to this fragment's lifecycle; the placeholder
                // shows while loading, and fitCenter scales the whole image to fit the view.
                Glide.with(this).load(imageUrl).fitCenter()
                        .placeholder(R.drawable.img_noimage)
                        .into(binding.imgStone);
            }
        }
    }

    @Override
    public ImageViewModel getViewModel() {
        return (ImageViewModel) this.viewModel.getValue();
    }

    @Override
    public FragmentImageBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // container is ignored, so the inflated root is not given the container's layout
        // parameters.
        return FragmentImageBinding.inflate(inflater);
    }

    public static final class Companion {

        /**
         * Public constructor that takes a marker and delegates to the private one; the marker
         * value is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final ImageFragment newInstance(String url) {
            ImageFragment fragment = new ImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("com.fxc.a160_birdidentifier.ui.collections.collectionDetails.image.IMAGE_KEY", url);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
