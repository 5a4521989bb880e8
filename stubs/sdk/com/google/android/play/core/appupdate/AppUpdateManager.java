// Stand-in for Play Core, which is not served here: there is no Play Store.
// No update is available until a test calls setUpdateAvailable; the flow then downloads it at once
// (listeners hear DOWNLOADED) and completeUpdate installs it.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here, while the real AppUpdateManager is an interface; a static version code and install
 * status shared by every instance stand in for the Play Store's state.
 */
public class AppUpdateManager {
    private static int availableVersionCode;
    private static int installStatus = InstallStatus.UNKNOWN;

    private final Context context;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * A test hook that the real AppUpdateManager lacks; it resets the install status to UNKNOWN.
     */
    public static void setUpdateAvailable(int versionCode) {
        availableVersionCode = versionCode;
        installStatus = InstallStatus.UNKNOWN;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int availability = availableVersionCode == 0
                ? UpdateAvailability.UPDATE_NOT_AVAILABLE : UpdateAvailability.UPDATE_AVAILABLE;
        return new Task<>(new AppUpdateInfo(context.getPackageName(), availableVersionCode, availability, installStatus), null);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        // Jumps straight to DOWNLOADED within this call, while the real flow shows Play's dialog
        // and passes through pending and downloading states.
        installStatus = InstallStatus.DOWNLOADED;
        for (InstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
        return true;
    }

    public Task<Void> completeUpdate() {
        if (installStatus == InstallStatus.DOWNLOADED) {
            // Only clears the offer here; the real completeUpdate installs the update and restarts
            // the app.
            availableVersionCode = 0;
            installStatus = InstallStatus.INSTALLED;
        }
        return new Task<>(null, null);
    }
}
