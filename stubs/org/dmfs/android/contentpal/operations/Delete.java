// Stand-in for dmfs android-contentpal (not served by the registry): a delete operation, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.RowSnapshot;

/**
 * Deletes a row.
 */
public final class Delete<T> implements Operation<T>
{
    private final RowSnapshot<T> mRow;

    public Delete(RowSnapshot<T> row)
    {
        mRow = row;
    }

    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return mRow.reference().deleteOperationBuilder(transactionContext);
    }
}
