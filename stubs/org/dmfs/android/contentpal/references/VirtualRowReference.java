// Stand-in for dmfs android-contentpal (not served by the registry): a reference to a row to insert, called members only.
package org.dmfs.android.contentpal.references;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.predicates.EqArg;

/**
 * A reference to a row that an operation inserts: within its batch it is found by a back reference,
 * after that by the id the insert gave it.
 */
public final class VirtualRowReference<T> implements RowReference<T>
{
    private final Table<T> mTable;

    public VirtualRowReference(Table<T> table)
    {
        mTable = table;
    }

    @Override
    public ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext)
    {
        Long id = transactionContext.id(this);
        if (id != null)
        {
            return new RowIdReference<>(mTable, id).putOperationBuilder(transactionContext);
        }
        Integer backReference = transactionContext.backReference(this);
        if (backReference != null)
        {
            return ContentProviderOperation.newUpdate(mTable.uri())
                    .withSelection("_id = ?", new String[] { "-1" })
                    .withSelectionBackReference(0, backReference);
        }
        transactionContext.inserted(this);
        return mTable.withInsertValues(transactionContext, ContentProviderOperation.newInsert(mTable.uri()));
    }

    @Override
    public ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext)
    {
        Long id = transactionContext.id(this);
        if (id != null)
        {
            return new RowIdReference<>(mTable, id).deleteOperationBuilder(transactionContext);
        }
        return ContentProviderOperation.newDelete(mTable.uri())
                .withSelection("_id = ?", new String[] { "-1" })
                .withSelectionBackReference(0, backReference(transactionContext));
    }

    @Override
    public ContentProviderOperation.Builder builderWithReferenceData(TransactionContext transactionContext, ContentProviderOperation.Builder builder, String column)
    {
        Long id = transactionContext.id(this);
        return id != null ? builder.withValue(column, id) : builder.withValueBackReference(column, backReference(transactionContext));
    }

    @Override
    public Predicate<?> predicate(TransactionContext transactionContext, String keyColumn)
    {
        Long id = transactionContext.id(this);
        if (id == null)
        {
            throw new IllegalStateException("The row is not inserted yet");
        }
        return new EqArg<>(keyColumn, id);
    }

    private int backReference(TransactionContext transactionContext)
    {
        Integer backReference = transactionContext.backReference(this);
        if (backReference == null)
        {
            throw new IllegalStateException("The row is not inserted by this batch");
        }
        return backReference;
    }
}
