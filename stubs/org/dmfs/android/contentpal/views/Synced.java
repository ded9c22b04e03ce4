// Stand-in for dmfs android-contentpal (not served by the registry): a sync adapter view, called members only.
package org.dmfs.android.contentpal.views;

import android.database.Cursor;
import android.os.RemoteException;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.optional.Optional;
import android.accounts.Account;

/**
 * A view whose table is written by the sync adapter of the given account.
 */
public final class Synced<T> implements View<T>
{
    private final Account mAccount;
    private final View<T> mDelegate;

    public Synced(Account account, View<T> delegate)
    {
        mAccount = account;
        mDelegate = delegate;
    }

    @Override
    public Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, Optional<String> sorting) throws RemoteException
    {
        return mDelegate.rows(projection, predicate, sorting);
    }

    @Override
    public Table<T> table()
    {
        return new org.dmfs.android.contentpal.tables.Synced<>(mAccount, mDelegate.table());
    }
}
