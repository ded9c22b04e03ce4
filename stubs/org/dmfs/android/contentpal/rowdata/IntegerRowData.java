// Stand-in for dmfs android-contentpal (not served by the registry): integer row data, called members only.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * An integer value of one column; null clears it.
 */
public final class IntegerRowData<T> implements RowData<T>
{
    private final String mColumn;
    private final Integer mValue;

    public IntegerRowData(String column, Integer value)
    {
        mColumn = column;
        mValue = value;
    }

    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(mColumn, mValue);
    }
}
