// Stand-in for Play Core, which is not served here: there is no Play Store.
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int FLEXIBLE = 0;
}
