package com.meltarix.davsync.syncframework.defaults;

/**
 * A {@link FragileProcedure} that throws the given {@link Exception} in order to fail.
 */
public final class Throw<E extends Exception> implements FragileProcedure
{
    @Override
    public void process(Object exception) throws Throwable
    {
        // The argument must be an Exception. Any other object fails with a ClassCastException
        // instead.
        throw (Exception) exception;
    }
}
