// Stand-in for dmfs android-contentpal (not served by the registry): a yieldable batch of operations, called members only.
package org.dmfs.android.contentpal.batches;

import org.dmfs.android.contentpal.Operation;

import java.util.Iterator;

/**
 * A batch of operations before which the provider may yield its transaction to others.
 */
public final class Yieldable<T> implements Iterable<Operation<T>>
{
    private final Iterable<? extends Operation<T>> mDelegate;

    public Yieldable(Iterable<? extends Operation<T>> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public Iterator<Operation<T>> iterator()
    {
        Iterator<? extends Operation<T>> delegate = mDelegate.iterator();
        return new Iterator<Operation<T>>()
        {
            private boolean mFirst = true;

            @Override
            public boolean hasNext()
            {
                return delegate.hasNext();
            }

            @Override
            public Operation<T> next()
            {
                Operation<T> next = delegate.next();
                if (mFirst)
                {
                    mFirst = false;
                    return new org.dmfs.android.contentpal.operations.Yieldable<>(next);
                }
                return next;
            }
        };
    }
}
