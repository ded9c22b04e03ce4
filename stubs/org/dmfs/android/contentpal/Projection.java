// Stand-in for dmfs android-contentpal (not served by the registry): a projection, called members only.
package org.dmfs.android.contentpal;

/**
 * The columns to read from a table with contract T.
 */
public interface Projection<T>
{
    String[] columnNames();
}
