/*
 * Holds an event instance's status as tentative, confirmed or canceled. TYPE's valuesEqual
 * compares only that enum value, and ID is a TypeId built from TYPE.
 */
package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The status of an event instance.
 */
public interface StatusData extends Entity<StatusData>
{
    Type<StatusData> TYPE = new Type<StatusData>()
    {
        @Override
        public String toString()
        {
            return "StatusData:";
        }


        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            // Two null values also count as equal here.
            return ((StatusData) left).value() == ((StatusData) right).value();
        }
    };

    TypeId<StatusData> ID = new TypeId<>(TYPE);

    Value value();

    enum Value
    {
        TENTATIVE, CONFIRMED, CANCELED
    }
}
