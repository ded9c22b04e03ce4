/*
 * Wraps a sequence of content operations so that the first operation handed out is marked as a
 * yield point and the rest pass through unchanged. Each call to iterator() starts a fresh pass
 * over the delegate.
 */
package com.meltarix.davsync.syncframework.defaults;

import java.util.Iterator;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.iterators.AbstractBaseIterator;

/**
 * An {@link Iterable} of operations that yields before executing the first operation.
 */
public final class Yieldable implements Iterable<Operation<?>>
{
    public final Iterable<? extends Operation<?>> mDelegate;


    public Yieldable(Iterable<? extends Operation<?>> operations)
    {
        this.mDelegate = operations;
    }


    @Override
    public final Iterator<Operation<?>> iterator()
    {
        final Iterator<? extends Operation<?>> delegateIterator = mDelegate.iterator();
        return new AbstractBaseIterator<Operation<?>>()
        {

            // Held per iterator, so each new pass marks its own first element again.
            private boolean mFirst = true;


            @Override
            public final boolean hasNext()
            {
                return delegateIterator.hasNext();
            }


            @Override
            public final Operation<?> next()
            {
                // Only the first element is wrapped, and only when next is called. An empty
                // delegate yields nothing, so nothing is wrapped.
                Operation<?> next = mFirst ? new org.dmfs.android.contentpal.operations.Yieldable<>(delegateIterator.next())
                        : delegateIterator.next();
                mFirst = false;
                return next;
            }
        };
    }
}
