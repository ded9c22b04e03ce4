// Stand-in for dmfs android-contentpal (not served by the registry): the context of a query, called members only.
package org.dmfs.android.contentpal.views;

import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The context of a query outside any batch: no row of it is pending.
 */
final class NoTransaction implements TransactionContext
{
    static final TransactionContext INSTANCE = new NoTransaction();

    @Override
    public void inserted(RowReference<?> row)
    {
        throw new UnsupportedOperationException("A query inserts nothing");
    }

    @Override
    public Integer backReference(RowReference<?> row)
    {
        return null;
    }

    @Override
    public Long id(RowReference<?> row)
    {
        return null;
    }
}
