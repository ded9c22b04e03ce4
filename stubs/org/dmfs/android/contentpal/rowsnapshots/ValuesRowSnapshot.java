// Stand-in for dmfs android-contentpal (not served by the registry): a row read from a table, called members only.
package org.dmfs.android.contentpal.rowsnapshots;

import android.database.Cursor;
import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.references.RowIdReference;

/**
 * A row read from a table: its values and a reference to it by id.
 */
public final class ValuesRowSnapshot<T> implements RowSnapshot<T>
{
    private final RowDataSnapshot<T> mValues;
    private final RowReference<T> mReference;

    public ValuesRowSnapshot(Table<T> table, Cursor cursor)
    {
        int idColumn = cursor.getColumnIndex("_id");
        mValues = new ValuesRowDataSnapshot<>(cursor);
        mReference = new RowIdReference<>(table, idColumn < 0 || cursor.isNull(idColumn) ? null : cursor.getLong(idColumn));
    }

    @Override
    public RowDataSnapshot<T> values()
    {
        return mValues;
    }

    @Override
    public RowReference<T> reference()
    {
        return mReference;
    }
}
