package com.meltarix.davsync.syncframework.exceptions;

/**
 * Thrown when data of a sync source can't be read, so the affected item is skipped.
 */
public class SyncError extends RuntimeException
{
    public SyncError(String message)
    {
        super(message);
    }


    public SyncError(String message, Throwable cause)
    {
        super(message, cause);
    }
}
