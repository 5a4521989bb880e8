// Stand-in for Play Core, which is not served here: there is no Play Store.
package com.google.android.play.core.install;

/**
 * Holds only a status here; the real state also reports bytes downloaded and an error code.
 */
public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
