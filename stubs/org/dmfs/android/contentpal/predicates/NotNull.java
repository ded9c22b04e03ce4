// Stand-in for dmfs android-contentpal (not served by the registry): a null check, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.Collections;

/**
 * Rows whose column is not null.
 */
public final class NotNull<T> implements Predicate<T>
{
    private final String mColumn;

    public NotNull(String column)
    {
        mColumn = column;
    }

    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return mColumn + " NOT NULL";
    }

    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return Collections.emptyList();
    }
}
