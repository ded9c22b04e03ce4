/*
 * Checked exception whose error code is narrowed to a byte, so a code of 200 is stored as -56.
 */
package com.meltarix.portal.android.lib.authenticator;

public class AuthenticationException extends Exception {

    public final byte errorCode;

    public AuthenticationException(int errorCode, String message) {
        super(message);
        this.errorCode = (byte) errorCode;
    }
}
