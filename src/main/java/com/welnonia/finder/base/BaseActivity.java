package com.welnonia.finder.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.DialogUtils;

import fc.l_2;

import gc.n_2;
import gc.o_2;

import vb.w_2;

/**
 * Base screen that shows or hides a progress dialog from the view model's loading flag and passes
 * its error events to onLoadError. getViewModel is read once for each of the two observers.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract BaseViewModel getViewModel();

    public final void setSystemBarsColor(int color) {
        // Both bar colors exist only from Lollipop on, so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.c(this, color));
            this.getWindow().setNavigationBarColor(ContextCompat.c(this, color));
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

        BaseViewModel viewModel  = getViewModel();
        n_2.c(viewModel);

        LiveData<Boolean> observe = viewModel.getLoading();
        final class LoadingObserver extends o_2 implements l_2 {
            LoadingObserver() {
                super(1);
            }

            public final void onLoading(Boolean loading) {
                // Only an explicit TRUE shows the dialog. FALSE and null both hide it.
                if (n_2.a(loading, Boolean.TRUE)) {
                    BaseActivity.this.showLoading();
                } else {
                    BaseActivity.this.hideLoading();
                }
            }

            @Override
            public Object invoke(Object o) {
                Boolean p2 = (Boolean) o;

                onLoading(p2);
                return w_2.a;
            }
        }
        LoadingObserver observer = new LoadingObserver();
        Observer function = new ActivityFunctionObserver(observer);
        // With the activity as owner, LiveData ties delivery to the activity's lifecycle and drops
        // the observer on destroy without manual removal.
        observe.observe(this, function);

        BaseViewModel currentViewModel  = (BaseViewModel) getViewModel();
        n_2.c(currentViewModel);

        LiveData<Throwable> observe2 = currentViewModel.getError();
        final class ErrorCollector extends o_2 implements l_2 {
            ErrorCollector() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Throwable p2 = (Throwable) o;
                this.invoke(p2);
                return w_2.a;
            }

            public final void invoke(Throwable it) {
                BaseActivity.this.onLoadError();
            }
        }
        ErrorCollector observer2 = new ErrorCollector();
        Observer function2 = new ActivityFunctionObserver(observer2);
        // Every error value is routed to onLoadError. The throwable itself is not used.
        observe2.observe(this, function2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        n_2.f(item, "item");
        // A matching item id is handled as a back press and consumed. All other items fall through
        // to the default handling.
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
