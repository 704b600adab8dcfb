/*
 * Kotlin function object used as the review flow's success handler. invoke logs the success, calls
 * onComplete on the callback if one was given, then returns Unit.
 */
package app.ui;

import app.log.Logger;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ReviewSuccessListener extends Lambda implements kotlin.jvm.functions.Function1 {
    final ReviewCallback callback;

    ReviewSuccessListener(ReviewCallback reviewCallback) {
        // Arity 1 for the Lambda base, matching the single argument of invoke.
        super(1);
        this.callback = reviewCallback;
    }

    public final void onReviewFlowComplete(Void result) {
        Logger.log("In-app review successfully");
        ReviewCallback reviewCallback = this.callback;
        if (reviewCallback != null) {
            reviewCallback.onComplete();
        }
    }

    @Override
    public Object invoke(Object o) {
        onReviewFlowComplete((Void) o);
        return Unit.INSTANCE;
    }
}
