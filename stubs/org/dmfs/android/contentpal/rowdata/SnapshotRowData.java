// Stand-in for dmfs android-contentpal (not served by the registry): copied row data, called members only.
package org.dmfs.android.contentpal.rowdata;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.jems.optional.Optional;

/**
 * The values of the projected columns of a row snapshot, to copy them to another row.
 */
public final class SnapshotRowData<T> implements RowData<T>
{
    private final Projection<? super T> mProjection;
    private final RowDataSnapshot<? extends T> mValues;

    public SnapshotRowData(Projection<? super T> projection, RowDataSnapshot<? extends T> values)
    {
        mProjection = projection;
        mValues = values;
    }

    @Override
    public ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        ContentProviderOperation.Builder result = builder;
        for (String column : mProjection.columnNames())
        {
            Optional<String> value = mValues.data(column, s -> s);
            result = result.withValue(column, value.isPresent() ? value.value() : null);
        }
        return result;
    }
}
