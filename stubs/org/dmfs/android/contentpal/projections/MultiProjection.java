// Stand-in for dmfs android-contentpal (not served by the registry): a projection of columns, called members only.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;

/**
 * The given columns; no column stands for all of them.
 */
public final class MultiProjection<T> implements Projection<T>
{
    private final String[] mColumns;

    public MultiProjection(String... columns)
    {
        mColumns = columns;
    }

    @Override
    public String[] columnNames()
    {
        return mColumns.length == 0 ? null : mColumns.clone();
    }
}
