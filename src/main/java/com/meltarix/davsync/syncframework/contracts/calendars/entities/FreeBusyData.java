/*
 * Holds whether an event instance shows as free, busy or tentative. TYPE treats two such entities
 * as equal when their enum values match, and ID is a TypeId built from TYPE.
 */
package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * Whether an event instance shows as busy.
 */
public interface FreeBusyData extends Entity<FreeBusyData>
{
    Type<FreeBusyData> TYPE = new Type<FreeBusyData>()
    {
        @Override
        public String toString()
        {
            return "FreeBusyData:";
        }


        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            // The values are compared by identity, which is enough because enum constants are
            // unique. Two nulls also count as equal.
            return ((FreeBusyData) left).value() == ((FreeBusyData) right).value();
        }
    };

    TypeId<FreeBusyData> ID = new TypeId<>(TYPE);

    Value value();

    enum Value
    {
        FREE, BUSY, TENTATIVE
    }
}
