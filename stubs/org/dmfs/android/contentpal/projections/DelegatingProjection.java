// Stand-in for dmfs android-contentpal (not served by the registry): a projection decorator, called members only.
package org.dmfs.android.contentpal.projections;

import org.dmfs.android.contentpal.Projection;

/**
 * A projection that hands every call to another one.
 */
public abstract class DelegatingProjection<T> implements Projection<T>
{
    private final Projection<T> mDelegate;

    public DelegatingProjection(Projection<T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public final String[] columnNames()
    {
        return mDelegate.columnNames();
    }
}
