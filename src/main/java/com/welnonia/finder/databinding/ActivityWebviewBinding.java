package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnonia.sound.finder.R;

import binding.ChildViewFinder;
import binding.LayoutBinding;

/**
 * Holds the views of R.layout.activity_webview, all found under one ConstraintLayout root.
 */
public final class ActivityWebviewBinding implements LayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    private ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout root() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using false here keeps the returned view as the layout's own root. Attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run progressBar, then toolbar, then webView. When several are missing, only the
        // first in that order is reported.
        missingId: {
            id = R.ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ChildViewFinder.find(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ChildViewFinder.find(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.ViewIds.webView;
            // A view with this ID that is not a WebView fails with ClassCastException, not with
            // the missing-view exception.
            WebView webView = (WebView) ChildViewFinder.find(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebviewBinding((ConstraintLayout) rootView, progressBar, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces at bind time as a NullPointerException carrying the ID's
        // resource name, not later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
