/*
 * Holds an event instance's access classification as a single enum value. TYPE compares two
 * classifications by that value alone, and ID is a TypeId built from TYPE.
 */
package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * The access classification of an event instance.
 */
public interface ClassificationData extends Entity<ClassificationData>
{
    Type<ClassificationData> TYPE = new Type<ClassificationData>()
    {
        @Override
        public String toString()
        {
            return "ClassificationData:";
        }


        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            // Enum constants are unique, so == compares the values. A null value on both sides
            // also counts as equal.
            return ((ClassificationData) left).value() == ((ClassificationData) right).value();
        }
    };

    TypeId<ClassificationData> ID = new TypeId<>(TYPE);

    Value value();

    enum Value
    {
        DEFAULT, PUBLIC, PRIVATE, CONFIDENTIAL
    }
}
