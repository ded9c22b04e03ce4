package com.meltarix.davsync.syncframework.exceptions;

/**
 * Thrown when a change can't be applied to a tree.
 */
public class PatchException extends Exception
{
    public PatchException(String message)
    {
        super(message);
    }


    public PatchException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
