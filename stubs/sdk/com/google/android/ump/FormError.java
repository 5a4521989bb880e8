// Stand-in for the User Messaging Platform (consent) SDK, which is not served here: consent is kept on the device.
package com.google.android.ump;

/**
 * Empty here, unlike the real FormError, which gives an error code and a message.
 */
public class FormError {
}
