// Stand-in for dmfs android-contentpal (not served by the registry): a row set decorator, called members only.
package org.dmfs.android.contentpal.rowsets;

import org.dmfs.android.contentpal.RowSet;
import org.dmfs.android.contentpal.RowSnapshot;
import java.util.Iterator;

/**
 * A row set that hands iteration to another one.
 */
public abstract class DelegatingRowSet<T> implements RowSet<T>
{
    private final RowSet<T> mDelegate;

    public DelegatingRowSet(RowSet<T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public final Iterator<RowSnapshot<T>> iterator()
    {
        return mDelegate.iterator();
    }
}
