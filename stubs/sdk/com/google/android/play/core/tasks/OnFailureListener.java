// Stand-in for Play Core, which is not served here: there is no Play Store.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
