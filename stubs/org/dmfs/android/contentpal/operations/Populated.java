// Stand-in for dmfs android-contentpal (not served by the registry): a populated operation, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.RowData;

/**
 * An operation that also writes the given data.
 */
public final class Populated<T> implements Operation<T>
{
    private final RowData<T> mData;
    private final Operation<T> mDelegate;

    public Populated(RowData<T> data, Operation<T> delegate)
    {
        mData = data;
        mDelegate = delegate;
    }

    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return mData.updatedBuilder(transactionContext, mDelegate.contentOperationBuilder(transactionContext));
    }
}
