package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.TreeOperation;

/**
 * A {@link TreeOperation} that updates an {@link Entity}. This operation is a no-op if the entities are equal.
 */
public final class UpdateOperation<T> extends DelegatingTreeOperation<T>
{
    public <E extends Entity<E>> UpdateOperation(E original, E updated)
    {
        // The original's type decides equality. Equal values give a no-op, otherwise the whole
        // updated entity is put.
        super(original.id().type().valuesEqual(original, updated) ? new NoOpTreeOperation<>() : new PutEntityOperation<>(updated));
    }


    /**
     * Wraps the given operation unchanged.
     */
    public UpdateOperation(TreeOperation operation)
    {
        super(operation);
    }
}
