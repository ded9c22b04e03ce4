// Stand-in for dmfs android-contentpal (not served by the registry): a predicate decorator, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * A predicate that hands every call to another one.
 */
public abstract class DelegatingPredicate<T> implements Predicate<T>
{
    private final Predicate<T> mDelegate;

    public DelegatingPredicate(Predicate<T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public final CharSequence selection(TransactionContext transactionContext)
    {
        return mDelegate.selection(transactionContext);
    }

    @Override
    public final Iterable<String> arguments(TransactionContext transactionContext)
    {
        return mDelegate.arguments(transactionContext);
    }
}
