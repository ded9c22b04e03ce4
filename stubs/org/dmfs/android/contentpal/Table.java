// Stand-in for dmfs android-contentpal (not served by the registry): a table, called members only.
package org.dmfs.android.contentpal;

import android.content.ContentProviderOperation;
import android.net.Uri;

/**
 * A table with contract T that operations write to.
 */
public interface Table<T>
{
    /** The URI that operations on this table use. */
    Uri uri();

    /** Adds the values that every insert into this table carries. */
    ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder);
}
