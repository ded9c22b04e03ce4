// Stand-in for dmfs android-contentpal (not served by the registry): reference row data, called members only.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.RowSnapshot;

/**
 * A column that points at the given row, which may be inserted in the same batch.
 */
public final class Referring<T> implements RowData<T>
{
    private final String mColumn;
    private final RowSnapshot<?> mRow;

    public Referring(String column, RowSnapshot<?> row)
    {
        mColumn = column;
        mRow = row;
    }

    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return mRow.reference().builderWithReferenceData(transactionContext, builder, mColumn);
    }
}
