// Stand-in for the User Messaging Platform (consent) SDK, which is not served here: consent is kept on the device.
// The form is a plain dialog with two buttons; either answer records OBTAINED.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConsentForm {
    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    /**
     * Shows a plain dialog here; the real form is Google's web consent page.
     */
    public void show(Activity activity, final OnConsentFormDismissedListener listener) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
                listener.onConsentFormDismissed(null);
            }
        };
        new AlertDialog.Builder(activity)
                .setMessage("This app shows ads. Do you consent to personalised ads?")
                .setPositiveButton("Consent", answer)
                .setNegativeButton("Do not consent", answer)
                .setCancelable(false)
                .show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
