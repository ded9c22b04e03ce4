// Stand-in for dmfs android-contentpal (not served by the registry): values to write to a row, called members only.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;

/**
 * Values to write to a row of a table with contract T.
 */
public interface RowData<T>
{
    ContentProviderOperation.Builder updatedBuilder(TransactionContext transactionContext, ContentProviderOperation.Builder builder);
}
