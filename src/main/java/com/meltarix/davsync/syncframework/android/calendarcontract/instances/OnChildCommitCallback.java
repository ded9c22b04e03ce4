package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.jems.procedure.Procedure;

import java.util.List;

/**
 * Collects the operations that the child editors of a new instance commit, so that the instance
 * enqueues them together with its own.
 */
public final class OnChildCommitCallback implements Procedure<Operation<?>>
{
    private final List<Operation<?>> mOperations;


    public OnChildCommitCallback(List<Operation<?>> operations)
    {
        mOperations = operations;
    }


    @Override
    public void process(Operation<?> operation)
    {
        mOperations.add(operation);
    }
}
