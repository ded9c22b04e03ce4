// Stand-in for dmfs android-contentpal (not served by the registry): a cached row set, called members only.
package org.dmfs.android.contentpal.rowsets;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A row set that is read once, on its first iteration, and then kept.
 */
public final class Frozen<T> implements RowSet<T>
{
    private final RowSet<T> mDelegate;
    private List<RowSnapshot<T>> mRows;

    public Frozen(RowSet<T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public synchronized Iterator<RowSnapshot<T>> iterator()
    {
        if (mRows == null)
        {
            List<RowSnapshot<T>> rows = new ArrayList<>();
            for (RowSnapshot<T> row : mDelegate)
            {
                rows.add(row);
            }
            mRows = Collections.unmodifiableList(rows);
        }
        return mRows.iterator();
    }
}
