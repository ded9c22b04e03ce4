package com.meltarix.davsync.syncframework.exceptions;

/**
 * Thrown by members that a node does not support.
 */
public class NotImplementedException extends RuntimeException
{
    public NotImplementedException()
    {
        super("Not implemented");
    }
}
