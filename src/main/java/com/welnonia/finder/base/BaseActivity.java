/*
 * Base screen that ties a view model's loading and error LiveData to the UI. In onCreate it wraps
 * two function objects in ActivityFunctionObserver and observes with the activity as owner, so
 * updates arrive only while the activity is started and stop when it is destroyed. A true loading
 * value opens the shared progress dialog through DialogUtils, and any other value closes it; each
 * error value calls onLoadError. Subclasses supply the layout id and a non-null view model.
 */
package com.welnonia.finder.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.DialogUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract BaseViewModel getViewModel();

    /**
     * The argument is a color resource id resolved with ContextCompat; on releases before Lollipop
     * neither bar is changed.
     */
    public final void setSystemBarsColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, color));
        }
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void onLoadError() {
    }

    final public void showLoading() {
        DialogUtils.showProgressDialog(this);
    }

    final public void hideLoading() {
        DialogUtils.dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getViewModel is called here, after super.onCreate, so a subclass must be able to return
        // its model by then; null throws NullPointerException.
        BaseViewModel viewModel = getViewModel();
        Intrinsics.checkNotNull(viewModel);

        LiveData<Boolean> loading = viewModel.getLoading();
        final class LoadingObserver extends Lambda implements Function1 {
            LoadingObserver() {
                super(1);
            }

            public final void onLoading(Boolean loading) {
                // areEqual treats null like false, so a null loading value hides the dialog
                // instead of failing on unboxing.
                if (Intrinsics.areEqual(loading, Boolean.TRUE)) {
                    BaseActivity.this.showLoading();
                } else {
                    BaseActivity.this.hideLoading();
                }
            }

            @Override
            public Object invoke(Object o) {
                // The Unit return satisfies Function1; the observer wrapper discards it.
                onLoading((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        LoadingObserver loadingObserver = new LoadingObserver();
        Observer observer = new ActivityFunctionObserver(loadingObserver);
        loading.observe(this, observer);

        BaseViewModel currentViewModel = getViewModel();
        Intrinsics.checkNotNull(currentViewModel);

        LiveData<Throwable> errors = currentViewModel.getError();
        final class ErrorCollector extends Lambda implements Function1 {
            ErrorCollector() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                BaseActivity.this.onLoadError();
            }
        }
        ErrorCollector errorCollector = new ErrorCollector();
        Observer errorObserver = new ActivityFunctionObserver(errorCollector);
        errors.observe(this, errorObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home (up) item is handled as a back press and consumed. All other items fall through
        // to the default handling.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
