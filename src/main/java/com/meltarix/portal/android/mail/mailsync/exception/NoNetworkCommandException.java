/*
 * Subtype of QueueException with no state of its own; both constructors forward the identifier,
 * the restart flag and, for the second, a cause unchanged.
 */
package com.meltarix.portal.android.mail.mailsync.exception;

public class NoNetworkCommandException extends QueueException {
    public NoNetworkCommandException(String identifier, boolean isRestart) {
        super(identifier, isRestart);
    }

    public NoNetworkCommandException(String identifier, boolean isRestart, Throwable cause) {
        super(identifier, isRestart, cause);
    }
}
