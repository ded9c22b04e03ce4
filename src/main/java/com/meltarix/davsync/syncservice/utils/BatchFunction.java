package com.meltarix.davsync.syncservice.utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

/**
 * A Function decorator to batch parallel functions into a single function call to another function.
 *
 * All arguments to multiple asynchronous/parallel calls to this decorator are collected into a single Set and delegated to the decorated function. The result
 * {@link Map} is then sliced and the appropriate values are yielded to the independent calls.
 *
 * All arguments are collected until the first resulting value is requested, then the whole batch is flushed.
 */
public final class BatchFunction<Argument, Result> implements Function<Argument, Single<Result>>
{
    public final Function<Set<?>, Map<?, Result>> delegate;
    /**
     * Arguments of the current batch, guarded by this. Duplicates collapse, so equal arguments
     * share one result.
     */
    public HashSet<Argument> arguments = new HashSet<>();
    public Synchronized<Map<Argument, Result>> currentBatch;


    public BatchFunction(Function<Set<?>, Map<?, Result>> function)
    {
        this.delegate = function;
        // Frozen evaluates BatchValues at most once, so all Singles of one batch share a single
        // delegate call.
        this.currentBatch = new Synchronized<Map<Argument, Result>>(new Frozen<Map<Argument, Result>>(new BatchValues()));
    }


    @SuppressWarnings({"SynchronizationOnLocalVariableOrMethodParameter", "unchecked"})
    @Override
    public final Single<Result> value(final Argument argument)
    {
        final Single<Map<Argument, Result>> batch;
        // Capturing the batch and adding the argument under one lock means the argument always
        // lands in the set that the captured batch will read.
        synchronized (this)
        {
            batch = this.currentBatch;
            arguments.add(argument);
        }

        return new MappedSingle<Map<Argument, Result>, Result>(new Function<Map<Argument, Result>, Result>()
        {
            @Override
            public final Result value(Map<Argument, Result> values)
            {
                // Each caller gets back only the entry for its own argument from the shared result
                // map.
                return values.get(argument);
            }
        }, batch);
    }


    /**
     * A {@link Single} that evaluates the delegate for all arguments collected so far and starts a new batch.
     */
    public final class BatchValues implements Single<Map<Argument, Result>>
    {
        @SuppressWarnings("unchecked")
        @Override
        public final Map<Argument, Result> value()
        {
            // capture the collected arguments, later arguments go to a new set
            HashSet<Argument> inputArguments;
            // The swap must hold the same lock as value(Argument). Otherwise an argument could
            // join a set that was already handed to the delegate. The delegate itself runs outside
            // the lock, so new arguments can gather meanwhile.
            synchronized (BatchFunction.this)
            {
                inputArguments = arguments;
                arguments = new HashSet<>();

                // start the 'transaction': all activity after this point belongs to a separate value call
                currentBatch = new Synchronized<Map<Argument, Result>>(new Frozen<Map<Argument, Result>>(new BatchValues()));
            }

            // return the value
            return (Map<Argument, Result>) delegate.value(inputArguments);
        }
    }
}
