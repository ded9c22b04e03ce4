// Stand-in for dmfs android-contentpal (not served by the registry): a put operation, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;

/**
 * Writes the given data to a row: an update of an existing row, an insert of a virtual one.
 */
public final class Put<T> implements Operation<T>
{
    private final RowSnapshot<T> mRow;
    private final RowData<T> mData;

    public Put(RowSnapshot<T> row, RowData<T> data)
    {
        mRow = row;
        mData = data;
    }

    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return mData.updatedBuilder(transactionContext, mRow.reference().putOperationBuilder(transactionContext));
    }
}
