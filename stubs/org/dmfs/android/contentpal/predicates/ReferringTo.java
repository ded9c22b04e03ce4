// Stand-in for dmfs android-contentpal (not served by the registry): a reference predicate, called members only.
package org.dmfs.android.contentpal.predicates;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.RowSnapshot;

/**
 * Rows whose column points at the given row.
 */
public final class ReferringTo<T> implements Predicate<T>
{
    private final String mColumn;
    private final RowSnapshot<?> mRow;

    public ReferringTo(String column, RowSnapshot<?> row)
    {
        mColumn = column;
        mRow = row;
    }

    @Override
    public CharSequence selection(TransactionContext transactionContext)
    {
        return mRow.reference().predicate(transactionContext, mColumn).selection(transactionContext);
    }

    @Override
    public Iterable<String> arguments(TransactionContext transactionContext)
    {
        return mRow.reference().predicate(transactionContext, mColumn).arguments(transactionContext);
    }
}
