package com.meltarix.davsync.syncframework.exceptions;

/**
 * Thrown when an editor can't write its changes.
 */
public class EditorException extends Exception
{
    public EditorException(String message)
    {
        super(message);
    }


    public EditorException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
