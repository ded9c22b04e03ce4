// Stand-in for dmfs android-contentpal (not served by the registry): the id projection, called members only.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;

/**
 * The row id alone.
 */
public final class IdProjection<T> implements Projection<T>
{
    @Override
    public String[] columnNames()
    {
        return new String[] { "_id" };
    }
}
