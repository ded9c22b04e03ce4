package com.meltarix.davsync.syncframework.defaults;

/**
 * A {@link FragileProcedure} that throws the given {@link Exception} in order to fail.
 */
public final class Throw<E extends Exception> implements FragileProcedure<Exception, E>
{
    @Override
    @SuppressWarnings("unchecked")
    public void process(Exception exception) throws E
    {
        throw (E) exception;
    }
}
