// Stand-in for dmfs android-contentpal (not served by the registry): composite row data, called members only.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.Arrays;

/**
 * The values of all given row data, in order.
 */
public final class Composite<T> implements RowData<T>
{
    private final Iterable<? extends RowData<T>> mDelegates;

    @SafeVarargs
    public Composite(RowData<T>... delegates)
    {
        this(Arrays.asList(delegates));
    }

    public Composite(Iterable<? extends RowData<T>> delegates)
    {
        mDelegates = delegates;
    }

    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        ContentProviderOperation.Builder result = builder;
        for (RowData<T> delegate : mDelegates)
        {
            result = delegate.updatedBuilder(transactionContext, result);
        }
        return result;
    }
}
