package com.meltarix.davsync.syncframework.defaults;

/**
 * A procedure that may fail with an exception of type E.
 */
public interface FragileProcedure<Argument, E extends Exception>
{
    void process(Argument argument) throws E;
}
