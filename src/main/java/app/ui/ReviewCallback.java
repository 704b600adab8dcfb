/*
 * Outcomes of requestReview: onFailure if fetching ReviewInfo fails, onError if launching fails,
 * onComplete on success.
 */
package app.ui;

public interface ReviewCallback {
    void onFailure();

    void onComplete();

    void onError(Exception e);
}
