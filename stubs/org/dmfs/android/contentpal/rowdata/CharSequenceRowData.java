// Stand-in for dmfs android-contentpal (not served by the registry): text row data, called members only.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * A text value of one column; null clears it.
 */
public final class CharSequenceRowData<T> implements RowData<T>
{
    private final CharSequence mValue;
    private final String mColumn;

    public CharSequenceRowData(CharSequence value, String column)
    {
        mValue = value;
        mColumn = column;
    }

    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder.withValue(mColumn, mValue == null ? null : mValue.toString());
    }
}
