// Stand-in for dmfs android-contentpal (not served by the registry): an operation, called members only.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;

/**
 * A content provider operation on a table with contract T.
 */
public interface Operation<T>
{
    ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext);
}
