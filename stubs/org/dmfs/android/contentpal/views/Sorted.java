// Stand-in for dmfs android-contentpal (not served by the registry): a sorted view, called members only.
package org.dmfs.android.contentpal.views;

import android.database.Cursor;
import android.os.RemoteException;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Present;

/**
 * A view whose rows come in the given order.
 */
public final class Sorted<T> implements View<T>
{
    private final String mSorting;
    private final View<T> mDelegate;

    public Sorted(String sorting, View<T> delegate)
    {
        mSorting = sorting;
        mDelegate = delegate;
    }

    @Override
    public Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, Optional<String> sorting) throws RemoteException
    {
        return mDelegate.rows(projection, predicate, new Present<>(mSorting));
    }

    @Override
    public Table<T> table()
    {
        return mDelegate.table();
    }
}
