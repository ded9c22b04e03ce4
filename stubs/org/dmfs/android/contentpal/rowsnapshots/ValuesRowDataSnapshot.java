// Stand-in for dmfs android-contentpal (not served by the registry): the values of a row, called members only.
package org.dmfs.android.contentpal.rowsnapshots;

import android.database.Cursor;
import org.dmfs.android.contentpal.RowDataSnapshot;
import java.util.HashMap;
import java.util.Map;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

/**
 * Column values read from a cursor.
 */
public final class ValuesRowDataSnapshot<T> implements RowDataSnapshot<T>
{
    private final Map<String, String> mValues;
    private final Map<String, byte[]> mBlobs;

    public ValuesRowDataSnapshot(Map<String, String> values, Map<String, byte[]> blobs)
    {
        mValues = values;
        mBlobs = blobs;
    }

    /** The values of the cursor's current row. */
    public ValuesRowDataSnapshot(Cursor cursor)
    {
        this(new HashMap<>(), new HashMap<>());
        for (int i = 0; i < cursor.getColumnCount(); ++i)
        {
            if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB)
            {
                mBlobs.put(cursor.getColumnName(i), cursor.getBlob(i));
            }
            else
            {
                mValues.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
    }

    @Override
    public <V> Optional<V> data(String key, Function<String, V> converter)
    {
        String value = mValues.get(key);
        return value == null ? Absent.absent() : new Present<>(converter.value(value));
    }

    @Override
    public Optional<byte[]> byteData(String key)
    {
        byte[] value = mBlobs.get(key);
        return value == null ? Absent.absent() : new Present<>(value);
    }
}
