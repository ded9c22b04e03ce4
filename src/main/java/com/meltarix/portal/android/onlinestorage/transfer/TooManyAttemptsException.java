/*
 * Unchecked exception whose message is passed unchanged to RuntimeException.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

public class TooManyAttemptsException extends RuntimeException {

    public TooManyAttemptsException(String format) {
        super(format);
    }
}
