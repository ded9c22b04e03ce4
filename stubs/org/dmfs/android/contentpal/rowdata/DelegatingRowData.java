// Stand-in for dmfs android-contentpal (not served by the registry): a row data decorator, called members only.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * Row data that hands every call to other row data.
 */
public abstract class DelegatingRowData<T> implements RowData<T>
{
    private final RowData<T> mDelegate;

    public DelegatingRowData(RowData<T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public final ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return mDelegate.updatedBuilder(transactionContext, builder);
    }
}
