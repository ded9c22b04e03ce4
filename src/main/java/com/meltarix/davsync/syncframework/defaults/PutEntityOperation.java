/*
 * Builds a tree operation that puts entities into a tree editor: one entity directly, or a
 * collection by mapping each entity to a single-entity operation and combining them.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.TreeOperation;

import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * A {@link TreeOperation} that puts one or more {@link Entity}s.
 */
public final class PutEntityOperation<Parent> extends DelegatingTreeOperation<Parent>
{
    public PutEntityOperation(Entity<?> entity)
    {
        super(tree -> tree.putEntity(entity));
    }


    public PutEntityOperation(Iterable<? extends Entity<?>> entities)
    {
        super(new CompositeOperation<>(new Mapped<Entity<?>, TreeOperation<Parent>>(PutEntityOperation::new, entities)));
    }
}
