package com.welnonia.finder.ui.launcher;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnonia.finder.databinding.ActivityLauncherBinding;
import com.welnonia.finder.ui.main.MainActivity;

import base.ads.framework.admob_ads.AppOpenAdHelper;
import controller.AppController;

/**
 * The launcher: the logo and a spinner while the app-open ad runs, then the main screen.
 */
public final class LauncherActivity extends AppCompatActivity {
    private boolean adShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLauncherBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The ad helper knows this screen only once it has started.
        if (adShown) {
            return;
        }
        adShown = true;
        Application application = getApplication();
        AppOpenAdHelper.Companion.getInstance(application, AppController.APP_OPEN_AD_ID).showAd(true, () -> {
            // The helper keeps this listener for every later close; only the first one opens the
            // main screen.
            if (isFinishing()) {
                return;
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
