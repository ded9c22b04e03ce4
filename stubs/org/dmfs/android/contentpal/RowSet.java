// Stand-in for dmfs android-contentpal (not served by the registry): a set of rows, called members only.
package org.dmfs.android.contentpal;

/**
 * The rows of a table with contract T.
 */
public interface RowSet<T> extends Iterable<RowSnapshot<T>>
{
}
