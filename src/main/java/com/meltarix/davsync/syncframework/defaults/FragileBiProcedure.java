package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Id;

/**
 * Processes a tree id and a string value, and may throw any Throwable.
 */
public interface FragileBiProcedure<Arg1, Arg2, E1 extends Throwable, E2 extends Throwable> {
    /**
     * Executes an operation that processes both arguments.
     */
    void process(Id tree, String value) throws E1, E2;
}
