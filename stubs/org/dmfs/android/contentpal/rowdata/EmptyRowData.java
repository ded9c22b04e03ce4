// Stand-in for dmfs android-contentpal (not served by the registry): empty row data, called members only.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * No values.
 */
public final class EmptyRowData<T> implements RowData<T>
{
    public static final EmptyRowData INSTANCE = new EmptyRowData<>();

    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder;
    }
}
