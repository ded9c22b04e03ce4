// Stand-in for dmfs android-contentpal (not served by the registry): a bulk update, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.Table;

/**
 * Writes the given data to all rows of a table that match a predicate.
 */
public final class BulkUpdate<T> implements Operation<T>
{
    private final Table<T> mTable;
    private final RowData<T> mData;
    private final Predicate<? super T> mPredicate;

    public BulkUpdate(Table<T> table, RowData<T> data, Predicate<? super T> predicate)
    {
        mTable = table;
        mData = data;
        mPredicate = predicate;
    }

    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return mData.updatedBuilder(transactionContext,
                Selections.selected(ContentProviderOperation.newUpdate(mTable.uri()), transactionContext, mPredicate));
    }
}
