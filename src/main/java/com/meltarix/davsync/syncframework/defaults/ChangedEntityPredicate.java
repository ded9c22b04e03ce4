/*
 * Tests whether a candidate entity is new to, or changed against, the directory it was built with.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;

import org.dmfs.jems.predicate.Predicate;

public final class ChangedEntityPredicate implements Predicate
{
    public final Directory directory;


    public ChangedEntityPredicate(Directory directory)
    {
        this.directory = directory;
    }


    @Override
    public final boolean satisfiedBy(Object candidate)
    {
        Entity entity = (Entity) candidate;
        // True as soon as the id is absent, so the lookup on the right only runs for ids the
        // directory holds; otherwise the id's type compares the values.
        return !this.directory.contains(entity.id()) || !entity.id().type().valuesEqual(entity, this.directory.entity(entity.id()));
    }
}
