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

import gc.b0_2;
import gc.n_2;
import gc.o_2;

import vb.w_2;

/**
 * Base fragment that keeps its view binding in a holder and mirrors the view model's loading and
 * error state onto a hosting BaseActivity. Without such a host, both kinds of update are dropped.
 */
public abstract class BaseFragment<ViewBindingType extends f1.a_2> extends Fragment implements ViewBindingHolder<ViewBindingType> {

    private BaseActivity activity;

    public abstract BaseViewModel getViewModel();

    private final ViewBindingHolderImpl<ViewBindingType> holder = new ViewBindingHolderImpl<ViewBindingType>();
    private boolean hasInflated;

    public BaseFragment() {
    }

    /**
     * Null until R0 or onCreateView sets it, and it stays null when the host is not a
     * BaseActivity.
     */
    public final BaseActivity getBaseActivity() { return this.activity; }

    public View attachBinding(ViewBindingType binding, Lifecycle lifecycle, String className, fc.l_2<? super ViewBindingType, w_2> block) {
        n_2.f(binding, "binding");
        n_2.f(lifecycle, "lifecycle");
        return holder.bind(binding, lifecycle, className, block);
    }

    abstract public ViewBindingType inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onAttachContext(Context context);

    @Override
    public void onAttach(Context context) {
        n_2.f(context, "context");
        // onAttachContext runs before the superclass onAttach, so subclasses get the context ahead
        // of the framework's attach work.
        this.onAttachContext(context);
        super.onAttach(context);
    }


    public final ViewBindingType requireBinding() {
        // Flag 1 with no extra object selects the default null block. The call therefore either
        // returns the binding or throws when there is none.
        return (ViewBindingType) ViewBindingHolder.DefaultImpls.withBinding(this, (fc.l_2) null, 1, (Object) null);
    }

    @Override
    public void B0() {
        super.B0();
    }


    @Override
    public void R0() {
        super.R0();
        FragmentActivity isBaseActivity = p();
        if (isBaseActivity instanceof BaseActivity) {
            this.activity = (BaseActivity) isBaseActivity;
        } else {
            this.activity = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        n_2.f(inflater, "inflater");
        FragmentActivity host = p();
        // The host reference is refreshed each time a view is created. A host that is not a
        // BaseActivity leaves it null.
        this.activity = host instanceof BaseActivity ? (BaseActivity) host : null;
        if (!hasInflated) {
            hasInflated = true;
        }
        // The holder keeps the inflated binding until the ON_DESTROY of the lifecycle taken from
        // c0(). The class name only feeds the holder's error message.
        return attachBinding(inflateBinding(inflater, container), c0().getLifecycle(), b0_2.b(getClass()).a(), null);
    }

    @Override
    public ViewBindingType withBinding(fc.l_2<? super ViewBindingType, w_2> block) {
        return holder.withBinding(block);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        n_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);

        BaseViewModel viewModel  = getViewModel();
        n_2.c(viewModel);

        LiveData<Boolean> observe = viewModel.getLoading();
        final class Observer extends o_2 implements fc.l_2 {
            Observer() {
                super(1);
            }

            public final void onLoading(Boolean loading) {
                // Only TRUE shows loading, and FALSE or null hides it. Either way nothing happens
                // without a BaseActivity host.
                if (n_2.a(loading, Boolean.TRUE)) {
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
                Boolean p2 = (Boolean) o;

                this.onLoading(p2);
                return w_2.a;
            }
        }
        Observer observer = new Observer();
        androidx.lifecycle.Observer function2 = new FragmentFunctionObserver(observer);
        // Both observers use the owner from c0(), the same source as the binding's lifecycle, so
        // delivery follows the binding's lifetime.
        observe.observe(this.c0(), function2);

        BaseViewModel currentViewModel  = (BaseViewModel) getViewModel();
        n_2.c(currentViewModel);

        LiveData<Throwable> observe2 = currentViewModel.getError();
        final class ErrorCollector extends o_2 implements fc.l_2 {
            ErrorCollector() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Throwable p2 = (Throwable) p1;

                this.invoke(p2);
                return w_2.a;
            }

            /**
             * The throwable is ignored. Only the host's onLoadError is called, and only when a
             * host exists.
             */
            public final void invoke(Throwable it) {
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    activity.onLoadError();
                }
            }
        }
        ErrorCollector observer2 = new ErrorCollector();
        androidx.lifecycle.Observer function3 = new FragmentFunctionObserver(observer2);
        observe2.observe(this.c0(), function3);
    }
}
