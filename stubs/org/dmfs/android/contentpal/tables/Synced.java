// Stand-in for dmfs android-contentpal (not served by the registry): a sync adapter table, called members only.
package org.dmfs.android.contentpal.tables;

import android.content.ContentProviderOperation;
import android.accounts.Account;
import android.net.Uri;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * A table written by the sync adapter of the given account: its URI carries the caller-is-sync-adapter
 * flag and the account, so the provider neither marks the rows dirty nor keeps deleted rows.
 */
public final class Synced<T> implements Table<T>
{
    private final Account mAccount;
    private final Table<T> mDelegate;

    public Synced(Account account, Table<T> delegate)
    {
        mAccount = account;
        mDelegate = delegate;
    }

    @Override
    public Uri uri()
    {
        return mDelegate.uri().buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", mAccount.name)
                .appendQueryParameter("account_type", mAccount.type)
                .build();
    }

    @Override
    public ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return mDelegate.withInsertValues(transactionContext, builder);
    }
}
