// Stand-in for dmfs android-contentpal (not served by the registry): a row reference, called members only.
package org.dmfs.android.contentpal.references;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.predicates.EqArg;

/**
 * A reference to an existing row of a table by its id.
 */
public final class RowIdReference<T> implements RowReference<T>
{
    private final Table<T> mTable;
    private final Long mId;

    public RowIdReference(Table<T> table, Long id)
    {
        mTable = table;
        mId = id;
    }

    @Override
    public ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext)
    {
        return ContentProviderOperation.newUpdate(mTable.uri()).withSelection("_id = ?", new String[] { String.valueOf(id()) });
    }

    @Override
    public ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext)
    {
        return ContentProviderOperation.newDelete(mTable.uri()).withSelection("_id = ?", new String[] { String.valueOf(id()) });
    }

    @Override
    public ContentProviderOperation.Builder builderWithReferenceData(TransactionContext transactionContext, ContentProviderOperation.Builder builder, String column)
    {
        return builder.withValue(column, id());
    }

    @Override
    public Predicate<?> predicate(TransactionContext transactionContext, String keyColumn)
    {
        return new EqArg<>(keyColumn, id());
    }

    private long id()
    {
        if (mId == null)
        {
            throw new IllegalStateException("The row was read without its id");
        }
        return mId;
    }
}
