/*
 * Describes a birthday entity as day, month and an optional year, plus a TYPE descriptor and a
 * TypeId built from it. valuesEqual compares the year only when one is present.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import org.dmfs.jems.optional.Optional;

public interface Birthday extends Entity<Birthday>
{
    Type<Birthday> TYPE = new Type<Birthday>()
    {
        @Override
        public final String toString() {
            return "Birthday:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            Birthday b1 = (Birthday)e1;
            Birthday b2 = (Birthday)e2;

            // Day and month must match, then both years must be either present or absent. Example:
            // day 3, month 5 with no year against day 3, month 5 with a year fails at the
            // isPresent check, and value() is never reached.
            return b1.day() == b2.day()
                && b1.month() == b2.month()
                && b1.year().isPresent() == b2.year().isPresent()
                && (!b1.year().isPresent() || b1.year().value().equals(b2.year().value()));
        }
    };

    TypeId<Birthday> ID = new TypeId<>(TYPE);

    int day();

    int month();

    Optional<Integer> year();
}
