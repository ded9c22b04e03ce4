// Stand-in for dmfs android-contentpal (not served by the registry): an operation decorator, called members only.
package org.dmfs.android.contentpal.operations;

import android.content.ContentProviderOperation;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * An operation that hands every call to another one.
 */
public abstract class DelegatingOperation<T> implements Operation<T>
{
    private final Operation<T> mDelegate;

    public DelegatingOperation(Operation<T> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public final ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return mDelegate.contentOperationBuilder(transactionContext);
    }
}
