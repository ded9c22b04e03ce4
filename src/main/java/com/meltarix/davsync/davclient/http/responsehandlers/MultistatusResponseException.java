package com.meltarix.davsync.davclient.http.responsehandlers;

/**
 * Thrown while a multistatus is read lazily, when the body can't be parsed or closed.
 */
public final class MultistatusResponseException extends RuntimeException {

    public MultistatusResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
