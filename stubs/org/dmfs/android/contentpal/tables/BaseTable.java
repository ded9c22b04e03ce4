// Stand-in for dmfs android-contentpal (not served by the registry): a table, called members only.
package org.dmfs.android.contentpal.tables;

import android.content.ContentProviderOperation;
import android.net.Uri;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The table at the given content URI.
 */
public final class BaseTable<T> implements Table<T>
{
    private final Uri mUri;

    public BaseTable(Uri uri)
    {
        mUri = uri;
    }

    @Override
    public Uri uri()
    {
        return mUri;
    }

    @Override
    public ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder;
    }
}
