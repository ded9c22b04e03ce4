package com.meltarix.portal.android.lib;

/**
 * A request that failed. When it wraps a cause, that cause is kept as {@link #getThrowable()} so
 * that callers can tell a network failure (an IOException) from other faults.
 */
public class RequestException extends Exception {
    private final Throwable throwable;

    public RequestException(String message) {
        super(message);
        this.throwable = null;
    }

    public RequestException(Throwable throwable) {
        super(throwable);
        this.throwable = throwable;
    }

    public RequestException(Throwable throwable, String message) {
        super(message, throwable);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
