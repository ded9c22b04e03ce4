// Stand-in for dmfs android-contentpal (not served by the registry): an insert operation, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.Table;

/**
 * Inserts a row with the given data into a table.
 */
public final class Insert<T> implements Operation<T>
{
    private final Table<T> mTable;
    private final RowData<T> mData;

    public Insert(Table<T> table, RowData<T> data)
    {
        mTable = table;
        mData = data;
    }

    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return mData.updatedBuilder(transactionContext,
                mTable.withInsertValues(transactionContext, ContentProviderOperation.newInsert(mTable.uri())));
    }
}
