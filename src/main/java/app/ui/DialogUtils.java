/*
 * Static helpers for showing Android dialogs and the Play in-app review flow from an activity. One
 * tracked AppCompat dialog is kept in a static field. showDialog and showProgressDialog close the
 * previous one first, and dismissDialog cancels and forgets it. Each show path returns without
 * showing when the activity is finishing. The $default methods are Kotlin default-argument bridges
 * whose mask bits mark omitted arguments.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.log.Logger;

import com.welnonia.sound.finder.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DialogUtils {
    /**
     * Bit 2 marks untracked as omitted, so it defaults to false and the dialog is tracked.
     */
    public static androidx.appcompat.app.AlertDialog showDialog$default(FragmentActivity activity, androidx.appcompat.app.AlertDialog.Builder builder, boolean untracked, int mask, Object marker) {
        if ((mask & 2) != 0) {
            untracked = false;
        }
        return showDialog(activity, builder, untracked);
    }

    /**
     * Bits 1 to 64 map in order to title, message, positiveText, positiveListener, negativeText,
     * negativeListener and cancelable. Omitted strings become empty, listeners become null and
     * cancelable becomes false. For example, mask 20 (4 + 16) empties both button texts, so
     * neither button is added.
     */
    public static void showAlertDialog$default(FragmentActivity activity, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable, int mask, Object marker) {
        String messageText;
        String positive;
        String negative;
        DialogInterface.OnClickListener onPositive;
        DialogInterface.OnClickListener onNegative;
        boolean isCancelable;
        String titleText;
        if ((mask & 1) != 0) {
            titleText = "";
        } else {
            titleText = title;
        }
        if ((mask & 2) != 0) {
            messageText = "";
        } else {
            messageText = message;
        }
        if ((mask & 4) != 0) {
            positive = "";
        } else {
            positive = positiveText;
        }
        if ((mask & 8) != 0) {
            onPositive = null;
        } else {
            onPositive = positiveListener;
        }
        if ((mask & 16) != 0) {
            negative = "";
        } else {
            negative = negativeText;
        }
        if ((mask & 32) != 0) {
            onNegative = null;
        } else {
            onNegative = negativeListener;
        }
        if ((mask & 64) != 0) {
            isCancelable = false;
        } else {
            isCancelable = cancelable;
        }
        showAlertDialog(activity, titleText, messageText, positive, onPositive, negative, onNegative, isCancelable);
    }

    public static void requestReview$default(AppCompatActivity activity, ReviewCallback reviewCallback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            reviewCallback = null;
        }
        requestReview(activity, reviewCallback);
    }

    /**
     * The only tracked dialog. showDialog stores it here unless untracked is set, and
     * dismissDialog clears it.
     */
    private static androidx.appcompat.app.AlertDialog dialog;

    public static final void dismissDialog() {
        androidx.appcompat.app.AlertDialog current;
        try {
            boolean showing = true;
            // Only a dialog still on screen is cancelled, but the reference is dropped either way.
            // Any exception from the window is swallowed.
            if (dialog == null || !dialog.isShowing()) {
                showing = false;
            }
            if (showing && (current = dialog) != null) {
                current.cancel();
            }
            dialog = null;
        } catch (Throwable ignored) {
        }
    }

    public static final androidx.appcompat.app.AlertDialog showDialog(FragmentActivity activity, androidx.appcompat.app.AlertDialog.Builder builder, boolean untracked) {
        androidx.appcompat.app.AlertDialog shown;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // A finishing activity gets null, the same result as a show that throws.
        if (activity.isFinishing()) {
            return null;
        }
        try {
            // The tracked dialog is closed even when the new one is untracked. An untracked dialog
            // is never stored, so later dismissDialog calls leave it open.
            dismissDialog();
            if (untracked) {
                shown = builder.show();
            } else {
                androidx.appcompat.app.AlertDialog created = builder.show();
                dialog = created;
                shown = created;
            }
            return shown;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static final void showAlertDialog(FragmentActivity activity, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveText, "positiveText");
        Intrinsics.checkNotNullParameter(negativeText, "negativeText");
        if (activity.isFinishing()) {
            return;
        }
        // This is the framework AlertDialog, not the AppCompat one, and it is never stored, so
        // dismissDialog does not close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        // An empty label leaves that button out entirely. This is how the $default bridge's empty
        // strings hide buttons.
        if (positiveText.length() > 0) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText.length() > 0) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }

    public static final void requestReview(AppCompatActivity activity, ReviewCallback reviewCallback) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        com.google.android.play.core.review.ReviewManager manager = ReviewManagerFactory.create(activity);
        Intrinsics.checkNotNullExpressionValue(manager, "create(this)");
        // Runs two async steps: fetch ReviewInfo, then launch the flow with it. If the first step
        // fails, onFailure is called. If the second fails, onError is called. On success,
        // onComplete is called through ReviewSuccessListener. A null callback only gets the log
        // lines.
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            Intrinsics.checkNotNullParameter(manager, "$manager");
            Intrinsics.checkNotNullParameter(activity, "$this_showInAppReview");
            Intrinsics.checkNotNullParameter(request, "request");
            if (request.isSuccessful()) {
                Object result = request.getResult();
                Intrinsics.checkNotNullExpressionValue(result, "request.result");
                com.google.android.gms.tasks.Task reviewFlow = manager.launchReviewFlow(activity, (ReviewInfo) result);
                kotlin.jvm.functions.Function1 onSuccess = new ReviewSuccessListener(reviewCallback);
                reviewFlow.addOnSuccessListener(value -> {
                    Intrinsics.checkNotNullParameter(onSuccess, "$tmp0");
                    onSuccess.invoke(value);
                }).addOnFailureListener(exception -> {
                    Logger.log("In-app review request failed, reason=" + exception);
                    if (reviewCallback != null) {
                        Intrinsics.checkNotNullExpressionValue(exception, "it");
                        reviewCallback.onError(exception);
                    }
                });
                // Returning here stops a successful request from also reporting onFailure below.
                return;
            }
            Logger.log("In-app review request failed, reason=" + request.getException());
            if (reviewCallback != null) {
                reviewCallback.onFailure();
            }
        });
    }

    public static final void showProgressDialog(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (activity.isFinishing()) {
            return;
        }
        dismissDialog();
        View view = activity.getLayoutInflater().inflate(R.layout.progress_bar, null, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.ProgressDialog);
        // The dialog cannot be cancelled by back or an outside touch. It stays until dismissDialog
        // runs or another tracked dialog replaces it.
        builder.setCancelable(false);
        androidx.appcompat.app.AlertDialog.Builder progressBuilder = builder.setView(view);
        Intrinsics.checkNotNullExpressionValue(progressBuilder, "builder");
        // Mask 2 leaves untracked false, so this progress dialog is the one dismissDialog will
        // cancel.
        showDialog$default(activity, progressBuilder, false, 2, null);
    }
}
