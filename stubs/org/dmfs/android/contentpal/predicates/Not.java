// Stand-in for dmfs android-contentpal (not served by the registry): a negated predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Rows that the given predicate does not match.
 */
public final class Not<T> implements Predicate<T>
{
    private final Predicate<? super T> mDelegate;

    public Not(Predicate<? super T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return "NOT (" + mDelegate.selection(transactionContext) + ")";
    }

    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return mDelegate.arguments(transactionContext);
    }
}
