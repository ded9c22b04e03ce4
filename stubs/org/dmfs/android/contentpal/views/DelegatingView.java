// Stand-in for dmfs android-contentpal (not served by the registry): a view decorator, called members only.
package org.dmfs.android.contentpal.views;

import android.database.Cursor;
import android.os.RemoteException;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.optional.Optional;

/**
 * A view that hands every call to another one.
 */
public abstract class DelegatingView<T> implements View<T>
{
    private final View<T> mDelegate;

    public DelegatingView(View<T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public final Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, Optional<String> sorting) throws RemoteException
    {
        return mDelegate.rows(projection, predicate, sorting);
    }

    @Override
    public final Table<T> table()
    {
        return mDelegate.table();
    }
}
