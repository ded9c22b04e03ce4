// Stand-in for dmfs android-contentpal (not served by the registry): a bulk delete, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Table;

/**
 * Deletes all rows of a table that match a predicate.
 */
public final class BulkDelete<T> implements Operation<T>
{
    private final Table<T> mTable;
    private final Predicate<? super T> mPredicate;

    public BulkDelete(Table<T> table, Predicate<? super T> predicate)
    {
        mTable = table;
        mPredicate = predicate;
    }

    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return Selections.selected(ContentProviderOperation.newDelete(mTable.uri()), transactionContext, mPredicate);
    }
}
