// Stand-in for the User Messaging Platform (consent) SDK, which is not served here: consent is kept on the device.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            // Ignored here; the real builder passes the flag on.
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
