// Stand-in for dmfs android-contentpal (not served by the registry): an account view, called members only.
package org.dmfs.android.contentpal.views;

import android.database.Cursor;
import android.os.RemoteException;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.optional.Optional;
import android.accounts.Account;
import org.dmfs.android.contentpal.predicates.AccountEq;
import org.dmfs.android.contentpal.predicates.AllOf;

/**
 * The rows of the given account; inserted rows belong to it.
 */
public final class AccountScoped<T> implements View<T>
{
    private final Account mAccount;
    private final View<T> mDelegate;

    public AccountScoped(Account account, View<T> delegate)
    {
        mAccount = account;
        mDelegate = delegate;
    }

    @Override
    public Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, Optional<String> sorting) throws RemoteException
    {
        return mDelegate.rows(projection, new AllOf<T>(predicate, new AccountEq<T>(mAccount)), sorting);
    }

    @Override
    public Table<T> table()
    {
        return new org.dmfs.android.contentpal.tables.AccountScoped<>(mAccount, mDelegate.table());
    }
}
