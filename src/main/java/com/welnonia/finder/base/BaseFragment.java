/*
 * Base fragment that owns a view binding and mirrors its view model's loading and error state onto
 * the hosting BaseActivity. onCreateView inflates the binding through the subclass and hands it to
 * a ViewBindingHolderImpl tied to the view lifecycle; requireBinding and getBinding read it back
 * and throw outside that span. onViewCreated then observes loading and error LiveData with the
 * view lifecycle owner, forwarding to showLoading, hideLoading or onLoadError on the host. The
 * host reference is refreshed in onCreateView and onResume and is null when the host is not a
 * BaseActivity, in which case those forwards do nothing.
 */
package com.welnonia.finder.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public abstract class BaseFragment<ViewBindingType extends androidx.viewbinding.ViewBinding> extends Fragment implements ViewBindingHolder<ViewBindingType> {

    /**
     * Set from getActivity() in onCreateView and onResume; the LiveData observers read it at
     * delivery time rather than capturing it.
     */
    private BaseActivity activity;

    public abstract BaseViewModel getViewModel();

    /**
     * Holds the binding between onCreateView and the view lifecycle's ON_DESTROY; one holder is
     * reused across view recreations, each bind replacing the previous binding.
     */
    private final ViewBindingHolderImpl<ViewBindingType> holder = new ViewBindingHolderImpl<ViewBindingType>();
    private boolean hasInflated;

    public BaseFragment() {
    }

    /**
     * Null until onResume or onCreateView sets it, and it stays null when the host is not a
     * BaseActivity.
     */
    public final BaseActivity getBaseActivity() { return this.activity; }

    /**
     * Stores the binding in the holder, registers it for the lifecycle's destroy event, runs block
     * on it if non-null and returns the binding's root view.
     */
    public View attachBinding(ViewBindingType binding, Lifecycle lifecycle, String className, kotlin.jvm.functions.Function1<? super ViewBindingType, Unit> block) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        return holder.bind(binding, lifecycle, className, block);
    }

    abstract public ViewBindingType inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onAttachContext(Context context);

    @Override
    public void onAttach(Context context) {
        // Subclasses get onAttachContext before the base Fragment.onAttach runs.
        Intrinsics.checkNotNullParameter(context, "context");
        this.onAttachContext(context);
        super.onAttach(context);
    }


    public final ViewBindingType requireBinding() {
        // Mask 1 selects the null default block and the null marker passes the super-call check,
        // so this is holder.withBinding(null): it returns the binding or throws
        // IllegalStateException naming the class when no view exists.
        return (ViewBindingType) ViewBindingHolder.DefaultImpls.withBinding(this, (kotlin.jvm.functions.Function1) null, 1, (Object) null);
    }

    /** The binding while the view exists; see requireBinding. */
    public final ViewBindingType getBinding() {
        return requireBinding();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Refreshed on every resume so the observers forward to the current host; a host that is not a
     * BaseActivity clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity host = getActivity();
        if (host instanceof BaseActivity) {
            this.activity = (BaseActivity) host;
        } else {
            this.activity = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity host = getActivity();
        // Set here too because the observers registered in onViewCreated can fire once the view
        // lifecycle is started, before the first onResume.
        this.activity = host instanceof BaseActivity ? (BaseActivity) host : null;
        if (!hasInflated) {
            hasInflated = true;
        }
        // The holder keeps the inflated binding until the ON_DESTROY of the lifecycle taken from
        // getViewLifecycleOwner(). The class name only feeds the holder's error message.
        return attachBinding(inflateBinding(inflater, container), getViewLifecycleOwner().getLifecycle(), Reflection.getOrCreateKotlinClass(getClass()).getSimpleName(), null);
    }

    @Override
    public ViewBindingType withBinding(kotlin.jvm.functions.Function1<? super ViewBindingType, Unit> block) {
        return holder.withBinding(block);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A null view model throws NullPointerException here, after the view already exists.
        BaseViewModel viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);

        LiveData<Boolean> loading = viewModel.getLoading();
        final class LoadingObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            LoadingObserver() {
                super(1);
            }

            public final void onLoading(Boolean loading) {
                // Null counts as false and hides the dialog; with no BaseActivity host neither
                // call happens.
                if (Intrinsics.areEqual(loading, Boolean.TRUE)) {
                    BaseActivity activity = getBaseActivity();
                    if (activity != null) {
                        activity.showLoading();
                    }
                } else {
                    BaseActivity activity = getBaseActivity();
                    if (activity != null) {
                        activity.hideLoading();
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                this.onLoading((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        LoadingObserver loadingObserver = new LoadingObserver();
        androidx.lifecycle.Observer observer = new FragmentFunctionObserver(loadingObserver);
        // Both observers use the owner from getViewLifecycleOwner(), the same source as the binding's lifecycle, so
        // delivery follows the binding's lifetime.
        loading.observe(this.getViewLifecycleOwner(), observer);

        BaseViewModel currentViewModel = getViewModel();
        Intrinsics.checkNotNull(currentViewModel);

        LiveData<Throwable> errors = currentViewModel.getError();
        final class ErrorCollector extends Lambda implements kotlin.jvm.functions.Function1 {
            ErrorCollector() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            /**
             * The Throwable itself is not passed on; the host only learns that an error value
             * arrived.
             */
            public final void invoke(Throwable it) {
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    activity.onLoadError();
                }
            }
        }
        ErrorCollector errorCollector = new ErrorCollector();
        androidx.lifecycle.Observer errorObserver = new FragmentFunctionObserver(errorCollector);
        errors.observe(this.getViewLifecycleOwner(), errorObserver);
    }
}
