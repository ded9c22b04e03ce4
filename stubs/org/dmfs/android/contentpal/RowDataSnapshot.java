// Stand-in for dmfs android-contentpal (not served by the registry): the values of a content provider row, called members only.
package org.dmfs.android.contentpal;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * The column values of a row of a table with contract T.
 */
public interface RowDataSnapshot<T>
{
    /**
     * The value of the given column converted by the given function, absent if the column is null.
     */
    <V> Optional<V> data(String key, Function<String, V> converter);

    /**
     * The binary value of the given column, absent if the column is null.
     */
    Optional<byte[]> byteData(String key);
}
