// Stand-in for dmfs android-contentpal (not served by the registry): a queried row set, called members only.
package org.dmfs.android.contentpal.rowsets;

import android.database.Cursor;
import android.os.RemoteException;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.rowsnapshots.ValuesRowSnapshot;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.dmfs.jems.optional.elementary.Absent;

/**
 * The rows of a view that match a predicate, read anew on each iteration.
 */
public final class QueryRowSet<T> implements RowSet<T>
{
    private final View<T> mView;
    private final Projection<? super T> mProjection;
    private final Predicate<? super T> mPredicate;

    public QueryRowSet(View<T> view, Projection<? super T> projection, Predicate<? super T> predicate)
    {
        mView = view;
        mProjection = projection;
        mPredicate = predicate;
    }

    @Override
    public Iterator<RowSnapshot<T>> iterator()
    {
        List<RowSnapshot<T>> rows = new ArrayList<>();
        try (Cursor cursor = mView.rows(mProjection, mPredicate, Absent.absent()))
        {
            while (cursor != null && cursor.moveToNext())
            {
                rows.add(new ValuesRowSnapshot<>(mView.table(), cursor));
            }
        }
        catch (RemoteException e)
        {
            throw new RuntimeException("Query failed", e);
        }
        return rows.iterator();
    }
}
