package com.meltarix.davsync.syncframework.exceptions;

/**
 * Thrown when a tree is edited in a state it no longer has.
 */
public class OutOfSyncException extends EditorException
{
    public OutOfSyncException(String message)
    {
        super(message);
    }


    public OutOfSyncException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
