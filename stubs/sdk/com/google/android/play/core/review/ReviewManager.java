// Stand-in for Play Core, which is not served here: there is no Play Store.
// The review flow is served, unless a test calls setRequestFails(true).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private static boolean requestFails;

    public static void setRequestFails(boolean fails) {
        requestFails = fails;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        if (requestFails) {
            return new Task<>(null, new Exception("The review service is unavailable"));
        }
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // Completes at once with no dialog, while the real flow may show the review card.
        return new Task<>(null, null);
    }
}
