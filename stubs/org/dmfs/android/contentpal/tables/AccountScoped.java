// Stand-in for dmfs android-contentpal (not served by the registry): an account table, called members only.
package org.dmfs.android.contentpal.tables;

import android.content.ContentProviderOperation;
import android.accounts.Account;
import android.net.Uri;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * A table whose inserted rows belong to the given account.
 */
public final class AccountScoped<T> implements Table<T>
{
    private final Account mAccount;
    private final Table<T> mDelegate;

    public AccountScoped(Account account, Table<T> delegate)
    {
        mAccount = account;
        mDelegate = delegate;
    }

    @Override
    public Uri uri()
    {
        return mDelegate.uri();
    }

    @Override
    public ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return mDelegate.withInsertValues(transactionContext, builder)
                .withValue("account_name", mAccount.name)
                .withValue("account_type", mAccount.type);
    }
}
