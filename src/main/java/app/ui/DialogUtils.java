package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.appcompat.app.c_2;
import androidx.fragment.app.h_2;

import app.log.Logger;

import com.welnonia.sound.finder.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.a_2;

import gc.n_2;

public final class DialogUtils {
    /**
     * Bit 2 of the mask means untracked was omitted, so it defaults to false and the dialog is
     * tracked.
     */
    public static b_2 showDialog$default(h_2 activity, b_2.a_2 builder, boolean untracked, int i, Object obj) {
        if ((i & 2) != 0) {
            untracked = false;
        }
        return showDialog(activity, builder, untracked);
    }

    /**
     * Each mask bit marks an omitted argument: 1 title, 2 message, 4 positive text, 8 its
     * listener, 16 negative text, 32 its listener, 64 cancelable. Omitted texts become empty, and
     * showAlertDialog then leaves that button out.
     */
    public static void showAlertDialog$default(h_2 activity, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable, int i, Object obj) {
        String messageText;
        String positive;
        String negative;
        DialogInterface.OnClickListener onPositive;
        DialogInterface.OnClickListener onNegative;
        boolean isCancelable;
        String titleText;
        if ((i & 1) != 0) {
            titleText = "";
        } else {
            titleText = title;
        }
        if ((i & 2) != 0) {
            messageText = "";
        } else {
            messageText = message;
        }
        if ((i & 4) != 0) {
            positive = "";
        } else {
            positive = positiveText;
        }
        if ((i & 8) != 0) {
            onPositive = null;
        } else {
            onPositive = positiveListener;
        }
        if ((i & 16) != 0) {
            negative = "";
        } else {
            negative = negativeText;
        }
        if ((i & 32) != 0) {
            onNegative = null;
        } else {
            onNegative = negativeListener;
        }
        if ((i & 64) != 0) {
            isCancelable = false;
        } else {
            isCancelable = cancelable;
        }
        showAlertDialog(activity, titleText, messageText, positive, onPositive, negative, onNegative, isCancelable);
    }

    public static void requestReview$default(c_2 activity, ReviewCallback reviewCallback, int i, Object obj) {
        if ((i & 1) != 0) {
            reviewCallback = null;
        }
        requestReview(activity, reviewCallback);
    }

    /**
     * The single tracked dialog. showDialog replaces it, so at most one tracked dialog is open
     * through this class.
     */
    private static b_2 dialog;

    /**
     * Cancels only a dialog that is showing, but always clears the reference. Any exception is
     * swallowed, so this never throws.
     */
    public static final void dismissDialog() {
        b_2 current;
        try {
            boolean showing = true;
            if (dialog == null || !((Dialog) dialog).isShowing()) {
                showing = false;
            }
            if (showing && (current = dialog) != null) {
                current.cancel();
            }
            dialog = null;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns null when the activity is finishing or showing throws. The tracked dialog is closed
     * first even when the new one is untracked. Untracked dialogs are never stored, so
     * dismissDialog cannot close them.
     */
    public static final b_2 showDialog(h_2 activity, b_2.a_2 builder, boolean untracked) {
        b_2 shown;
        n_2.f(activity, "<this>");
        n_2.f(builder, "builder");
        if (activity.isFinishing()) {
            return null;
        }
        try {
            dismissDialog();
            if (untracked) {
                shown = builder.k();
            } else {
                b_2 created = builder.k();
                dialog = created;
                shown = created;
            }
            return shown;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static final void showAlertDialog(h_2 activity, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        n_2.f(activity, "<this>");
        n_2.f(title, "title");
        n_2.f(message, "message");
        n_2.f(positiveText, "positiveText");
        n_2.f(negativeText, "negativeText");
        // This dialog is not stored in dialog, so dismissDialog never closes it.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        // An empty text leaves out its button, and that button's listener is dropped with it.
        if (positiveText.length() > 0) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText.length() > 0) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }

    /**
     * reviewCallback may be null. A failed info request reports onFailure with no exception, and a
     * failed flow reports onError.
     */
    public static final void requestReview(c_2 activity, ReviewCallback reviewCallback) {
        n_2.f(activity, "<this>");
        w8.b_2 manager = a_2.a(activity);
        n_2.e(manager, "create(this)");
        manager.b().a(request -> {
            n_2.f(manager, "$manager");
            n_2.f(activity, "$this_showInAppReview");
            n_2.f(request, "request");
            // The review flow is launched only after a successful info request.
            if (request.i()) {
                Object result = request.g();
                n_2.e(result, "request.result");
                z8.e_2 reviewFlow = manager.a(activity, (ReviewInfo) result);
                fc.l_2 onSuccess = new ReviewSuccessListener(reviewCallback);
                reviewFlow.e(value -> {
                    n_2.f(onSuccess, "$tmp0");
                    onSuccess.invoke(value);
                }).c(exception -> {
                    Logger.log("In-app review request failed, reason=" + exception);
                    if (reviewCallback != null) {
                        n_2.e(exception, "it");
                        reviewCallback.onError(exception);
                    }
                });
                return;
            }
            Logger.log("In-app review request failed, reason=" + request.f());
            if (reviewCallback != null) {
                reviewCallback.onFailure();
            }
        });
    }

    /**
     * The dialog cannot be cancelled by the user. It stays open until dismissDialog runs or a
     * later showDialog replaces it.
     */
    public static final void showProgressDialog(h_2 activity) {
        n_2.f(activity, "<this>");
        if (activity.isFinishing()) {
            return;
        }
        dismissDialog();
        View view = activity.getLayoutInflater().inflate(R.layout.progress_bar, null, false);
        b_2.a_2 builder = new b_2.a_2(activity, R.style.ProgressDialog);
        builder.d(false);
        b_2.a_2 progressBuilder = builder.j(view);
        n_2.e(progressBuilder, "builder");
        // Mask 2 leaves untracked false, so dismissDialog can close this dialog.
        showDialog$default(activity, progressBuilder, false, 2, null);
    }
}
