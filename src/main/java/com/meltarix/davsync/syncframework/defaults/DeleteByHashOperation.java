package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * Decorator for {@link TreeOperation}s that applies the given {@link TreeOperation}.
 *
 */
public final class DeleteByHashOperation<T> extends DelegatingTreeOperation<T>
{
    public DeleteByHashOperation(TreeOperation<T> delegate)
    {
        // Adds no behaviour; apply is exactly that of the delegate.
        super(delegate);
    }
}
