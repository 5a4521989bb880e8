/*
 * Checks the launch-time flows driven through the Play Core classes. A consent dialog stays until
 * answered and is not shown again, a downloaded update offers RESTART, and the review request
 * toasts only on failure. Each case switches behaviour through static setters on those classes
 * before a further launch. The shown-dialog list and the toasts persist across launches within one
 * test, which the assertions depend on.
 */
package com.vellalor.aliensimpleskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlayServicesTest extends AppTest {

    @Test
    public void theConsentFormShowsUntilItIsAnswered() {
        launch();
        // The consent form is the latest dialog right after the first launch.
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());

        ((AlertDialog) form).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> false, 5);
        assertFalse(form.isShowing());
        // Still one dialog after the answer, and a second launch adds none, so the answer is
        // remembered across launches.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aDownloadedUpdateOffersARestart() {
        MainActivity activity = launch();
        assertTrue(find(activity, "An update has just been downloaded.").isEmpty());

        // Takes effect from the next launch, so the first activity shows no update message.
        AppUpdateManager.setUpdateAvailable(2);
        activity = launch();
        assertFalse(find(activity, "An update has just been downloaded.").isEmpty());
        click(activity, "RESTART");
        // RESTART completes the update, which the manager then reports as INSTALLED.
        assertEquals(InstallStatus.INSTALLED,
                AppUpdateManagerFactory.create(activity).getAppUpdateInfo().getResult().installStatus());
    }

    @Test
    public void theReviewFlowRunsAtStartAndAFailedRequestIsToldOf() {
        launch();
        assertNull(ShadowToast.getTextOfLatestToast());

        ReviewManager.setRequestFails(true);
        // The failing flag is static, so finally resets it even if launch throws and the state
        // would otherwise reach later tests.
        try {
            launch();
        } finally {
            ReviewManager.setRequestFails(false);
        }
        assertEquals("In-App Request Failed", ShadowToast.getTextOfLatestToast());
    }
}
