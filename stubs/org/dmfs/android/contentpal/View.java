// Stand-in for dmfs android-contentpal (not served by the registry): a view of a table, called members only.
package org.dmfs.android.contentpal;

import android.database.Cursor;
import android.os.RemoteException;
import org.dmfs.jems.optional.Optional;

/**
 * A readable view of a table with contract T.
 */
public interface View<T>
{
    Cursor rows(Projection<? super T> projection, Predicate<? super T> predicate, Optional<String> sorting) throws RemoteException;

    /** The table that rows of this view are written to. */
    Table<T> table();
}
