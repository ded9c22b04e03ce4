// Stand-in for dmfs android-contentpal (not served by the registry): a row to insert, called members only.
package org.dmfs.android.contentpal.rowsnapshots;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.references.VirtualRowReference;
import java.util.Collections;

/**
 * A row that does not exist yet: the first put inserts it.
 */
public final class VirtualRowSnapshot<T> implements RowSnapshot<T>
{
    private final RowReference<T> mReference;

    public VirtualRowSnapshot(Table<T> table)
    {
        mReference = new VirtualRowReference<>(table);
    }

    @Override
    public RowDataSnapshot<T> values()
    {
        return new ValuesRowDataSnapshot<>(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public RowReference<T> reference()
    {
        return mReference;
    }
}
