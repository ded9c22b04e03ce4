// Stand-in for dmfs android-contentpal (not served by the registry): a reference to a row, called members only.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;

/**
 * A reference to a row, which may exist already or be inserted by an operation of the same batch.
 */
public interface RowReference<T>
{
    ContentProviderOperation.Builder putOperationBuilder(TransactionContext transactionContext);

    ContentProviderOperation.Builder deleteOperationBuilder(TransactionContext transactionContext);

    /** Adds a value pointing at this row to the given column. */
    ContentProviderOperation.Builder builderWithReferenceData(TransactionContext transactionContext, ContentProviderOperation.Builder builder, String column);

    /** A predicate matching rows whose given column points at this row. */
    Predicate<?> predicate(TransactionContext transactionContext, String keyColumn);
}
