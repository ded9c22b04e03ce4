// Stand-in for the velrolia ad SDK (not served): thrown when a profile targeting entry is invalid.
package com.velrolia.android.sdk.exception;

public class ProfileValidationException extends Exception {
    public ProfileValidationException(String message) {
        super(message);
    }
}
