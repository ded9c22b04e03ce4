// Stand-in for dmfs android-contentpal (not served by the registry): a yieldable operation, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * An operation after which the provider may yield its transaction to others.
 */
public final class Yieldable<T> implements Operation<T>
{
    private final Operation<T> mDelegate;

    public Yieldable(Operation<T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return mDelegate.contentOperationBuilder(transactionContext).withYieldAllowed(true);
    }
}
