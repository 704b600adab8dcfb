package app.ui;

import app.log.Logger;

import gc.o_2;

import vb.w_2;

/**
 * Passes a completed review flow to ReviewCallback.onComplete after logging it. The callback may
 * be null.
 */
final class ReviewSuccessListener extends o_2 implements fc.l_2 {
    final ReviewCallback callback;

    ReviewSuccessListener(ReviewCallback reviewCallback) {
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
        return w_2.a;
    }
}
