package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.decorators.DelegatingOptional;
import org.dmfs.jems.single.Single;

/**
 * An optional {@link Entity} that is present if its values differ from the entity with the same id in a {@link Directory}.
 */
public final class Updated<T extends Entity<T>> extends DelegatingOptional<T>
{
    public Updated(Type<T> type, Directory<?> directory, T updated)
    {
        // Present only when the type reports that the values differ from the directory's entity
        // with the same id. Equal values yield absent.
        super(new Conditional<>((T entity) -> {
            Entity<T> original = directory.entity(entity.id());
            return !type.valuesEqual(original, entity);
        }, (Single<T>) () -> updated));
    }
}
