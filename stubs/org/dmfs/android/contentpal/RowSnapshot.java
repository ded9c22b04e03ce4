// Stand-in for dmfs android-contentpal (not served by the registry): the snapshot of a content provider row, called members only.
package org.dmfs.android.contentpal;

/**
 * A snapshot of a row of a table with contract T.
 */
public interface RowSnapshot<T>
{
    /**
     * The values of the row at the time of the snapshot.
     */
    RowDataSnapshot<T> values();

    /**
     * The reference to the row, to update, delete or refer to it.
     */
    RowReference<T> reference();
}
